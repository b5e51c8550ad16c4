package com.lorrenex.visiontek.serviceapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.provider.Settings;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;

import com.lorrenex.visiontek.serviceapp.service.LoadContext;
import com.lorrenex.visiontek.serviceapp.util.BackgroundRuns;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    @Rule
    public TestBackend backend = new TestBackend();

    private static String text(FeedBack_Activity screen, int id) {
        return ((EditText) screen.findViewById(id)).getText().toString();
    }

    /** Customer (contact and locality fill in), product type, model, the feedback. */
    private static void fill(FeedBack_Activity screen, String customer, String product, String model, String feedback) {
        UserSteps.pick((AutoCompleteTextView) screen.findViewById(R.id.name), customer);
        UserSteps.select((Spinner) screen.findViewById(R.id.productS), product);
        UserSteps.select((Spinner) screen.findViewById(R.id.modelTS), model);
        ((EditText) screen.findViewById(R.id.feedback)).setText(feedback);
    }

    private static void next(FeedBack_Activity screen) throws Exception {
        screen.findViewById(R.id.go).performClick();
        TestBackend.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(HomePage_Activity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void feedbackIsSavedAndPostedWithTheDeviceIdAsMachineId() throws Exception {
        UserSteps.downloadAll(backend);
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "f00dcafe");
        Login_Activity login = backend.launch(Login_Activity.class, null);
        ((EditText) login.findViewById(R.id.User_Name)).setText(TestBackend.USER);
        ((EditText) login.findViewById(R.id.password)).setText("pass123");
        login.findViewById(R.id.login).performClick();
        TestBackend.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        HomePage_Activity home = (HomePage_Activity) backend.launchNext(login);
        UserSteps.tapTile(home, 5);
        FeedBack_Activity feedback = (FeedBack_Activity) backend.launchNext(home);

        fill(feedback, "Lakshmi Medicals", "POS Terminal", "VT-POS 9200", "Printer repaired the same day");
        assertEquals("9866123456", text(feedback, R.id.customer_name));
        assertEquals("Kukatpally", text(feedback, R.id.location));
        next(feedback);
        assertEquals("FeedBack Data Uploaded Successfully", ShadowToast.getTextOfLatestToast());
        assertNull(LoadContext.getFeedBackSavedDataDao().getUnSyncedFeedBackSavedData());
        Map<String, String> posted = backend.server.feedbacks().get(0);
        assertEquals("CUST002", posted.get("customer"));
        assertEquals("9866123456", posted.get("contactPerson"));
        assertEquals("Kukatpally", posted.get("location"));
        assertEquals("VT-POS 9200", posted.get("model"));
        assertEquals("Printer repaired the same day", posted.get("desc"));
        assertEquals("f00dcafe", posted.get("machineId"));
    }

    @Test
    public void feedbackSavedOfflineIsPostedByTheBackgroundSync() throws Exception {
        UserSteps.downloadAll(backend);
        TestBackend.offline();
        FeedBack_Activity feedback = backend.launch(FeedBack_Activity.class, null);
        fill(feedback, "Sri Balaji Stores", "POS Terminal", "VT-POS 9100", "Battery swapped on site");
        next(feedback);
        assertEquals("No Internet!!! / FeedBack Data Saved Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(1, LoadContext.getFeedBackSavedDataDao().getUnSyncedFeedBackSavedData().size());

        BackgroundRuns.syncOnline();
        assertNull(LoadContext.getFeedBackSavedDataDao().getUnSyncedFeedBackSavedData());
        assertEquals("CUST001", backend.server.feedbacks().get(0).get("customer"));
        assertEquals("Battery swapped on site", backend.server.feedbacks().get(0).get("desc"));
    }

    @Test
    public void feedbackWithoutAModelIsNeitherSavedNorSent() throws Exception {
        UserSteps.downloadAll(backend);
        FeedBack_Activity feedback = backend.launch(FeedBack_Activity.class, null);
        fill(feedback, "Sri Balaji Stores", "POS Terminal", "Select", "Battery swapped on site");
        feedback.findViewById(R.id.go).performClick();
        assertEquals("Please Fill All Fields", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(feedback).getNextStartedActivity());
        assertNull(LoadContext.getFeedBackSavedDataDao().getFeedBackSavedData());
    }
}
