package com.lorrenex.visiontek.serviceapp.util;

import android.content.Context;

/** One run of each of the home screen's two scheduled jobs (their classes are package-private). */
public class BackgroundRuns {
    /** PeriodicSyncService's run: uploads what was saved offline. */
    public static void sync(Context context) {
        new PeriodicClass(context, null).run();
    }

    /** DownloadTicketPeriodicSyncService's hourly run, on a thread of its own as the scheduler runs it. */
    public static void downloadTickets(Context context) throws InterruptedException {
        Thread scheduler = new Thread(new PeriodicClass1(context, null));
        scheduler.start();
        scheduler.join();
    }
}
