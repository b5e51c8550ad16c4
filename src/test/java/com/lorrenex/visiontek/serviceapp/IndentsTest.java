package com.lorrenex.visiontek.serviceapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.lorrenex.visiontek.serviceapp.domain.IndentItemsList;
import com.lorrenex.visiontek.serviceapp.domain.ReverseIndentData;
import com.lorrenex.visiontek.serviceapp.service.LoadContext;
import com.lorrenex.visiontek.serviceapp.util.BackgroundRuns;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class IndentsTest {
    @Rule
    public TestBackend backend = new TestBackend();

    private static final List<String> MR00001 = Arrays.asList(
            "Battery 7.4V 2600mAh | 4 | 3 | 3 | MR00001", "Keypad Assembly | 2 | 2 | 0 | MR00001");

    /** Home tile 4, then the indent list it opens. */
    private List<String> indentTile(HomePage_Activity home) throws Exception {
        UserSteps.tapTile(home, 4);
        TestBackend.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Activity list = backend.launchNext(home);
        return UserSteps.rows((ListView) list.findViewById(R.id.indents),
                R.id.item_name, R.id.orderqty, R.id.approved_qty, R.id.received_qty, R.id.mrRefNo);
    }

    private CreateIndent_Activity openCreateIndent() {
        Indent_List_Activity list = backend.launch(Indent_List_Activity.class, null);
        list.findViewById(R.id.fab).performClick();
        return (CreateIndent_Activity) backend.launchNext(list);
    }

    /** Add, then fill the new row (the last one of the table): spare, warranty mode, quantity. */
    static View addRow(Activity screen, String spare, String warranty, String quantity) {
        screen.findViewById(R.id.add).performClick();
        TableLayout table = (TableLayout) screen.findViewById(R.id.mytable);
        View row = ((TableRow) table.getChildAt(table.getChildCount() - 1)).getChildAt(0);
        UserSteps.pick((AutoCompleteTextView) row.findViewById(R.id.description), spare);
        UserSteps.select((Spinner) row.findViewById(R.id.warrenty), warranty);
        UserSteps.select((Spinner) row.findViewById(R.id.quantity), quantity);
        return row;
    }

    static Activity next(Activity screen) throws Exception {
        screen.findViewById(R.id.next).performClick();
        TestBackend.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return screen;
    }

    private static View row(Activity screen, int index) {
        return ((TableRow) ((TableLayout) screen.findViewById(R.id.mytable)).getChildAt(index)).getChildAt(0);
    }

    private static String price(View row) {
        return ((TextView) row.findViewById(R.id.price)).getText().toString();
    }

    /** Adds two rows and works on them in turn, as an engineer may: each step follows one on the other row. */
    private static void twoRowsEditedInTurn(Activity screen) {
        screen.findViewById(R.id.add).performClick();
        screen.findViewById(R.id.add).performClick();
        ShadowLooper.idleMainLooper();
        View first = row(screen, 0), second = row(screen, 1);
        UserSteps.pick((AutoCompleteTextView) first.findViewById(R.id.description), "SP002(Keypad Assembly)");
        UserSteps.select((Spinner) first.findViewById(R.id.warrenty), "Non Warranty");
        UserSteps.select((Spinner) second.findViewById(R.id.quantity), "3"); // a row with no spare or warranty yet
        UserSteps.pick((AutoCompleteTextView) second.findViewById(R.id.description), "SP001(Battery 7.4V 2600mAh)");
        UserSteps.select((Spinner) second.findViewById(R.id.warrenty), "Warranty");
        UserSteps.select((Spinner) first.findViewById(R.id.quantity), "2");
        assertEquals("1300", price(first)); // its own keypad, 650 x 2, not under warranty
        UserSteps.select((Spinner) second.findViewById(R.id.warrenty), "Non Warranty");
        assertEquals("3600", price(second)); // its own battery, 1200 x 3
        UserSteps.pick((AutoCompleteTextView) first.findViewById(R.id.description), "SP003(LCD Display)");
        assertEquals("3000", price(first)); // 1500 x its own 2, its own warranty
    }

    private static final List<String> ROWS_EDITED_IN_TURN = Arrays.asList(
            "SP003~LCD Display~2~Non Warranty~3000", "SP001~Battery 7.4V 2600mAh~3~Non Warranty~3600");

    private static List<String> saved(List<? extends IndentItemsList> items) {
        List<String> out = new ArrayList<>();
        for (IndentItemsList i : items) {
            out.add(i.getItem_code() + "~" + i.getItem_name() + "~" + i.getItem_quantity() + "~" + i.getWarrenatyMode() + "~" + i.getTotal());
        }
        return out;
    }

    @Test
    public void indentTileListsTheDownloadedIndentsAndOfflineTheStoredOnes() throws Exception {
        HomePage_Activity home = backend.launch(HomePage_Activity.class, null);
        assertEquals(MR00001, indentTile(home));
        assertEquals("IndentList Downloaded succesfully", ShadowToast.getTextOfLatestToast());

        TestBackend.offline();
        assertEquals(MR00001, indentTile(home));
        assertEquals("IndentList DownLoading id Failed / Please Check your Internet", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newIndentIsSavedPostedAndThenListedForTheEngineer() throws Exception {
        UserSteps.downloadAll(backend);
        CreateIndent_Activity create = openCreateIndent();
        UserSteps.select((Spinner) create.findViewById(R.id.branchname), "POS Terminal");
        View row = addRow(create, "SP002(Keypad Assembly)", "Non Warranty", "2");
        assertEquals("1300", ((TextView) row.findViewById(R.id.price)).getText().toString()); // 650 x 2, not under warranty

        next(create);
        assertEquals("Indent Created Successfully and Saved", ShadowToast.getTextOfLatestToast());
        assertNull(LoadContext.getIndentDataDao().getUnSyncIndentData());
        HomePage_Activity home = (HomePage_Activity) backend.launchNext(create);
        List<String> listed = indentTile(home);
        assertEquals(3, listed.size());
        assertEquals("Keypad Assembly | 2 | 0 | 0 | MR00002", listed.get(2));
    }

    @Test
    public void indentCreatedOfflineIsSavedAndPostedByTheBackgroundSync() throws Exception {
        UserSteps.downloadAll(backend);
        TestBackend.offline();
        CreateIndent_Activity create = openCreateIndent();
        UserSteps.select((Spinner) create.findViewById(R.id.branchname), "POS Terminal");
        addRow(create, "SP001(Battery 7.4V 2600mAh)", "Warranty", "1");
        next(create);
        assertEquals("Upload faild Check Internet, Data Saved Internally", ShadowToast.getTextOfLatestToast());
        assertEquals(1, LoadContext.getIndentDataDao().getUnSyncIndentData().size());

        BackgroundRuns.syncOnline();
        assertNull(LoadContext.getIndentDataDao().getUnSyncIndentData());
        Map<String, Object> posted = backend.server.indents(TestBackend.USER).get(1);
        assertEquals("Warranty", posted.get("warranty"));
        assertEquals("[{inventoryItem=Battery 7.4V 2600mAh, orderQuantity=1, approvedQuantity=0, recievedQty=0}]",
                posted.get("list3").toString());
    }

    @Test
    public void changingTheProductCategoryOffersOnlyTheNewCategorysSpares() throws Exception {
        UserSteps.downloadAll(backend);
        CreateIndent_Activity create = openCreateIndent();
        Spinner category = (Spinner) create.findViewById(R.id.branchname);
        UserSteps.select(category, "Thermal Printer");
        UserSteps.select(category, "POS Terminal");
        create.findViewById(R.id.add).performClick();
        ShadowLooper.idleMainLooper();
        TableLayout table = (TableLayout) create.findViewById(R.id.mytable);
        View row = ((TableRow) table.getChildAt(0)).getChildAt(0);
        assertEquals(Arrays.asList("SP001(Battery 7.4V 2600mAh)", "SP002(Keypad Assembly)", "SP003(LCD Display)", "SP004(Printer Head)"),
                UserSteps.suggestions((AutoCompleteTextView) row.findViewById(R.id.description)));
    }

    @Test
    public void reverseIndentIsSavedAndPostedToTheBranch() throws Exception {
        UserSteps.downloadAll(backend);
        HomePage_Activity home = backend.launch(HomePage_Activity.class, null);
        UserSteps.tapTile(home, 7);
        ReverseIndent_Activity reverse = (ReverseIndent_Activity) backend.launchNext(home);
        UserSteps.select((Spinner) reverse.findViewById(R.id.branchS), "HYD01");
        addRow(reverse, "SP004(Printer Head)", "Warranty", "1");

        next(reverse);
        assertEquals("ReverseIndent Created Successfully and Saved", ShadowToast.getTextOfLatestToast());
        ReverseIndentData saved = LoadContext.getReverseIndentDataDao().getReverseIndentData().get(0);
        assertEquals("Hyderabad Service Centre", saved.getRequestToBranch());
        assertNull(LoadContext.getReverseIndentDataDao().getUnSyncReverseIndentData());
        Map<String, String> posted = backend.server.indentReturns().get(0);
        assertEquals("HYD01", posted.get("returnsToBranch"));
        assertEquals("SP004~Printer Head~1~Warranty", posted.get("items"));
    }

    @Test
    public void indentRowsEditedInTurnKeepTheirOwnSpareWarrantyAndQuantity() throws Exception {
        UserSteps.downloadAll(backend);
        TestBackend.offline();
        CreateIndent_Activity create = openCreateIndent();
        UserSteps.select((Spinner) create.findViewById(R.id.branchname), "POS Terminal");
        twoRowsEditedInTurn(create);
        next(create);
        assertEquals(ROWS_EDITED_IN_TURN, saved(LoadContext.getIndentDataDao().getUnSyncIndentData().get(0).getIndentItemsLists()));
    }

    @Test
    public void reverseIndentRowsEditedInTurnKeepTheirOwnSpareWarrantyAndQuantity() throws Exception {
        UserSteps.downloadAll(backend);
        TestBackend.offline();
        ReverseIndent_Activity reverse = backend.launch(ReverseIndent_Activity.class, null);
        UserSteps.select((Spinner) reverse.findViewById(R.id.branchS), "HYD01");
        twoRowsEditedInTurn(reverse);
        next(reverse);
        assertEquals(ROWS_EDITED_IN_TURN, saved(LoadContext.getReverseIndentDataDao().getUnSyncReverseIndentData().get(0).getReverseIndentDataLists()));
    }

    @Test
    public void nextWithARowWithoutItsItemAsksForItAndSavesNothing() throws Exception {
        UserSteps.downloadAll(backend);
        TestBackend.offline();
        CreateIndent_Activity create = openCreateIndent();
        UserSteps.select((Spinner) create.findViewById(R.id.branchname), "POS Terminal");
        addRow(create, "SP002(Keypad Assembly)", "Warranty", "1");
        create.findViewById(R.id.add).performClick();
        create.findViewById(R.id.next).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Please Select Item", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(create).peekNextStartedActivity());
        assertNull(LoadContext.getIndentDataDao().getUnSyncIndentData());

        ReverseIndent_Activity reverse = backend.launch(ReverseIndent_Activity.class, null);
        UserSteps.select((Spinner) reverse.findViewById(R.id.branchS), "HYD01");
        addRow(reverse, "SP004(Printer Head)", "Warranty", "1");
        reverse.findViewById(R.id.add).performClick();
        reverse.findViewById(R.id.next).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Please Select Item", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(reverse).peekNextStartedActivity());
        assertNull(LoadContext.getReverseIndentDataDao().getUnSyncReverseIndentData());
    }
}
