package com.lorrenex.visiontek.serviceapp;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lorrenex.visiontek.serviceapp.domain.UploadTicketDetails;
import com.lorrenex.visiontek.serviceapp.service.LoadContext;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReportsTest {
    @Rule
    public TestBackend backend = new TestBackend();

    /** A ticket created on this device (as the new-call screens save it) on the given date. */
    private static void created(String date, String customer, String product, String componentCost, String serviceCost) throws Exception {
        UploadTicketDetails t = new UploadTicketDetails();
        t.setTicketNo(customer + date);
        t.setNewTicket(true);
        t.setDateCreatedTicketForReport(date);
        t.setCustomer(customer);
        t.setProduct(product);
        t.setComponentCost(componentCost);
        t.setServiceCost(serviceCost);
        LoadContext.getUploadTicketDetailsDao().insert(t);
    }

    @Before
    public void ticketsCreatedInMay() throws Exception {
        created("2024-05-10", "Sri Balaji Stores", "POS Terminal", "1200", "500");
        created("2024-05-10", "Lakshmi Medicals", "Thermal Printer", "0", "0");
        created("2024-05-12", "Green Mart Supermarket", "POS Terminal", "650", "500");
        created("2024-06-01", "Sri Balaji Stores", "POS Terminal", "0", "500");
    }

    /** Home tile 6, then the report chosen on Reports_Activity. */
    private Activity openReport(int button) {
        HomePage_Activity home = backend.launch(HomePage_Activity.class, null);
        UserSteps.tapTile(home, 6);
        Reports_Activity reports = (Reports_Activity) backend.launchNext(home);
        reports.findViewById(button).performClick();
        return backend.launchNext(reports);
    }

    private static List<String> rows(Activity report) {
        return UserSteps.rows((ListView) report.findViewById(R.id.assignments), R.id.sno, R.id.customer_name, R.id.product, R.id.totalcost);
    }

    @Test
    public void todayReportListsTheTicketsCreatedOnThePickedDateWithTheirAmounts() throws Exception {
        DayReport_Activity day = (DayReport_Activity) openReport(R.id.today_report);
        TextView count = (TextView) day.findViewById(R.id.totalcount);

        UserSteps.pickDate(day.findViewById(R.id.date), 2024, 5, 10);
        assertEquals("10-05-2024", ((EditText) day.findViewById(R.id.date)).getText().toString());
        assertEquals(Arrays.asList("1 | Sri Balaji Stores | POS Terminal | 1700", "2 | Lakshmi Medicals | Thermal Printer | 0"), rows(day));
        assertEquals("2", count.getText().toString());

        // a date without tickets clears the previous date's rows
        UserSteps.pickDate(day.findViewById(R.id.date), 2024, 5, 11);
        assertEquals(Collections.emptyList(), rows(day));
        assertEquals("0", count.getText().toString());
    }

    @Test
    public void collectionReportListsTheTicketsCreatedBetweenTwoDates() throws Exception {
        CollectionReport_Activity collection = (CollectionReport_Activity) openReport(R.id.collection_report);
        UserSteps.pickDate(collection.findViewById(R.id.fromdate), 2024, 5, 10);
        UserSteps.pickDate(collection.findViewById(R.id.todate), 2024, 5, 31);
        assertEquals(Arrays.asList("1 | Sri Balaji Stores | POS Terminal | 1700", "2 | Lakshmi Medicals | Thermal Printer | 0",
                "3 | Green Mart Supermarket | POS Terminal | 1150"), rows(collection));
    }
}
