/*
 * Starts and stops one repeating background job that runs DownloadTicketPeriodicClass on its own
 * scheduler thread. doBackgroundSync schedules it once, and shutdownAndAwaitTermination stops the
 * scheduler and clears the started flag.
 */
package com.lorrenex.visiontek.serviceapp.util;

import android.content.Context;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class DownloadTicketPeriodicSyncService {

	/**
	 * Static, so all instances share it, while each instance owns its own scheduler.
	 */
	static boolean isBackgroundTaskInitialized = false;
	ScheduledExecutorService scheduler;
	private Context context;
	String tenant;

	public DownloadTicketPeriodicSyncService(Context context) {
		System.out.println("Background task Initializing..."+ isBackgroundTaskInitialized);
		this.context = context;
		System.out.println("Service Initiated..");
		scheduler = Executors.newScheduledThreadPool(1);
	}

	public void doBackgroundSync() {
		if (isBackgroundTaskInitialized == false) {

			Runnable runnableTask = new DownloadTicketPeriodicClass(context,tenant);

			// Minutes: the first run comes 60 minutes after scheduling, then one every 60 minutes.
			int sync = 60;

			int initialDelay = sync;
			int periodicDelay = sync;
			scheduler.scheduleAtFixedRate(runnableTask, initialDelay,periodicDelay, TimeUnit.MINUTES);
			isBackgroundTaskInitialized = true;
			System.out.println("Background service started...");
		}

	}

	public void shutdownAndAwaitTermination() {
		System.out.println("Shutting down Service.....");
		if (isBackgroundTaskInitialized) {
			scheduler.shutdownNow();

			try {
				// Waits up to 5 seconds for a running task to end after the interrupt.
				if (!scheduler.awaitTermination(5, TimeUnit.SECONDS)) {
					scheduler.shutdownNow();
				} else {
					System.out.println("SERVICE IS IN SHUTDOWN STATE...");
					isBackgroundTaskInitialized = false;
				}
			} catch (InterruptedException e) {
				scheduler.shutdownNow();
				Thread.currentThread().interrupt();

			}
			// Cleared on every path through this branch, including a timed-out or interrupted
			// wait.
			isBackgroundTaskInitialized = false;
		}
		System.out.println("SCHEDULER STATE Shutdown "
				+ scheduler.isShutdown());
	}

}
