package com.lorrenex.visiontek.serviceapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lorrenex.visiontek.serviceapp.domain.AllTicketDetails;
import com.lorrenex.visiontek.serviceapp.domain.Assignments;
import com.lorrenex.visiontek.serviceapp.domain.Branches;
import com.lorrenex.visiontek.serviceapp.domain.BusinessDate;
import com.lorrenex.visiontek.serviceapp.domain.ComponentReplaceObject;
import com.lorrenex.visiontek.serviceapp.domain.Customers;
import com.lorrenex.visiontek.serviceapp.domain.FeedBackSavedData;
import com.lorrenex.visiontek.serviceapp.domain.IndentComponentList;
import com.lorrenex.visiontek.serviceapp.domain.IndentData;
import com.lorrenex.visiontek.serviceapp.domain.IndentItemsList;
import com.lorrenex.visiontek.serviceapp.domain.IndentList;
import com.lorrenex.visiontek.serviceapp.domain.ReportedIssue;
import com.lorrenex.visiontek.serviceapp.domain.UpdateTIcketReportedIssues;
import com.lorrenex.visiontek.serviceapp.domain.UpdatedTickets;
import com.lorrenex.visiontek.serviceapp.domain.UploadReportedIssues;
import com.lorrenex.visiontek.serviceapp.domain.UploadTicketDetails;
import com.lorrenex.visiontek.serviceapp.service.LoadContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The data layer as the app opens it: DatabaseHelper through LoadContext.init. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    @Before
    public void openDatabase() {
        LoadContext.init(RuntimeEnvironment.getApplication(), "Visiontek_Service.sqlite");
    }

    private static ReportedIssue issue(String name) {
        ReportedIssue ri = new ReportedIssue();
        ri.setName(name);
        ri.setStatusType("Reported Issue");
        return ri;
    }

    @Test
    public void assignmentKeepsItsReportedIssuesAndUpdateReplacesThem() throws Exception {
        Assignments a = new Assignments();
        a.setTicketNo("T1");
        a.setReportedIssue(new ArrayList<>(Arrays.asList(issue("No display"), issue("Paper jam"))));
        LoadContext.getAssignmentDao().insert(a);

        Assignments read = LoadContext.getAssignmentDao().getAssignmentsByTicketNo("T1");
        assertEquals(2, read.getReportedIssue().size());

        read.setReportedIssue(new ArrayList<>(Arrays.asList(issue("Battery dead"))));
        LoadContext.getAssignmentDao().update(read);
        List<ReportedIssue> issues = LoadContext.getReportedIssueDao().getReportedIssuesById(read.getId());
        assertEquals(1, issues.size());
        assertEquals("Battery dead", issues.get(0).getName());
    }

    @Test
    public void newTicketStaysUnsyncedWithItsSparesUntilMarkedSynched() throws Exception {
        UploadTicketDetails t = new UploadTicketDetails();
        t.setTicketNo("N1");
        t.setNewTicket(true);
        UploadReportedIssues spare = new UploadReportedIssues();
        spare.setSpareCodeByName("SP1");
        spare.setQuantity(2);
        t.setUploadReportedIssues(new ArrayList<>(Arrays.asList(spare)));
        LoadContext.getUploadTicketDetailsDao().insert(t);

        List<UploadTicketDetails> unsynced = LoadContext.getUploadTicketDetailsDao().getUnSyncNewUploadTicketDetails();
        assertEquals(1, unsynced.size());
        assertEquals("SP1", unsynced.get(0).getUploadReportedIssues().get(0).getSpareCodeByName());

        unsynced.get(0).setSynched(true);
        LoadContext.getUploadTicketDetailsDao().update(unsynced.get(0));
        assertNull(LoadContext.getUploadTicketDetailsDao().getUnSyncNewUploadTicketDetails());
    }

    @Test
    public void updatedTicketIsUnsyncedWithItsSpares() throws Exception {
        UpdatedTickets t = new UpdatedTickets();
        t.setTicketNo("U1");
        UpdateTIcketReportedIssues spare = new UpdateTIcketReportedIssues();
        spare.setSpareCodeByName("SP2");
        t.setUpdateTIcketReportedIssues(new ArrayList<>(Arrays.asList(spare)));
        LoadContext.getUpdatedTicketsDao().insert(t);
        UpdatedTickets created = new UpdatedTickets();
        created.setTicketNo("N2");
        created.setNewTicket(true);
        LoadContext.getUpdatedTicketsDao().insert(created);

        List<UpdatedTickets> unsynced = LoadContext.getUpdatedTicketsDao().getUnSyncUpdatedUpdatedTicketsDetails();
        assertEquals(1, unsynced.size());
        assertEquals("SP2", unsynced.get(0).getUpdateTIcketReportedIssues().get(0).getSpareCodeByName());
        List<UpdatedTickets> unsyncedNew = LoadContext.getUpdatedTicketsDao().getUnSyncNewUpdatedTicketsDetails();
        assertEquals(1, unsyncedNew.size());
        assertEquals("N2", unsyncedNew.get(0).getTicketNo());
    }

    @Test
    public void indentIsUnsyncedWithItsItems() throws Exception {
        IndentData indent = new IndentData();
        indent.setIndentItemsLists(new ArrayList<IndentItemsList>());
        IndentItemsList item = new IndentItemsList();
        item.setItem_code("SP3");
        item.setItem_quantity(4);
        indent.getIndentItemsLists().add(item);
        LoadContext.getIndentDataDao().insert(indent);

        List<IndentData> unsynced = LoadContext.getIndentDataDao().getUnSyncIndentData();
        assertEquals(1, unsynced.size());
        assertEquals(4, unsynced.get(0).getIndentItemsLists().get(0).getItem_quantity());
    }

    @Test
    public void deletedBranchAndCustomerAreGone() throws Exception {
        Branches branch = new Branches();
        branch.setName("Hyderabad");
        LoadContext.getBranchesDao().insert(branch);
        Customers customer = new Customers();
        customer.setName("Acme");
        LoadContext.getCustomersDao().insert(customer);

        LoadContext.getBranchesDao().delete(branch);
        LoadContext.getCustomersDao().delete(customer);

        assertTrue(LoadContext.getBranchesDao().getBranches().isEmpty());
        assertNull(LoadContext.getCustomersDao().getAllCustomers());
    }

    private static IndentList indentList(String mrRefNo, String item) {
        IndentList list = new IndentList();
        list.setMrRefNo(mrRefNo);
        IndentComponentList component = new IndentComponentList();
        component.setInventoryItem(item);
        list.setList3(new ArrayList<>(Arrays.asList(component)));
        return list;
    }

    @Test
    public void indentListIsFoundByItsItemName() throws Exception {
        LoadContext.getIndent_listDao().insert(indentList("MR1", "Battery 7.4V 2600mAh"));
        LoadContext.getIndent_listDao().insert(indentList("MR2", "Printer head"));

        assertEquals("MR2", LoadContext.getIndent_listDao().getIndent_ListByIndentListItemName("Printer head").getMrRefNo());
    }

    @Test
    public void ticketDetailsUpdateReplacesItsComponents() throws Exception {
        AllTicketDetails t = new AllTicketDetails();
        t.setCustomer("Acme");
        t.setEmail("a@acme.test");
        LoadContext.getAllTicketDetailsDao().insert(t);
        for (String code : new String[]{"A", "B"}) {
            ComponentReplaceObject c = new ComponentReplaceObject();
            c.setSpareCodes(code);
            t.setComponentReplaceObjects(new ArrayList<>(Arrays.asList(c)));
            LoadContext.getAllTicketDetailsDao().update(t);
        }
        List<AllTicketDetails> all = LoadContext.getAllTicketDetailsDao().getAllTicketDetails();
        assertEquals(1, all.size());
        assertEquals(1, all.get(0).getComponentReplaceObjects().size());
        assertEquals("B", all.get(0).getComponentReplaceObjects().get(0).getSpareCodes());
    }

    @Test
    public void loginOnANewDayClearsSyncedGroupsAndKeepsUnsyncedOnes() throws Exception {
        BusinessDate yesterday = new BusinessDate();
        yesterday.setBusinessDate("2000-01-01");
        LoadContext.getBusinessDateDao().insert(yesterday);
        FeedBackSavedData synced = new FeedBackSavedData();
        synced.setSync(true);
        LoadContext.getFeedBackSavedDataDao().insert(synced);
        IndentData unsyncedIndent = new IndentData();
        LoadContext.getIndentDataDao().insert(unsyncedIndent);
        UpdatedTickets unsyncedUpdate = new UpdatedTickets();
        unsyncedUpdate.setTicketNo("U3");
        LoadContext.getUpdatedTicketsDao().insert(unsyncedUpdate);

        Robolectric.buildActivity(Login_Activity.class).setup();

        assertTrue(LoadContext.getFeedBackSavedDataDao().getFeedBackSavedData() == null
                || LoadContext.getFeedBackSavedDataDao().getFeedBackSavedData().isEmpty());
        assertEquals(1, LoadContext.getIndentDataDao().getTotalIndentData().size());
        assertEquals(1, LoadContext.getUpdatedTicketsDao().getUpdatedTicketsDetails().size());
    }
}
