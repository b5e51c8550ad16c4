package com.lorrenex.visiontek.serviceapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.ListView;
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
}
