package com.lorrenex.visiontek.serviceapp;

import static org.junit.Assert.assertEquals;

import com.lorrenex.visiontek.serviceapp.service.LoadContext;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class AdminDownloadsTest {
    @Rule
    public TestBackend backend = new TestBackend();

    private static int count(List<?> rows) {
        return rows == null ? 0 : rows.size();
    }

    @Test
    public void downloadAllStoresEveryTableResolutionsAndStockIncluded() throws Exception {
        UserSteps.downloadAll(backend);

        assertEquals(1, ShadowToast.shownToastCount()); // no "... Downloadig Failed" toast
        assertEquals(3, count(LoadContext.getCustomersDao().getAllCustomers()));
        assertEquals(2, count(LoadContext.getProductTypesDao().getProductTypes()));
        assertEquals(3, count(LoadContext.getAllModelsDao().getAllModels()));
        assertEquals(3, count(LoadContext.getStatusTypesDao().getStatusTypes()));
        assertEquals(6, count(LoadContext.getSapresDao().getSpares()));
        assertEquals(2, count(LoadContext.getWarrantyModesDao().getAllWarrantyModes()));
        assertEquals(5, count(LoadContext.getReportedIssues_NamesDao().getAllReportedIssues_Names()));
        assertEquals(2, count(LoadContext.getBranchesDao().getBranches()));
        assertEquals(4, count(LoadContext.getProblemObservedDao().getProblemObserved()));
        assertEquals(4, count(LoadContext.getResolutionDao().getResolutions()));
        assertEquals("MR00001", LoadContext.getIndent_listDao().getTotalIndent_List().get(0).getMrRefNo());
        assertEquals(2, count(LoadContext.getIndentComponentListDao().getAllIndentComponentLists()));
        assertEquals(3, count(LoadContext.getStockAvailabilityDao().getStockAvailabilityByUserName(TestBackend.USER)));

        // a second download replaces the indent items and resolutions, as it does the other tables
        UserSteps.downloadAll(backend);
        assertEquals(4, count(LoadContext.getResolutionDao().getResolutions()));
        assertEquals(2, count(LoadContext.getIndentComponentListDao().getAllIndentComponentLists()));
    }

    @Test
    public void eachTileDownloadsItsTableWithItsToast() throws Exception {
        AdminDownloads_Activity admin = backend.launch(AdminDownloads_Activity.class, null);
        Object[][] tiles = {
                {"Downloaded succesfully", 3, (Callable<List<?>>) () -> LoadContext.getCustomersDao().getAllCustomers()},
                {"ProductTypes Downloaded succesfully", 2, (Callable<List<?>>) () -> LoadContext.getProductTypesDao().getProductTypes()},
                {"AllModelse Downloaded succesfully", 3, (Callable<List<?>>) () -> LoadContext.getAllModelsDao().getAllModels()},
                {"statusTypes Downloaded succesfully", 3, (Callable<List<?>>) () -> LoadContext.getStatusTypesDao().getStatusTypes()},
                {"SparesTypes Downloaded succesfully", 6, (Callable<List<?>>) () -> LoadContext.getSapresDao().getSpares()},
                {"Warrantymodes Downloaded succesfully", 2, (Callable<List<?>>) () -> LoadContext.getWarrantyModesDao().getAllWarrantyModes()},
                {"ReportedIssue Downloaded succesfully", 5, (Callable<List<?>>) () -> LoadContext.getReportedIssues_NamesDao().getAllReportedIssues_Names()},
                {"Branches Downloaded succesfully", 2, (Callable<List<?>>) () -> LoadContext.getBranchesDao().getBranches()},
                {"Assignments Data Downloaded successfully ", 2, (Callable<List<?>>) () -> LoadContext.getAssignmentDao().getAssignments()},
                {"ProblemObserved Downloaded succesfully", 4, (Callable<List<?>>) () -> LoadContext.getProblemObservedDao().getProblemObserved()},
                {"IndentList Downloaded succesfully", 2, (Callable<List<?>>) () -> LoadContext.getIndentComponentListDao().getAllIndentComponentLists()},
        };
        for (int tile = 0; tile < tiles.length; tile++) {
            Callable<List<?>> table = (Callable<List<?>>) tiles[tile][2];
            assertEquals("tile " + tile + " before", 0, count(table.call()));
            int toasts = ShadowToast.shownToastCount();
            UserSteps.tapTile(admin, tile);
            TestBackend.waitFor(() -> ShadowToast.shownToastCount() > toasts);
            assertEquals(tiles[tile][0], ShadowToast.getTextOfLatestToast());
            assertEquals("tile " + tile, tiles[tile][1], count(table.call()));
        }
        assertEquals("MR00001", LoadContext.getIndent_listDao().getTotalIndent_List().get(0).getMrRefNo());
    }
}
