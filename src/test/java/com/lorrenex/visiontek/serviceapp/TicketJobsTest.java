package com.lorrenex.visiontek.serviceapp;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.widget.GridView;
import android.widget.TextView;

import com.lorrenex.visiontek.serviceapp.domain.Assignments;
import com.lorrenex.visiontek.serviceapp.domain.ReportedIssue;
import com.lorrenex.visiontek.serviceapp.service.LoadContext;
import com.lorrenex.visiontek.serviceapp.util.BackgroundRuns;
import com.lorrenex.visiontek.serviceapp.util.DeviceUses;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TicketJobsTest {
    @Rule
    public TestBackend backend = new TestBackend();

    private static void clickTile(Activity screen, int tile) {
        GridView grid = (GridView) screen.findViewById(R.id.gridView);
        grid.performItemClick(grid.getAdapter().getView(tile, null, grid), tile, 0);
    }

    /** An old copy of VT24050001: another customer name and an issue the server no longer has. */
    private static void storeStaleCopy() throws Exception {
        Assignments old = LoadContext.getAssignmentDao().getAssignmentsByTicketNo("VT24050001");
        if (old == null) {
            old = new Assignments();
            old.setTicketNo("VT24050001");
        }
        ReportedIssue issue = new ReportedIssue();
        issue.setName("Old issue");
        old.setCustomer("Old name");
        old.setReportedIssue(new ArrayList<>(Arrays.asList(issue)));
        LoadContext.getAssignmentDao().insert(old);
    }

    private static boolean storedAsOnServer() throws Exception {
        Assignments a = LoadContext.getAssignmentDao().getAssignmentsByTicketNo("VT24050001");
        List<String> issues = new ArrayList<>();
        for (ReportedIssue ri : a == null || a.getReportedIssue() == null ? new ArrayList<ReportedIssue>() : a.getReportedIssue()) {
            issues.add(ri.getName());
        }
        return LoadContext.getAssignmentDao().getAssignments().size() == 2 && "Sri Balaji Stores".equals(a.getCustomer())
                && issues.equals(Arrays.asList("Not Powering On", "Battery Not Charging"));
    }

    /** The text of the app's own alert (alert_dialouge_for_confirmation) on screen, if any. */
    private static String alertText() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView text = (TextView) d.findViewById(R.id.dialog_tv);
            if (d.isShowing() && text != null) {
                return text.getText().toString();
            }
        }
        return null;
    }

    @Test
    public void refreshReplacesTheStoredTicketsOrAlertsWhenNoneAreAssigned() throws Exception {
        HomePage_Activity home = backend.launch(HomePage_Activity.class, null);
        AdminDownloads_Activity admin = backend.launch(AdminDownloads_Activity.class, null);
        storeStaleCopy();
        clickTile(home, 3);
        TestBackend.waitFor(TicketJobsTest::storedAsOnServer);
        storeStaleCopy();
        clickTile(admin, 8);
        TestBackend.waitFor(TicketJobsTest::storedAsOnServer);
        storeStaleCopy();
        BackgroundRuns.downloadTickets(home);
        TestBackend.waitFor(TicketJobsTest::storedAsOnServer);

        DeviceUses.setUserName("engineer2");
        for (Activity screen : new Activity[]{home, admin}) {
            ShadowDialog.reset();
            clickTile(screen, screen == home ? 3 : 8);
            TestBackend.waitFor(() -> "No Tickets....".equals(alertText()));
        }
    }
}
