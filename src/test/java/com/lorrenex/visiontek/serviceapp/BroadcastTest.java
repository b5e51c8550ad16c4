package com.lorrenex.visiontek.serviceapp;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.Spinner;

import com.lorrenex.visiontek.serviceapp.service.LoadContext;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BroadcastTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void buttonDownloadsTheNotificationsAndASubjectShowsItsMessage() throws Exception {
        HomePage_Activity home = backend.launch(HomePage_Activity.class, null);
        UserSteps.tapTile(home, 2);
        BroadCast_Activity broadcast = (BroadCast_Activity) backend.launchNext(home);
        Spinner subject = (Spinner) broadcast.findViewById(R.id.subject);
        assertEquals(0, subject.getCount());

        broadcast.findViewById(R.id.broadcast).performClick();
        TestBackend.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Data downloaded Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(2, LoadContext.getNotificationListDao().getAllNotificationList().size());
        assertEquals(3, subject.getCount());
        assertEquals("Select Subject", subject.getItemAtPosition(0));

        UserSteps.select(subject, "Service Meet");
        assertEquals("All engineers to attend the monthly service meet on Saturday at 10 AM.",
                ((EditText) broadcast.findViewById(R.id.message)).getText().toString());
    }
}
