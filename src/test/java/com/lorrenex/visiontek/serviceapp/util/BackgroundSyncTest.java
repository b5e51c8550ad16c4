package com.lorrenex.visiontek.serviceapp.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lorrenex.visiontek.serviceapp.TestBackend;
import com.lorrenex.visiontek.serviceapp.domain.FeedBackSavedData;
import com.lorrenex.visiontek.serviceapp.domain.IndentData;
import com.lorrenex.visiontek.serviceapp.domain.IndentItemsList;
import com.lorrenex.visiontek.serviceapp.domain.ReceivedStockUploadObject;
import com.lorrenex.visiontek.serviceapp.domain.ReverseIndentData;
import com.lorrenex.visiontek.serviceapp.domain.ReverseIndentDataList;
import com.lorrenex.visiontek.serviceapp.domain.UpdatedTickets;
import com.lorrenex.visiontek.serviceapp.domain.UploadReportedIssues;
import com.lorrenex.visiontek.serviceapp.domain.UploadTicketDetails;
import com.lorrenex.visiontek.serviceapp.service.LoadContext;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class BackgroundSyncTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void oneRunPostsEverythingSavedOffline() throws Exception {
        UploadTicketDetails created = new UploadTicketDetails();
        created.setTicketNo("NEW1");
        created.setTicketStatu("OPEN");
        created.setNewTicket(true);
        UploadReportedIssues spare = new UploadReportedIssues();
        spare.setSpareCodeByName("SP002");
        spare.setQuantity(1);
        spare.setTotal("650");
        created.setUploadReportedIssues(new ArrayList<>(Arrays.asList(spare)));
        LoadContext.getUploadTicketDetailsDao().insert(created);

        UpdatedTickets updated = new UpdatedTickets();
        updated.setTicketNo("VT24050001");
        updated.setTicketStatu("CLOSE");
        updated.setClosedStatus(true);
        LoadContext.getUpdatedTicketsDao().insert(updated);

        IndentData indent = new IndentData();
        IndentItemsList item = new IndentItemsList();
        item.setItem_code("SP001");
        item.setItem_name("Battery 7.4V 2600mAh");
        item.setItem_quantity(2);
        item.setWarrenatyMode("Warranty");
        indent.setIndentItemsLists(new ArrayList<>(Arrays.asList(item)));
        LoadContext.getIndentDataDao().insert(indent);

        ReverseIndentData reverse = new ReverseIndentData();
        reverse.setProductCategory("HYD01");
        ReverseIndentDataList back = new ReverseIndentDataList();
        back.setItem_code("SP002");
        back.setItem_quantity(1);
        reverse.setReverseIndentDataLists(new ArrayList<>(Arrays.asList(back)));
        LoadContext.getReverseIndentDataDao().insert(reverse);

        FeedBackSavedData feedback = new FeedBackSavedData();
        feedback.setFeedBack("Quick service");
        feedback.setCustomerCode("CUST001");
        LoadContext.getFeedBackSavedDataDao().insert(feedback);

        ReceivedStockUploadObject received = new ReceivedStockUploadObject();
        received.setItemCode("SP004");
        received.setReceivedQuantity(5);
        received.setReferenceNo("MR00001");
        LoadContext.getReceivedStockUploadObjectDao().insert(received);

        new PeriodicClass(RuntimeEnvironment.getApplication(), null).run();

        Map<String, Map<String, String>> tickets = backend.server.tickets();
        assertEquals("OPEN", tickets.get("NEW1").get("ticketStatus"));
        assertEquals("SP002", backend.server.ticketSpares().get("NEW1").get(0).get("code"));
        assertEquals("CLOSE", tickets.get("VT24050001").get("ticketStatus"));
        assertEquals(2, backend.server.indents(TestBackend.USER).size());
        assertEquals("HYD01", backend.server.indentReturns().get(0).get("returnsToBranch"));
        assertEquals("Quick service", backend.server.feedbacks().get(0).get("desc"));
        assertTrue(backend.server.stock(TestBackend.USER).toString().contains("currentQty=6"));

        assertNull(LoadContext.getUploadTicketDetailsDao().getUnSyncNewUploadTicketDetails());
        assertNull(LoadContext.getUpdatedTicketsDao().getUnSyncUpdatedUpdatedTicketsDetails());
        assertNull(LoadContext.getIndentDataDao().getUnSyncIndentData());
        assertNull(LoadContext.getReverseIndentDataDao().getUnSyncReverseIndentData());
        assertNull(LoadContext.getFeedBackSavedDataDao().getUnSyncedFeedBackSavedData());
        assertNull(LoadContext.getReceivedStockUploadObjectDao().unSyncReceivedStockUploadData());
    }
}
