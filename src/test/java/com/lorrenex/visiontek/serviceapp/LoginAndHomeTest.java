package com.lorrenex.visiontek.serviceapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrenex.visiontek.serviceapp.newAsssignment.EditServiceCall_Activity;
import com.lorrenex.visiontek.serviceapp.service.LoadContext;
import com.lorrenex.visiontek.serviceapp.util.DeviceUses;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginAndHomeTest {
    @Rule
    public TestBackend backend = new TestBackend();

    private Login_Activity login(String user, String password) {
        Login_Activity login = backend.launch(Login_Activity.class, null);
        ((EditText) login.findViewById(R.id.User_Name)).setText(user);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.login).performClick();
        return login;
    }

    private static Class<?> nextScreen(android.app.Activity from) throws ClassNotFoundException {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : Class.forName(next.getComponent().getClassName());
    }

    @Test
    public void rightPasswordDownloadsTheTicketsAndOpensHome() throws Exception {
        final Login_Activity login = login("engineer1", "pass123");
        TestBackend.waitFor(() -> LoadContext.getAssignmentDao().getAssignments().size() == 2);
        assertEquals(HomePage_Activity.class, nextScreen(login));
        assertEquals(2, LoadContext.getAssignmentDao().getAssignmentsByTicketNo("VT24050001").getReportedIssue().size());

        // only the user name is remembered: the password is kept in no preference
        assertNull(PreferenceManager.getDefaultSharedPreferences(login).getString("password", null));

        // the next start, with the network down, logs in with the saved credentials, the password typed exactly
        TestBackend.offline();
        Login_Activity again = backend.launch(Login_Activity.class, null);
        assertEquals("engineer1", ((EditText) again.findViewById(R.id.User_Name)).getText().toString());
        EditText password = (EditText) again.findViewById(R.id.password);
        assertEquals("", password.getText().toString());
        password.setText("PASS123");
        again.findViewById(R.id.login).performClick();
        assertNull(nextScreen(again));
        assertEquals("Please Connect To Internet", ShadowToast.getTextOfLatestToast());
        password.setText("pass123");
        again.findViewById(R.id.login).performClick();
        assertEquals(HomePage_Activity.class, nextScreen(again));
    }

    @Test
    public void wrongPasswordIsRefusedAndTheFieldsFlagged() throws Exception {
        final Login_Activity login = login("engineer1", "wrong");
        TestBackend.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Please Enter Correct UserName and Password", ShadowToast.getTextOfLatestToast());
        assertNotNull(((EditText) login.findViewById(R.id.password)).getError());
        assertNull(nextScreen(login));
    }

    @Test
    public void emptyPasswordIsFlaggedWithoutAskingTheServer() {
        Login_Activity login = login("engineer1", "");
        assertNotNull(((EditText) login.findViewById(R.id.password)).getError());
        assertEquals("", PreferenceManager.getDefaultSharedPreferences(login).getString("username", ""));
    }

    @Test
    public void deviceIdButtonShowsTheDeviceId() throws Exception {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        Login_Activity login = backend.launch(Login_Activity.class, null);
        login.findViewById(R.id.deviceid).performClick();
        DeviceId screen = (DeviceId) backend.launchNext(login);
        assertEquals("a1b2c3", ((TextView) screen.findViewById(R.id.device_number)).getText().toString());
    }

    @Test
    public void homeTilesShowTheirNamesAndImagesAndOpenTheirScreens() throws Exception {
        HomePage_Activity home = backend.launch(HomePage_Activity.class, null);
        GridView grid = (GridView) home.findViewById(R.id.gridView);
        String[] names = home.getResources().getStringArray(R.array.menu);
        int[] images = {R.drawable.admin, R.drawable.service, R.drawable.message, R.drawable.downloadassign, R.drawable.indent,
                R.drawable.feedback, R.drawable.reports, R.drawable.reverse, R.drawable.stock};
        Class<?>[] screens = {AdminDownloads_Activity.class, New_Assignments_Activity.class, BroadCast_Activity.class, null,
                Indent_List_Activity.class, FeedBack_Activity.class, Reports_Activity.class, ReverseIndent_Activity.class, Stock_Activity.class};
        assertEquals(9, grid.getAdapter().getCount());
        for (int i = 0; i < 9; i++) {
            android.view.View tile = grid.getAdapter().getView(i, null, grid);
            assertEquals(names[i], ((TextView) tile.findViewById(R.id.textView)).getText().toString());
            assertEquals(images[i], shadowOf(((ImageView) tile.findViewById(R.id.imageView)).getDrawable()).getCreatedFromResId());
            grid.performItemClick(tile, i, 0);
            if (i == 3) {
                // as a user does, wait for the progress dialog to close: both tiles' tasks share it
                TestBackend.waitFor(() -> LoadContext.getAssignmentDao().getAssignments().size() == 2
                        && !ShadowDialog.getLatestDialog().isShowing());
            } else if (i == 4) {
                TestBackend.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
            }
            assertEquals("tile " + i, screens[i], nextScreen(home));
        }
        ((Button) home.findViewById(R.id.Back)).performClick();
        Intent back = shadowOf(home).getNextStartedActivity();
        assertEquals(Login_Activity.class.getName(), back.getComponent().getClassName());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void okOnTheNoTicketsAlertKeepsTheOpenHomeScreen() throws Exception {
        HomePage_Activity home = backend.launch(HomePage_Activity.class, null);
        DeviceUses.setUserName("engineer2"); // no tickets assigned
        UserSteps.tapTile(home, 3);
        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tv) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive_btn).performClick();
        Intent again = shadowOf(home).getNextStartedActivity();
        assertEquals(HomePage_Activity.class.getName(), again.getComponent().getClassName());
        // brought back to the front, not started a second time with a second set of background syncs
        int single = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
        assertEquals(single, again.getFlags() & single);
    }
}
