/*
 * Downloads the current user's service tickets in the background and refreshes the local database
 * with them. run() checks for a connected network, then posts downloadTickets to the main thread.
 * There an AsyncTask shows a blocking progress dialog, fetches assignments through
 * AssignmentJsonParser, and replaces each stored ticket and its reported issues. The dialog is
 * dismissed when the task finishes.
 */
package com.lorrenex.visiontek.serviceapp.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.lorrenex.visiontek.serviceapp.domain.Assignments;
import com.lorrenex.visiontek.serviceapp.domain.ReportedIssue;
import com.lorrenex.visiontek.serviceapp.jsonparsers.AssignmentJsonParser;
import com.lorrenex.visiontek.serviceapp.service.LoadContext;

import java.text.SimpleDateFormat;
import java.util.List;

class DownloadTicketPeriodicClass implements Runnable {
	private Context context;
	private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
	String tenant;


	public DownloadTicketPeriodicClass(Context context, String tenant) {
		this.context = context;
		this.tenant = tenant;
	}

	@Override
	public void run() {
		System.out.println("***********************THREAD STARTED*****************************");
		if (isNetworkAvailable()) {

			// AsyncTask.execute has to be called on the main thread, and onPreExecute builds the
			// ProgressDialog on the calling thread, so the work is posted to the main looper.
			new Handler(Looper.getMainLooper()).post(this::downloadTickets);

		} else {
			System.err.println("No Network Available......");
		}
	}

	private boolean isNetworkAvailable() {
		ConnectivityManager conn = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = conn.getActiveNetworkInfo();
		// With no active network the result is null, which counts as offline just like a network
		// that is present but not connected.
		return networkInfo != null && networkInfo.isConnected();
	}

	public void downloadTickets() {
		// With a null or empty user name nothing is fetched and no dialog appears.
		if (DeviceUses.getUserName() != null
				&& !DeviceUses.getUserName().isEmpty()) {
			AsyncTask<Void, Void, List<Assignments>> assignmentInformationTask = new AsyncTask<Void, Void, List<Assignments>>() {
				private ProgressDialog myProgressDialog;

				List<Assignments> assignments = null;

				@Override
				protected List<Assignments> doInBackground(Void... params) {
					try {
						AssignmentJsonParser parser = new AssignmentJsonParser(
								DeviceUses.getUserName());
						assignments = parser.getData();
						List<ReportedIssue> reportedIssueses;
						// A null or empty download leaves the database unchanged.
						if (assignments != null && assignments.size() > 0) {
							for (Assignments as : assignments) {
								// replace any locally stored copy of the ticket, including its issues
								Assignments assignmentsT = LoadContext
										.getAssignmentDao()
										.getAssignmentsByTicketNo(
												as.getTicketNo());
								// An existing ticket with the same number is removed first, its
								// issues and then the assignment, so a ticket downloaded twice
								// ends up stored once. Either branch then inserts the downloaded
								// issues.
								if (assignmentsT != null) {
									List<ReportedIssue> riss = assignmentsT
											.getReportedIssue();
									if (riss != null) {
										for (ReportedIssue ris : riss) {
											LoadContext.getReportedIssueDao()
													.delete(ris);
										}
									}
									LoadContext.getAssignmentDao().delete(
											assignmentsT);
									LoadContext.getAssignmentDao().insert(as);
								} else {
									LoadContext.getAssignmentDao().insert(as);
								}
								if (as.getReportedIssue() != null
										&& as.getReportedIssue().size() > 0) {
									reportedIssueses = as.getReportedIssue();
									for (ReportedIssue ri : reportedIssueses) {
										LoadContext.getReportedIssueDao()
												.insert(ri);
									}
								}
							}
						}
					} catch (Exception e) {
						// Any parser or DAO exception stops the loop. Rows already written stay,
						// and the list is still returned, or null if the parser failed.
						e.printStackTrace();

					}
					return assignments;
				}

				@Override
				protected void onPreExecute() {
					super.onPreExecute();
					if (myProgressDialog != null) {
						myProgressDialog = null;
					}
					myProgressDialog = new ProgressDialog(context);
					myProgressDialog
							.setMessage("Getting Tickets from server...");
					myProgressDialog.setCancelable(false);
					myProgressDialog.setCanceledOnTouchOutside(false);
					myProgressDialog.show();
				}

				@Override
				protected void onPostExecute(List<Assignments> result) {
					super.onPostExecute(result);
					// onPostExecute runs on the main thread even after a caught exception, so the
					// dialog is always closed.
					if (myProgressDialog != null && myProgressDialog.isShowing()) {
						myProgressDialog.dismiss();
					}
				}
			};
			assignmentInformationTask.execute();
		}
	}
}
