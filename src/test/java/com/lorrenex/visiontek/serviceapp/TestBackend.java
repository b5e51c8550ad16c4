package com.lorrenex.visiontek.serviceapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.lorrenex.visiontek.crmstub.CrmStubServer;
import com.lorrenex.visiontek.serviceapp.service.LoadContext;
import com.lorrenex.visiontek.serviceapp.util.DeviceUses;
import com.lorrenex.visiontek.serviceapp.util.URLUtil;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.net.URL;
import java.util.concurrent.Callable;

/** Test rule: the back-end stand-in on the configured address, the app's URLs and database, the engineer logged in. */
public class TestBackend extends ExternalResource {
    public static final String USER = "engineer1";
    public CrmStubServer server;
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Override
    protected void before() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        URLUtil.init(app);
        server = CrmStubServer.start(new URL(URLUtil.SERVER_URL).getPort());
        LoadContext.init(app, "Visiontek_Service.sqlite");
        DeviceUses.setUserName(USER);
    }

    @Override
    protected void after() {
        for (ActivityController<?> c : started) {
            c.pause().stop().destroy(); // stops the home screen's background sync
        }
        server.stop();
    }

    /** Starts a screen as the app does (launched, visible); it is destroyed after the test. */
    public <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        started.add(c);
        return c.get();
    }

    /** Starts the screen that the given one asked for with startActivity. */
    public Activity launchNext(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            return launch(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static void offline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    /** Runs the main looper until the background work (AsyncTasks) makes the condition true. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting");
    }

    /** The screen launched last, as it is now: a screen that recreate()s itself is a new instance. */
    public Activity shown() {
        return started.get(started.size() - 1).get();
    }
}
