/*
 * Shows the assignment screen and, on creation, reads the stored assignments and the current
 * business-date record. getAssignmentsData runs an AsyncTask with three stages. Before it starts,
 * a blocking progress dialog is shown. In the background it fetches the user's assignments through
 * AssignmentJsonParser, clears the database, inserts each assignment with its reported issues and
 * stamps the business date with today. Afterwards it dismisses the dialog and opens the home page
 * when a non-empty list came back. An empty download instead shows a toast and an alert whose
 * button returns to the home page, and the progress dialog field is shared between the task and
 * that alert.
 */
package com.lorrenex.visiontek.serviceapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lorrenex.visiontek.serviceapp.domain.Assignments;
import com.lorrenex.visiontek.serviceapp.domain.BusinessDate;
import com.lorrenex.visiontek.serviceapp.domain.ReportedIssue;
import com.lorrenex.visiontek.serviceapp.jsonparsers.AssignmentJsonParser;
import com.lorrenex.visiontek.serviceapp.service.LoadContext;
import com.lorrenex.visiontek.serviceapp.util.DateFormater;
import com.lorrenex.visiontek.serviceapp.util.DeviceUses;

import java.util.Date;
import java.util.List;

public class AssignmentInformation_Activity extends Activity {
	ImageView imageView;
	Context context;
	/**
	 * Created in onPreExecute and dismissed in onPostExecute or by the alert's button; getAlert
	 * with value 0 relies on onPreExecute having created it first.
	 */
	private ProgressDialog myProgressDialog;
	AsyncTask<Void, Void, List<Assignments>> assignmentInformationTask;
	List<Assignments> asl;
	BusinessDate businessDate;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_assignment_information_);

		imageView = (ImageView) findViewById(R.id.img);

		context = this;
		// A failed read is only printed, and asl and businessDate then stay null.
		try {
			asl = LoadContext.getAssignmentDao().getAssignments();
			businessDate=LoadContext.getBusinessDateDao().getCurrentDayChecker();

		} catch (Exception e) {
			e.printStackTrace();
		}

		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(AssignmentInformation_Activity.this,
						HomePage_Activity.class);
				startActivity(i);
			}
		});

	}


	public void getAssignmentsData() {
		// No task starts when the user name is null or empty, so nothing is downloaded and no
		// dialog appears.
		if (DeviceUses.getUserName() != null
				&& !DeviceUses.getUserName().isEmpty()) {

			assignmentInformationTask = new AsyncTask<Void, Void, List<Assignments>>() {
				List<Assignments> assignments = null;

				@Override
				protected List<Assignments> doInBackground(Void... arg0) {

					try {
						assignments = new AssignmentJsonParser(DeviceUses.getUserName())
								.getData();

						// Only a non-empty result replaces stored data; a null or empty download
						// leaves the database as it was.
						if (assignments != null && assignments.size() > 0) {

							// truncate
							LoadContext.getDatabaseHelper().clearData();
							// Each assignment is inserted before its reported issues, in list
							// order.
							for (Assignments as : assignments) {
								LoadContext.getAssignmentDao().insert(as);

								for (ReportedIssue ri : as.getReportedIssue()) {
									LoadContext.getReportedIssueDao().insert(
											ri);
								}
							}

							try {
								// This local reads the stored record afresh and shadows the field;
								// a failure here is only printed and does not change the returned
								// list, so the user still moves on to the home page.
								BusinessDate businessDate = LoadContext.getBusinessDateDao().getCurrentDayChecker();

								System.out
										.println("Setting Business Date::::::::::::::::");
								businessDate.setBusinessDate(DateFormater.getDateFormat().format(new Date()));
								LoadContext.getBusinessDateDao().update(businessDate);

							} catch (Exception e) {
								e.printStackTrace();
							}
						} else {
							// doInBackground runs off the UI thread, so the toast and the alert
							// are posted to the UI thread.
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									Toast.makeText(
											AssignmentInformation_Activity.this,
											"Please Check InterNet while downLoading Data ",
											Toast.LENGTH_SHORT).show();
									getAlert("No Tickets....", 0);
								}
							});
						}
					} catch (Exception e) {
						e.printStackTrace();
						assignments = null; // not saved: the user is not sent home as if it were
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
					myProgressDialog.setMessage("Getting data from server...");
					myProgressDialog.setCancelable(false);
					myProgressDialog.setCanceledOnTouchOutside(false);
					myProgressDialog.show();
				}

				@Override
				protected void onPostExecute(List<Assignments> result) {
					super.onPostExecute(result);
					if (myProgressDialog != null && myProgressDialog.isShowing()) {
						myProgressDialog.dismiss();
						// The home page opens only when the dialog was still showing and the list
						// is non-empty.
						if (result != null && result.size() > 0) {
							Intent i = new Intent(
									AssignmentInformation_Activity.this,
									HomePage_Activity.class);
							startActivity(i);
						}
					}
				}

			};

			assignmentInformationTask.execute();
		}
	}

	/**
	 * With value 0 the confirm button dismisses the progress dialog and opens the home page; any
	 * other value only closes the alert.
	 */
	public void getAlert(String message, final int value) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		LayoutInflater inflater = getLayoutInflater();
		final View dialogView = inflater.inflate(R.layout.alert_dialouge_for_confirmation, null);
		builder.setView(dialogView);


		Button btn_positive = (Button) dialogView
				.findViewById(R.id.dialog_positive_btn);

		TextView messageTextView = (TextView) dialogView
				.findViewById(R.id.dialog_tv);
		messageTextView.setText(message);
		final AlertDialog dialog = builder.create();

		btn_positive.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (value == 0) {
					myProgressDialog.dismiss();

					Intent i = new Intent(AssignmentInformation_Activity.this,
							HomePage_Activity.class);
					i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP); // the open home screen, not a second one
					startActivity(i);
				}
				dialog.cancel();
			}
		});

		dialog.show();
	}

}
