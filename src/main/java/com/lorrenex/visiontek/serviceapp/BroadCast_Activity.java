/*
 * Lets the user pick a notification subject from a spinner and shows its stored body in the
 * message box. onCreate loads saved notifications, fills a subject-to-body map and a sorted
 * subject list headed by a placeholder, and binds that list to the spinner's adapter. The
 * broadcast button runs an AsyncTask that downloads notifications and replaces the stored ones. It
 * then rebuilds the subject list in place and refreshes the adapter. The map and the list are
 * shared between onCreate, the selection listener and the task.
 */
package com.lorrenex.visiontek.serviceapp;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.lorrenex.visiontek.serviceapp.domain.NotificationList;
import com.lorrenex.visiontek.serviceapp.jsonparsers.NotificationListJsonParser;
import com.lorrenex.visiontek.serviceapp.service.LoadContext;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BroadCast_Activity extends Activity{

	Button back,start,next, broadCast;
	Spinner subject;
	EditText message;
	Context context;
	List<NotificationList> allNotificationList = null;
	private ProgressDialog myProgressDialog;
	public AsyncTask<Void, Void, List<NotificationList>> notificationListTask;
	/**
	 * Keyed by subject, so with duplicate subjects the body of the last one wins; entries are only
	 * ever added, never removed.
	 */
	Map<String,String> subjectWiseMessage = new HashMap<>();
	/**
	 * Backs dataAdapter directly, so changes to it followed by notifyDataSetChanged change what
	 * the spinner shows.
	 */
	List<String> notificationSubjctList = new ArrayList<>();
	ArrayAdapter<String> dataAdapter;
	List<NotificationList> notificationList;
	String timeStamp;
	int i;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_broad_cast);
		i =0;

		context = this;
		subject = (Spinner)findViewById(R.id.subject);
		message = (EditText) findViewById(R.id.message);
		broadCast = (Button)findViewById(R.id.broadcast);

		// Each subject maps to its message body; the spinner lists the sorted subjects.
		try {
			notificationList=LoadContext.getNotificationListDao().getAllNotificationList();
			if(notificationList!=null && notificationList.size()>0){
				System.out.println("Data  is presetnt====>");
				for(NotificationList notificationLists:notificationList) {
					subjectWiseMessage.put(notificationLists.getSubject(), notificationLists.getBody());
					notificationSubjctList.add(notificationLists.getSubject());
				}

				Collections.sort(notificationSubjctList);

				// The placeholder goes in after sorting so it stays at index 0; with at least one
				// subject the list then holds two or more entries, which keeps get(1) below in
				// range.
				notificationSubjctList.add(0,"Select Subject");

				System.out.println("notificationSubjctList  is presetnt====>"+notificationSubjctList.get(0)+"    "+notificationSubjctList.get(1));
			}
		}catch(Exception e){
			e.printStackTrace();

		}



		// When nothing was stored, the adapter starts with an empty list and no placeholder.
		dataAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item,notificationSubjctList);

		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		subject.setAdapter(dataAdapter);

		subject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				System.out.println("Comming into subject Spinner:::::::");
				// Selecting the placeholder clears the message; any other subject fills it with
				// that subject's body from the map.
				if(!parent.getItemAtPosition(position).toString().equalsIgnoreCase("Select Subject")) {
					System.out.println("Subject Selected>>>>>>>>>>>>>>>>>>>"+parent.getItemAtPosition(position).toString()+">>>>>>>>>>>>"+subjectWiseMessage.get(parent.getItemAtPosition(position).toString()));
					message.setText(subjectWiseMessage.get(parent.getItemAtPosition(position).toString()));
				}else{
					message.setText("");

				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		broadCast.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try{
					downloadNotifications();
					dataAdapter.notifyDataSetChanged();}catch(Exception e){
					e.printStackTrace();
				}
			}
		});
		back = (Button)findViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

	}


	public void downloadNotifications(){
		// The pattern holds no pattern letters, so format returns the pattern text itself and the
		// current time does not affect timeStamp.
		timeStamp = new SimpleDateFormat("2015-04-07%2000:00:00").format(new Date());

		notificationListTask= new AsyncTask<Void, Void, List<NotificationList>>() {
			List<NotificationList> notificationList;
			@Override
			protected List<NotificationList> doInBackground(Void... params) {
				try{
					notificationList= new NotificationListJsonParser(timeStamp).getData();
					if(notificationList!=null && notificationList.size()>0) {
						System.out.println("Saving notificationList");
						// Stored notifications are cleared only once a non-empty list has been
						// fetched, so a failed or empty download keeps the old ones.
						LoadContext.getDatabaseHelper().clearNotificationListData();
						for (NotificationList notification : notificationList) {
							// Each saved notification is stamped with today's date in yyyy.MM.dd
							// form before insertion.
							notification.setDate(new SimpleDateFormat("yyyy.MM.dd").format(new Date()).toString());
							LoadContext.getNotificationListDao().insert(notification);
						}
					}
				}catch(Exception e){
					e.printStackTrace();
					// On any failure null is returned, which onPostExecute reports as No Data
					// Found.
					notificationList = null;
				}
				return notificationList;
			}
			@Override
			protected void onPreExecute() {
				super.onPreExecute();

				if (myProgressDialog != null){
					myProgressDialog = null;
				}
				myProgressDialog = new ProgressDialog(context);
				myProgressDialog.setMessage("Getting data from server...");
				myProgressDialog.setCancelable(false);
				myProgressDialog.setCanceledOnTouchOutside(false);
				myProgressDialog.show();
			}
			@Override
			protected void onPostExecute(
					List<NotificationList> result) {
				super.onPostExecute(result);
				// Results are applied only if the dialog is still showing.
				if (myProgressDialog != null && myProgressDialog.isShowing()) {
					myProgressDialog.dismiss();
					if(result!=null && result.size()>0) {
						try{
							System.out.println("Data  is presetnt====>");
							// The list is cleared but the map is not, so subjects missing from the
							// new download leave the spinner yet stay in the map; the placeholder
							// is re-added after sorting.
							notificationSubjctList.clear();
							for (NotificationList notificationList : result) {
								subjectWiseMessage.put(notificationList.getSubject(), notificationList.getBody());
								notificationSubjctList.add(notificationList.getSubject());
							}
							Collections.sort(notificationSubjctList);
							notificationSubjctList.add(0,"Select Subject");
							System.out.println("notificationSubjctList  is presetnt====>"+notificationSubjctList.get(0)+"    "+notificationSubjctList.get(1));
						}catch(Exception e){
							e.printStackTrace();
						}

						dataAdapter.notifyDataSetChanged();
						Toast.makeText(getApplicationContext(), "Data downloaded Successfully", Toast.LENGTH_LONG).show();
					}else {
						Toast.makeText(getApplicationContext(), "No Data Found", Toast.LENGTH_LONG).show();
					}

				}
			}
		};
		notificationListTask.execute();
	}

	private boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager
				= (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}
}
