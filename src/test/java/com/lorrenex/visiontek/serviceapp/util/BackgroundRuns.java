package com.lorrenex.visiontek.serviceapp.util;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** One run of each of the home screen's two scheduled jobs (their classes are package-private). */
public class BackgroundRuns {
    /** The network is back and PeriodicSyncService's run uploads what was saved offline. */
    public static void syncOnline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        new PeriodicClass(RuntimeEnvironment.getApplication(), null).run();
    }

    /** DownloadTicketPeriodicSyncService's hourly run, on a thread of its own as the scheduler runs it. */
    public static void downloadTickets(Context context) throws InterruptedException {
        Thread scheduler = new Thread(new DownloadTicketPeriodicClass(context, null));
        scheduler.start();
        scheduler.join();
    }
}
