package com.lorrenex.visiontek.serviceapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.lorrenex.visiontek.serviceapp.domain.Assignments;
import com.lorrenex.visiontek.serviceapp.domain.ComponentReplaceObject;
import com.lorrenex.visiontek.serviceapp.domain.ReportedIssue;
import com.lorrenex.visiontek.serviceapp.domain.UpdateTIcketReportedIssues;
import com.lorrenex.visiontek.serviceapp.newAsssignment.EditTicketSatatusAndComments_Activity;
import com.lorrenex.visiontek.serviceapp.service.LoadContext;
import com.lorrenex.visiontek.serviceapp.util.BackgroundRuns;
import com.lorrenex.visiontek.serviceapp.util.DeviceUses;
import com.lorrenex.visiontek.serviceapp.util.URLUtil;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

/** The ticket jobs (refresh, view, update, create) driven through the screens against the back-end stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TicketJobsTest {
    private static final String TICKET_1 = "Sri Balaji Stores | VT-POS 9100 | VT24050001 | Hyderabad | Terminal does not power on";
    private static final String TICKET_2 = "Lakshmi Medicals | VT-POS 9200 | VT24050002 | Hyderabad | Receipts print blank";
    private static final String KEYPAD = "SP002(Keypad Assembly)"; // 650, VT-POS 9100
    private static final String BATTERY = "SP001(Battery 7.4V 2600mAh)"; // 1200, VT-POS 9100

    @Rule
    public TestBackend backend = new TestBackend();

    /** The device: storage mounted and granted, a camera, and a media store for the camera's output. */
    @Before
    public void device() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void refreshReplacesTheStoredTicketsOrAlertsWhenNoneAreAssigned() throws Exception {
        HomePage_Activity home = backend.launch(HomePage_Activity.class, null);
        AdminDownloads_Activity admin = backend.launch(AdminDownloads_Activity.class, null);
        storeStaleCopy();
        UserSteps.tapTile(home, 3);
        TestBackend.waitFor(TicketJobsTest::storedAsOnServer);
        storeStaleCopy();
        UserSteps.tapTile(admin, 8);
        TestBackend.waitFor(TicketJobsTest::storedAsOnServer);
        storeStaleCopy();
        BackgroundRuns.downloadTickets(home); // the hourly run
        TestBackend.waitFor(TicketJobsTest::storedAsOnServer);

        DeviceUses.setUserName("engineer2");
        for (Activity screen : new Activity[]{home, admin}) {
            ShadowDialog.reset();
            UserSteps.tapTile(screen, screen == home ? 3 : 8);
            TestBackend.waitFor(() -> "No Tickets....".equals(alertText()));
        }
    }

    @Test
    public void assignmentInformationScreenAlertsWhenNoneAreAssigned() throws Exception {
        DeviceUses.setUserName("engineer2");
        AssignmentInformation_Activity screen = backend.launch(AssignmentInformation_Activity.class, null);
        screen.getAssignmentsData();
        TestBackend.waitFor(() -> "No Tickets....".equals(alertText()));
        assertEquals("Please Check InterNet while downLoading Data ", ShadowToast.getTextOfLatestToast());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive_btn).performClick();
        Intent home = shadowOf(screen).getNextStartedActivity(); // the open home screen, not a second one on top of it
        assertEquals(HomePage_Activity.class.getName(), home.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, home.getFlags());
    }

    @Test
    public void hourlyRefreshGoesOnPastAStoredTicketWithoutReportedIssues() throws Exception {
        HomePage_Activity home = backend.launch(HomePage_Activity.class, null);
        Assignments bare = new Assignments();
        bare.setTicketNo("VT24050001");
        LoadContext.getAssignmentDao().insert(bare);
        BackgroundRuns.downloadTickets(home);
        TestBackend.waitFor(TicketJobsTest::storedAsOnServer);
    }

    @Test
    public void serviceTileListsTheStoredTickets() throws Exception {
        downloadAll();
        New_Assignments_Activity list = serviceTile();
        assertEquals(Arrays.asList(TICKET_1, TICKET_2), rows(list));
        assertEquals("2", text(list, R.id.ticketCount));
    }

    @Test
    public void updatingATicketUploadsItAndClosingTakesItOffTheList() throws Exception {
        downloadAll();
        Activity spares = openSpares("VT24050002", "Worn Printer Head"); // VT-POS 9200, Non Warranty
        fillRow(spares, 0, "SP004(Printer Head)", "2");
        Activity status = sign(next(spares, R.id.next));
        assertEquals(EditTicketSatatusAndComments_Activity.class, status.getClass());
        assertArrayEquals(new double[]{1800, 324, 500, 90, 2714}, charges(status), 0.001);
        takePhoto(status);
        UserSteps.select((Spinner) status.findViewById(R.id.nameS), "CLOSE");
        UserSteps.pick((AutoCompleteTextView) status.findViewById(R.id.comment), "Printer Head Cleaned");
        Intent home = submit(status);

        assertEquals(HomePage_Activity.class.getName(), home.getComponent().getClassName());
        assertEquals("Ticket Updated Successfully and Saved", ShadowToast.getTextOfLatestToast());
        Map<String, String> ticket = backend.server.tickets().get("VT24050002");
        assertEquals("CLOSE", ticket.get("ticketStatus"));
        assertEquals("1800", ticket.get("componentCost"));
        assertEquals("Printer Head Cleaned", ticket.get("servEngineerComments"));
        assertEquals("VT24050002.png", ticket.get("customerSign"));
        assertEquals("VT24050002.png", ticket.get("photo"));
        assertEquals("[{code=SP004, index=0, quantity=2, total=1800, flag=Yess}]", backend.server.ticketSpares().get("VT24050002").toString());
        assertEquals(Arrays.asList(TICKET_1), rows(serviceTile()));
    }

    @Test
    public void updateMadeOfflineIsUploadedByTheNextSyncAndAnOpenTicketStaysListed() throws Exception {
        downloadAll();
        Activity spares = openSpares("VT24050001", "Loose Connection"); // VT-POS 9100, Warranty
        fillRow(spares, 0, KEYPAD, "1");
        Activity status = next(spares, R.id.next);
        UserSteps.pick((AutoCompleteTextView) status.findViewById(R.id.comment), "Connector Reseated");
        TestBackend.offline();
        status.findViewById(R.id.submit).performClick();
        assertEquals("Upload faild Check Internet,Ticket Created Data Saved ", ShadowToast.getTextOfLatestToast());
        assertNull(backend.server.tickets().get("VT24050001").get("servEngineerComments"));
        assertEquals(Arrays.asList(TICKET_1, TICKET_2), rows(serviceTile()));

        BackgroundRuns.syncOnline();
        Map<String, String> ticket = backend.server.tickets().get("VT24050001");
        assertEquals("OPEN", ticket.get("ticketStatus"));
        assertEquals("Connector Reseated", ticket.get("servEngineerComments"));
        assertEquals("[{code=SP002, index=0, quantity=1, total=0.0, flag=Yess}]", backend.server.ticketSpares().get("VT24050001").toString());
    }

    @Test
    public void creatingAServiceCallUploadsItAndAnOpenOneIsListed() throws Exception {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        downloadAll();
        Activity product = newCall("Green Mart Supermarket");
        String ticketNo = text(product, R.id.ticketnoE);
        assertTrue(ticketNo, ticketNo.matches(new SimpleDateFormat("yyMM").format(new Date()) + "a1b2c3\\d{6}000001"));
        Activity spares = newCallSpares(product, "Non Warranty");
        fillRow(spares, 0, KEYPAD, "1");
        addRow(spares);
        fillRow(spares, 1, BATTERY, "1");
        Activity status = next(spares, R.id.next);
        assertEquals(TicketStatusAndComments.class, status.getClass());
        assertArrayEquals(new double[]{1850, 453, 500, 90, 2893}, charges(status), 0.001);
        takePhoto(status);
        UserSteps.pick((AutoCompleteTextView) status.findViewById(R.id.comment), "Battery Replaced");
        Intent home = submit(status);

        assertEquals(HomePage_Activity.class.getName(), home.getComponent().getClassName());
        assertEquals("Ticket Created and Uploaded Successfully and Saved", ShadowToast.getTextOfLatestToast());
        Map<String, String> ticket = backend.server.tickets().get(ticketNo);
        assertEquals("Green Mart Supermarket", ticket.get("customer"));
        assertEquals("OPEN", ticket.get("ticketStatus"));
        assertEquals("1850", ticket.get("componentCost"));
        assertEquals(ticketNo + ".png", ticket.get("photo"));
        assertEquals("[{code=SP002, index=0, quantity=1, total=650, flag=Yess}, {code=SP001, index=1, quantity=1, total=1200, flag=Yess}]",
                backend.server.ticketSpares().get(ticketNo).toString());
        assertEquals(Arrays.asList(TICKET_1, TICKET_2, "Green Mart Supermarket | VT-POS 9100 | " + ticketNo + " | Hyderabad | Keypad Not Working"),
                rows(serviceTile()));
    }

    @Test
    public void aNewCallLeftUnfinishedDoesNotStopTheNextOneFromBeingSubmitted() throws Exception {
        downloadAll();
        newCall("Lakshmi Medicals"); // left at the product step
        Activity product = newCall("Green Mart Supermarket");
        String ticketNo = text(product, R.id.ticketnoE);
        Activity spares = newCallSpares(product, "Non Warranty");
        fillRow(spares, 0, BATTERY, "1");
        Activity status = next(spares, R.id.next);
        takePhoto(status);
        UserSteps.pick((AutoCompleteTextView) status.findViewById(R.id.comment), "Battery Replaced");
        submit(status);

        assertEquals("Ticket Created and Uploaded Successfully and Saved", ShadowToast.getTextOfLatestToast());
        assertEquals("Green Mart Supermarket", backend.server.tickets().get(ticketNo).get("customer"));
    }

    // ------------------------------------------------------------------ rules

    @Test
    public void batteryIsCostedWithTheOtherSparesAndTaxedAt28Percent() throws Exception {
        downloadAll();
        billOutOfWarranty("VT24050001");
        Activity spares = openSpares("VT24050001", "Battery Dead");
        fillRow(spares, 0, KEYPAD, "1");
        addRow(spares);
        fillRow(spares, 1, BATTERY, "1");
        // 650 + 1200; tax 650 x 18% + 1200 x 28%; service 500 + 18%
        assertArrayEquals(new double[]{1850, 453, 500, 90, 2893}, charges(next(spares, R.id.next)), 0.001);
    }

    @Test
    public void changingTheQuantityOfAnEarlierRowKeepsThatRowsSpare() throws Exception {
        downloadAll();
        // the spares screens of an update and of a new call, with priced (Non Warranty) and free (Warranty) spares
        assertEquals(Arrays.asList("SP004 x3 = 2700", "SP003 x1 = 1500"),
                changeFirstQuantity(openSpares("VT24050002", "Worn Printer Head"), "SP004(Printer Head)", "SP003(LCD Display)"));
        assertEquals(Arrays.asList("SP002 x3 = 0.0", "SP001 x1 = 0.0"),
                changeFirstQuantity(openSpares("VT24050001", "Battery Dead"), KEYPAD, BATTERY));
        assertEquals(Arrays.asList("SP002 x3 = 1950", "SP001 x1 = 1200"),
                changeFirstQuantity(newCallSpares(newCall("Green Mart Supermarket"), "Non Warranty"), KEYPAD, BATTERY));
        assertEquals(Arrays.asList("SP002 x3 = 0.0", "SP001 x1 = 0.0"),
                changeFirstQuantity(newCallSpares(newCall("Lakshmi Medicals"), "Warranty"), KEYPAD, BATTERY));

        // a spare picked after an earlier row's quantity changed takes its own row's quantity
        Activity spares = openSpares("VT24050002", "Worn Printer Head");
        fillRow(spares, 0, "SP004(Printer Head)", "1");
        addRow(spares);
        fillRow(spares, 0, null, "3");
        UserSteps.pick((AutoCompleteTextView) sparesRow(spares, 1).findViewById(R.id.description), "SP003(LCD Display)");
        next(spares, R.id.next);
        assertEquals(Arrays.asList("SP004 x3 = 2700", "SP003 x1 = 1500"), saved(spares));
    }

    @Test
    public void goingOnWithoutPickingASpareKeepsTheSparesSavedBefore() throws Exception {
        downloadAll();
        Activity spares = openSpares("VT24050002", "Worn Printer Head");
        fillRow(spares, 0, "SP004(Printer Head)", "2");
        next(spares, R.id.next);
        // the ticket opened again, and Next pressed on the spares screen's empty row
        assertEquals(1800, charges(next(openSpares("VT24050002", "Worn Printer Head"), R.id.next))[0], 0.001);
    }

    @Test
    public void aSparePickedAfterAnotherRowsQuantityIsPricedByItsOwnRowAndTheRowsTotalsAreSentOn() throws Exception {
        downloadAll();
        // a new call's spares: the second row picked after the first row's quantity changed; a third row picked, then deleted
        Activity spares = newCallSpares(newCall("Green Mart Supermarket"), "Non Warranty");
        fillRow(spares, 0, KEYPAD, "1");
        addRow(spares);
        fillRow(spares, 0, null, "3");
        UserSteps.pick((AutoCompleteTextView) sparesRow(spares, 1).findViewById(R.id.description), BATTERY);
        addRow(spares);
        fillRow(spares, 2, KEYPAD, "2");
        sparesRow(spares, 2).findViewById(R.id.deleterow).performClick();
        Activity status = next(spares, R.id.next);
        // 650 x 3 + 1200; tax 1950 x 18% + 1200 x 28%; service 500 + 18%
        assertArrayEquals(new double[]{3150, 687, 500, 90, 4427}, charges(status), 0.001);
        assertEquals("3150.0", status.getIntent().getStringExtra("totalcharge"));
    }

    @Test
    public void updateStepsStopWithAFieldMissing() throws Exception {
        downloadAll();
        New_Assignments_Activity list = serviceTile();
        openTicket(list, "VT24050002");
        Activity products = next(backend.launchNext(list), R.id.next);
        ((EditText) products.findViewById(R.id.contact_personE)).setText("");
        assertStopped(products, R.id.next, "Please fill all fields...");
        ((EditText) products.findViewById(R.id.contact_personE)).setText("Suresh");
        Activity issue = next(products, R.id.next);
        assertStopped(issue, R.id.next, "Please fill the ObservedIssue...");
        UserSteps.pick((AutoCompleteTextView) issue.findViewById(R.id.observed_issues), "Select");
        assertStopped(issue, R.id.next, "Please fill the ObservedIssue...");
        UserSteps.pick((AutoCompleteTextView) issue.findViewById(R.id.observed_issues), "Worn Printer Head");
        ((EditText) issue.findViewById(R.id.name)).setText("Prints faint on the left"); // the description as the engineer found it
        Activity status = next(next(issue, R.id.next), R.id.next);
        assertEquals("Prints faint on the left", LoadContext.getUpdatedTicketsDao().getUpdatedTicketsDetailsByticketNo("VT24050002").getDescription());
        assertStopped(status, R.id.submit, "Please Select The Service Engineer Comments");
        assertNull(backend.server.tickets().get("VT24050002").get("servEngineerComments"));
        assertEquals(Arrays.asList(TICKET_1, TICKET_2), rows(serviceTile()));
    }

    @Test
    public void aTicketWithoutEmailCustomerCodeOrContactPersonOpensAndGoesOn() throws Exception {
        downloadAll();
        Assignments a = LoadContext.getAssignmentDao().getAssignmentsByTicketNo("VT24050001");
        a.setEmail(null);
        a.setCustomerCode(null);
        a.setContactPerson(null);
        LoadContext.getAssignmentDao().update(a);
        New_Assignments_Activity list = serviceTile();
        openTicket(list, "VT24050001");
        Activity customer = backend.launchNext(list);
        assertEquals("SHOP-101", text(customer, R.id.shopidE));
        Activity products = next(customer, R.id.next);
        assertEquals("VT24050001", text(products, R.id.ticketnoE));
        assertEquals("", text(products, R.id.contact_personE));
        products.findViewById(R.id.back).performClick();
        next(customer, R.id.next); // again, now that the update is saved
        assertEquals("SHOP-101", LoadContext.getUpdatedTicketsDao().getUpdatedTicketsDetailsByticketNo("VT24050001").getShopId());
    }

    @Test
    public void closingATicketWhoseUpdateWasNotSavedStillTakesItOffTheList() throws Exception {
        downloadAll();
        openSpares("VT24050002", "Worn Printer Head"); // another ticket's update is saved
        Activity spares = openSpares("VT24050001", "Loose Connection");
        LoadContext.getUpdatedTicketsDao().delete(LoadContext.getUpdatedTicketsDao().getUpdatedTicketsDetailsByticketNo("VT24050001"));
        Activity status = next(spares, R.id.next);
        UserSteps.select((Spinner) status.findViewById(R.id.nameS), "CLOSE");
        UserSteps.pick((AutoCompleteTextView) status.findViewById(R.id.comment), "Connector Reseated");
        assertEquals(HomePage_Activity.class.getName(), submit(status).getComponent().getClassName());
        assertEquals(Arrays.asList(TICKET_2), rows(serviceTile()));
    }

    @Test
    public void anUpdateWhoseSparesTheServerRefusesIsNotReportedAsDone() throws Exception {
        downloadAll();
        Activity spares = openSpares("VT24050002", "Worn Printer Head");
        fillRow(spares, 0, "SP004(Printer Head)", "2");
        Activity status = next(spares, R.id.next);
        UserSteps.pick((AutoCompleteTextView) status.findViewById(R.id.comment), "Printer Head Cleaned");
        HttpServer server = serverRefusingSpares();
        try {
            status.findViewById(R.id.submit).performClick();
            TestBackend.waitFor(() -> ShadowToast.showedToast("Connection Failed"));
            assertNull(shadowOf(status).getNextStartedActivity());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void aNewCallWhoseSparesTheServerRefusesIsNotReportedAsUploaded() throws Exception {
        downloadAll();
        Activity spares = newCallSpares(newCall("Green Mart Supermarket"), "Non Warranty");
        fillRow(spares, 0, BATTERY, "1");
        Activity status = next(spares, R.id.next);
        takePhoto(status);
        UserSteps.pick((AutoCompleteTextView) status.findViewById(R.id.comment), "Battery Replaced");
        HttpServer server = serverRefusingSpares();
        try {
            submit(status);
            assertFalse(ShadowToast.showedToast("Ticket Created and Uploaded Successfully and Saved"));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void aSignatureThatCannotBeWrittenIsNotReportedAsSaved() throws Exception {
        downloadAll();
        Activity spares = openSpares("VT24050002", "Worn Printer Head");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        sign(next(spares, R.id.next));
        assertEquals("Signature Not Saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newCallStepsStopWithAFieldMissing() throws Exception {
        downloadAll();
        New_Assignments_Activity list = serviceTile();
        Activity customer = next(list, R.id.create);
        assertStopped(customer, R.id.next, "Please Select Customer...");
        UserSteps.pick((AutoCompleteTextView) customer.findViewById(R.id.name), "Green Mart Supermarket");
        Activity product = next(customer, R.id.next);
        assertStopped(product, R.id.nxt, "Please fill all fields...");
        UserSteps.select((Spinner) product.findViewById(R.id.productS), "POS Terminal");
        UserSteps.pick((AutoCompleteTextView) product.findViewById(R.id.modelS), "VT-POS 9100");
        UserSteps.select((Spinner) product.findViewById(R.id.warrentyS), "Non Warranty");
        assertStopped(product, R.id.nxt, "Please Enter Corretct Unit SerialNo ...");
        ((EditText) product.findViewById(R.id.unitserialno)).setText("SN9100-00901");
        Activity problem = next(product, R.id.nxt);
        assertStopped(problem, R.id.go, "Please fill all details..");
        UserSteps.pick((AutoCompleteTextView) problem.findViewById(R.id.name), "Keypad Not Working");
        UserSteps.pick((AutoCompleteTextView) problem.findViewById(R.id.observed_issues), "Loose Connection");
        Activity spares = next(problem, R.id.go);
        assertStopped(spares, R.id.next, "Please Select Item");
    }

    // ------------------------------------------------------------------ screens

    private static void idle() {
        ShadowLooper.idleMainLooper();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Clicks the button and launches the screen it starts. */
    private Activity next(Activity screen, int button) {
        screen.findViewById(button).performClick();
        Activity next = backend.launchNext(screen);
        idle();
        return next;
    }

    private static void assertStopped(Activity screen, int button, String toast) {
        ShadowToast.reset();
        screen.findViewById(button).performClick();
        idle();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /** Reference data and assignments, downloaded as the engineer does: admin tile 11 (all), then tile 8. */
    private void downloadAll() throws Exception {
        AdminDownloads_Activity admin = UserSteps.downloadAll(backend);
        UserSteps.tapTile(admin, 8);
        TestBackend.waitFor(() -> ShadowToast.showedToast("Assignments Data Downloaded successfully "));
    }

    private New_Assignments_Activity serviceTile() {
        HomePage_Activity home = backend.launch(HomePage_Activity.class, null);
        UserSteps.tapTile(home, 1);
        return (New_Assignments_Activity) backend.launchNext(home);
    }

    /** The list's rows: customer | model | ticket number | city | problem. */
    private static List<String> rows(New_Assignments_Activity screen) {
        return UserSteps.rows((ListView) screen.findViewById(R.id.assignments), R.id.customer_name, R.id.model, R.id.ticket, R.id.city, R.id.problem);
    }

    private static void openTicket(New_Assignments_Activity list, String ticketNo) {
        ListView tickets = (ListView) list.findViewById(R.id.assignments);
        List<String> rows = rows(list);
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).contains(ticketNo)) {
                tickets.performItemClick(tickets.getChildAt(i), i, i);
            }
        }
    }

    /** Service tile → the ticket → EditServiceCall → EditProductsAndTicketDetails → IssueAndObservation → EditComponentReplace. */
    private Activity openSpares(String ticketNo, String observedIssue) {
        New_Assignments_Activity list = serviceTile();
        openTicket(list, ticketNo);
        Activity issue = next(next(backend.launchNext(list), R.id.next), R.id.next);
        UserSteps.pick((AutoCompleteTextView) issue.findViewById(R.id.observed_issues), observedIssue);
        return next(issue, R.id.next);
    }

    /** Service tile → Create → ServiceCall_Activity (the customer picked) → ProductAndTicketDetails. */
    private Activity newCall(String customerName) {
        Activity customer = next(serviceTile(), R.id.create);
        UserSteps.pick((AutoCompleteTextView) customer.findViewById(R.id.name), customerName);
        ((EditText) customer.findViewById(R.id.city)).setText("Hyderabad");
        ((EditText) customer.findViewById(R.id.emailT)).setText("owner@example.com");
        return next(customer, R.id.next);
    }

    /** ProductAndTicketDetails (POS Terminal, VT-POS 9100, the warranty mode) → ProductAndTicketDetails_Activity → Main3Activity. */
    private Activity newCallSpares(Activity product, String warranty) {
        UserSteps.select((Spinner) product.findViewById(R.id.productS), "POS Terminal");
        UserSteps.pick((AutoCompleteTextView) product.findViewById(R.id.modelS), "VT-POS 9100");
        UserSteps.select((Spinner) product.findViewById(R.id.warrentyS), warranty);
        ((EditText) product.findViewById(R.id.unitserialno)).setText("SN9100-00901");
        Activity problem = next(product, R.id.nxt);
        UserSteps.pick((AutoCompleteTextView) problem.findViewById(R.id.name), "Keypad Not Working");
        UserSteps.pick((AutoCompleteTextView) problem.findViewById(R.id.observed_issues), "Loose Connection");
        return next(problem, R.id.go);
    }

    /** A row of a spares screen (EditComponentReplace or Main3Activity). */
    private static View sparesRow(Activity screen, int row) {
        return ((TableRow) ((TableLayout) screen.findViewById(R.id.mytable)).getChildAt(row)).getChildAt(0);
    }

    private static void addRow(Activity spares) {
        spares.findViewById(R.id.add).performClick();
        idle();
    }

    /** Picks the row's spare (unless null), then its quantity. */
    private static void fillRow(Activity spares, int row, String spare, String quantity) {
        if (spare != null) {
            UserSteps.pick((AutoCompleteTextView) sparesRow(spares, row).findViewById(R.id.description), spare);
        }
        UserSteps.select((Spinner) sparesRow(spares, row).findViewById(R.id.quantity), quantity);
    }

    /** Picks two spares, then sets the first row's quantity to 3 and goes on: the rows saved, as "code xquantity = total". */
    private List<String> changeFirstQuantity(Activity spares, String first, String second) throws Exception {
        fillRow(spares, 0, first, "1");
        addRow(spares);
        fillRow(spares, 1, second, "1");
        fillRow(spares, 0, null, "3");
        next(spares, R.id.next);
        return saved(spares);
    }

    /** The rows a spares screen saved, as "code xquantity = total". */
    private static List<String> saved(Activity spares) throws Exception {
        List<String> saved = new ArrayList<>();
        if (spares instanceof Main3Activity) {
            for (ComponentReplaceObject s : LoadContext.getComponentReplaceObjectDao().getAllComponentReplaceObjects()) {
                saved.add(s.getSpareCodes() + " x" + s.getQuantity() + " = " + s.getTotal());
            }
        } else {
            String ticketNo = spares.getIntent().getStringExtra("ticketNo");
            for (UpdateTIcketReportedIssues s : LoadContext.getUpdatedTicketsDao().getListUpdatedTicketsDetailsByticketNo(ticketNo).get(0)
                    .getUpdateTIcketReportedIssues()) {
                saved.add(s.getSpareCodeByName() + " x" + s.getQuantity() + " = " + s.getTotal());
            }
        }
        return saved;
    }

    /** Component cost, its tax, service charge, its tax and the total, as a status screen shows them. */
    private static double[] charges(Activity status) {
        double[] shown = new double[5];
        int[] fields = {R.id.component_costT, R.id.component_cost_tax, R.id.service_chargeT, R.id.service_charge_tax, R.id.totalchrge};
        for (int i = 0; i < fields.length; i++) {
            shown[i] = Double.parseDouble(text(status, fields[i]));
        }
        return shown;
    }

    /** Signs on the pad of the signature dialog and saves it; the screen then recreates itself. */
    private Activity sign(Activity status) {
        status.findViewById(R.id.signature).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View pad = ((ViewGroup) dialog.findViewById(R.id.linearLayout)).getChildAt(0);
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 60, 40, 0));
        dialog.findViewById(R.id.getsign).performClick();
        idle();
        return backend.shown();
    }

    /** Takes the photo: the camera (a device) writes the picture where the camera intent's output points. */
    private static void takePhoto(Activity status) throws Exception {
        status.findViewById(R.id.photo).performClick();
        Intent camera = shadowOf(status).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.write(new File(output.getPath()).toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
    }

    /** Submits online and waits for the upload to end: returns the screen it goes to. */
    private static Intent submit(Activity status) throws Exception {
        status.findViewById(R.id.submit).performClick();
        TestBackend.waitFor(() -> shadowOf(status).peekNextStartedActivity() != null);
        return shadowOf(status).getNextStartedActivity();
    }

    // ------------------------------------------------------------------ data and device

    /** In place of the stand-in: a server that takes tickets, created or updated, and refuses their spares. */
    private HttpServer serverRefusingSpares() throws Exception {
        backend.server.stop();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), new URL(URLUtil.SERVER_URL).getPort()), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] answer = (path.endsWith("/updateTicket") || path.endsWith("/createTicket") ? "OK" : "FAILED").getBytes();
            exchange.getRequestBody().readAllBytes();
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        return server;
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
        return a != null && LoadContext.getAssignmentDao().getAssignments().size() == 2 && "Sri Balaji Stores".equals(a.getCustomer())
                && issues.equals(Arrays.asList("Not Powering On", "Battery Not Charging"));
    }

    /** The stored ticket as if it had been assigned out of warranty, so its spares are priced. */
    private static void billOutOfWarranty(String ticketNo) throws Exception {
        Assignments a = LoadContext.getAssignmentDao().getAssignmentsByTicketNo(ticketNo);
        a.setWarranty("Non Warranty");
        LoadContext.getAssignmentDao().update(a);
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

    /** The device's media store, which the framework asks to scan the camera's output file: it answers with the file's address. */
    public static class MediaScanner extends ContentProvider {
        @Override
        public Bundle call(String method, String path, Bundle extras) {
            Bundle scanned = new Bundle();
            scanned.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
            return scanned;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
