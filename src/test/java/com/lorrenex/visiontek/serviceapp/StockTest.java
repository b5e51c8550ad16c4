package com.lorrenex.visiontek.serviceapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.lorrenex.visiontek.serviceapp.service.LoadContext;
import com.lorrenex.visiontek.serviceapp.util.BackgroundRuns;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StockTest {
    @Rule
    public TestBackend backend = new TestBackend();

    /** Stock rows: no., item, current quantity, received quantity. */
    private static List<String> stockRows(Activity stock) {
        return UserSteps.rows((ListView) stock.findViewById(R.id.stock), R.id.Sno, R.id.name, R.id.currentqty, R.id.received);
    }

    /** Received Stock rows: item, ordered, received. */
    private static List<String> receivedRows(Activity received) {
        TableLayout table = (TableLayout) received.findViewById(R.id.mytable);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < table.getChildCount(); i++) {
            out.add(UserSteps.texts(((TableRow) table.getChildAt(i)).getChildAt(0), R.id.name, R.id.order_qty, R.id.receivedQty));
        }
        return out;
    }

    @Test
    public void receivedIndentItemsAreAddedToTheStockAndPostedByTheBackgroundSync() throws Exception {
        UserSteps.downloadAll(backend);
        HomePage_Activity home = backend.launch(HomePage_Activity.class, null);
        UserSteps.tapTile(home, 8);
        Stock_Activity stock = (Stock_Activity) backend.launchNext(home);
        assertEquals(Arrays.asList("1 | Battery 7.4V 2600mAh | 2 | 3", "2 | Keypad Assembly | 2 | 2", "3 | Printer Head | 1 | 1"),
                stockRows(stock));

        stock.findViewById(R.id.received_stock).performClick();
        ReceivedStock_Activity received = (ReceivedStock_Activity) backend.launchNext(stock);
        assertEquals(Arrays.asList("Battery 7.4V 2600mAh | 4 | 3", "Keypad Assembly | 2 | 0"), receivedRows(received));

        received.findViewById(R.id.submit).performClick();
        Stock_Activity after = (Stock_Activity) backend.launchNext(received);
        assertEquals(Arrays.asList("1 | Battery 7.4V 2600mAh | 5 | 3", "2 | Keypad Assembly | 2 | 0", "3 | Printer Head | 1 | 1"),
                stockRows(after));

        BackgroundRuns.syncOnline();
        assertNull(LoadContext.getReceivedStockUploadObjectDao().unSyncReceivedStockUploadData());
        assertEquals(5, backend.server.stock(TestBackend.USER).get(0).get("currentQty"));
    }

    @Test
    public void receivingStockAgainAddsNothingTwiceAndEachIndentKeepsItsOwnReceivedQuantity() throws Exception {
        UserSteps.downloadAll(backend);
        // a second indent with a battery: raised on Create Indent, then downloaded with the indent list (home tile 4)
        Indent_List_Activity list = backend.launch(Indent_List_Activity.class, null);
        list.findViewById(R.id.fab).performClick();
        CreateIndent_Activity create = (CreateIndent_Activity) backend.launchNext(list);
        UserSteps.select((Spinner) create.findViewById(R.id.branchname), "POS Terminal");
        IndentsTest.addRow(create, "SP001(Battery 7.4V 2600mAh)", "Warranty", "1");
        HomePage_Activity home = (HomePage_Activity) backend.launchNext(IndentsTest.next(create));
        UserSteps.tapTile(home, 4);
        TestBackend.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        backend.launchNext(home);

        UserSteps.tapTile(home, 8);
        Activity stock = backend.launchNext(home);
        for (int submit = 1; submit <= 2; submit++) {
            stock.findViewById(R.id.received_stock).performClick();
            ReceivedStock_Activity received = (ReceivedStock_Activity) backend.launchNext(stock);
            assertEquals(Arrays.asList("Battery 7.4V 2600mAh | 4 | 3", "Keypad Assembly | 2 | 0", "Battery 7.4V 2600mAh | 1 | 0"),
                    receivedRows(received));
            received.findViewById(R.id.submit).performClick();
            stock = backend.launchNext(received);
            assertEquals("1 | Battery 7.4V 2600mAh | 5", UserSteps.rows((ListView) stock.findViewById(R.id.stock), R.id.Sno, R.id.name, R.id.currentqty).get(0));
            BackgroundRuns.syncOnline();
            assertEquals(5, backend.server.stock(TestBackend.USER).get(0).get("currentQty"));
        }
    }
}
