/*
 * Downloads reference data from the server into the local database when the demo button is tapped,
 * and logs how many branches are already stored when the screen is created. A background task
 * calls each JSON parser in a fixed order, from models through warranty modes, and inserts every
 * returned item through the matching DAO that LoadContext hands out. A progress dialog that cannot
 * be cancelled covers the screen from onPreExecute until onPostExecute dismisses it. The dialog
 * and the task are kept in activity fields so that the task's callbacks and later clicks can reach
 * them.
 */
package com.lorrenex.visiontek.serviceapp;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.lorrenex.visiontek.serviceapp.domain.AllModels;
import com.lorrenex.visiontek.serviceapp.domain.Branches;
import com.lorrenex.visiontek.serviceapp.domain.Customers;
import com.lorrenex.visiontek.serviceapp.domain.NotificationList;
import com.lorrenex.visiontek.serviceapp.domain.ProblemObserved;
import com.lorrenex.visiontek.serviceapp.domain.ProductTypes;
import com.lorrenex.visiontek.serviceapp.domain.Resolution;
import com.lorrenex.visiontek.serviceapp.domain.StatusTypes;
import com.lorrenex.visiontek.serviceapp.domain.StockAvailability;
import com.lorrenex.visiontek.serviceapp.domain.WarrantyModes;
import com.lorrenex.visiontek.serviceapp.jsonparsers.AllModelsJsonParser;
import com.lorrenex.visiontek.serviceapp.jsonparsers.BranchesJsonParser;
import com.lorrenex.visiontek.serviceapp.jsonparsers.CustomerJsonParser;
import com.lorrenex.visiontek.serviceapp.jsonparsers.NotificationListJsonParser;
import com.lorrenex.visiontek.serviceapp.jsonparsers.ProblemObservedJsonParser;
import com.lorrenex.visiontek.serviceapp.jsonparsers.ProductTypesJsonParser;
import com.lorrenex.visiontek.serviceapp.jsonparsers.ResolutionJsonParser;
import com.lorrenex.visiontek.serviceapp.jsonparsers.StatusTypesJsonParser;
import com.lorrenex.visiontek.serviceapp.jsonparsers.StockAvailabilityJsonParser;
import com.lorrenex.visiontek.serviceapp.jsonparsers.WarrantyModesJsonParser;
import com.lorrenex.visiontek.serviceapp.service.LoadContext;
import com.lorrenex.visiontek.serviceapp.util.DeviceUses;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MainActivity extends Activity
{
	/**
	 * Holds the activity itself, set in onCreate; the task's onPreExecute uses it to build the
	 * progress dialog.
	 */
	Context context;
	/**
	 * Kept on the activity so that onPreExecute, which creates it, and onPostExecute, which
	 * dismisses it, both see the same dialog.
	 */
	private ProgressDialog myProgressDialog;
	/**
	 * Refers to the most recent download task; each click replaces it with a new one.
	 */
	AsyncTask<Void, Void, List<AllModels>> jsonTasks;
	Button button;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		context = this;
		
		button=(Button)findViewById(R.id.demo);
		
		// Any exception from the branch lookup, including a null list reaching size(), is only
		// printed, so onCreate still goes on to wire the button.
		try {
			List<Branches> list=LoadContext.getBranchesDao().getBranches();
			System.out.println("Branches size "+list.size());
		}catch(Exception e){
			e.printStackTrace();
		}
		
		button.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				// Each click builds and executes a new download task.
				getAllTasks();
			}
		});
		
		
		
	}
	
	public void getAllTasks()
	{
		jsonTasks=new AsyncTask<Void, Void, List<AllModels>>()
				{
					// These lists hold the results of one run and are read only inside
					// doInBackground.
					List<AllModels> allModelse;
					List<Branches> branches;
					List<Customers>customerse;
					List<NotificationList> notificationList;
					List<ProblemObserved> problemObserveds;
					List<ProductTypes> productTypes;
					List<Resolution> resolutions;
					List<StatusTypes> statusTypes;
					List<StockAvailability> stockAvailabilities;
					List<WarrantyModes> warrantyModes;
					// Downloads all reference data from the server and stores it in the local database
					@Override
					protected List<AllModels> doInBackground(Void... params)
					{
						// A single try covers every download, so an exception in one step skips
						// all later steps, while items already inserted stay in the database.
						try
						{
							allModelse=new AllModelsJsonParser().getData();
							// A null or empty result skips the insert step; otherwise each item is
							// inserted with its own DAO call.
							if(allModelse!=null && allModelse.size()>0){
								for(AllModels allModels:allModelse){
									LoadContext.getAllModelsDao().insert(allModels);
								}
							}
							// Branches, and later stock availability, are requested with the
							// device user name; the other parsers take no argument, apart from the
							// timestamp given to notifications.
							branches=new BranchesJsonParser(DeviceUses.getUserName()).getData();
							System.out.println("Branches Size:::"+(branches!=null ? branches.size() : 0));
							if(branches!=null && branches.size()>0)
							{
								System.out.println("Saving Branche");
								for(Branches branch:branches)
								{
									LoadContext.getBranchesDao().insert(branch);
								}
							}
							customerse=new CustomerJsonParser().getData();
							System.out.println("customerse Size:::"+(customerse!=null ? customerse.size() : 0));
							if(customerse!=null && customerse.size()>0){
								System.out.println("Saving customerse");
								for(Customers branch:customerse)
								{
									LoadContext.getCustomersDao().insert(branch);
								}
							}
							// The current time, formatted as a four-digit year, month and day
							// joined by dots, a space, then the 24-hour hour, minute and second
							// joined by dots, is passed to the notification parser.
							String date=new SimpleDateFormat("yyyy.MM.dd HH.mm.ss").format(new Date());
							
							notificationList=new NotificationListJsonParser(date).getData();
							if(notificationList!=null && notificationList.size()>0){
								System.out.println("Saving notificationList");
								for(NotificationList notification:notificationList)
								{
									LoadContext.getNotificationListDao().insert(notification);
								}
							}
							problemObserveds=new ProblemObservedJsonParser().getData();
							if(problemObserveds!=null && problemObserveds.size()>0){
								System.out.println("Saving problemObserveds");
								for(ProblemObserved branch:problemObserveds)
								{
									LoadContext.getProblemObservedDao().insert(branch);
								}
							}
							productTypes=new ProductTypesJsonParser().getData();
							if(productTypes!=null && productTypes.size()>0){
								System.out.println("Saving productTypes");
								for(ProductTypes branch:productTypes)
								{
									LoadContext.getProductTypesDao().insert(branch);
								}
							}
							resolutions=new ResolutionJsonParser().getData();
							if(resolutions!=null && resolutions.size()>0){
								System.out.println("Saving resolutions");
								for(Resolution resolution:resolutions)
								{
									LoadContext.getResolutionDao().insert(resolution);
								}
							}
							statusTypes=new StatusTypesJsonParser().getData();
							if(statusTypes!=null && statusTypes.size()>0){
								System.out.println("Saving statustypes");
								for(StatusTypes resolution:statusTypes)
								{
									LoadContext.getStatusTypesDao().insert(resolution);
								}
							}					
							stockAvailabilities=new  StockAvailabilityJsonParser(DeviceUses.getUserName()).getData();
							if(stockAvailabilities!=null && stockAvailabilities.size()>0){
								System.out.println("Saving stockAvailabilities");
								for(StockAvailability resolution:stockAvailabilities)
								{
									LoadContext.getStockAvailabilityDao().insert(resolution);
								}
							}
							warrantyModes=new WarrantyModesJsonParser().getData();
							if(warrantyModes!=null && warrantyModes.size()>0){
								System.out.println("Saving warrantyModes");
								for(WarrantyModes resolution:warrantyModes)
								{
									LoadContext.getWarrantyModesDao().insert(resolution);
								}
							}
							
						}catch(Exception e){
							e.printStackTrace();
						}
						// The result is always null; onPostExecute only dismisses the dialog and
						// does not read it.
						return null;
					}
					
					@Override
					protected void onPreExecute()
					{
						super.onPreExecute();
						if(myProgressDialog!=null)
							myProgressDialog = null;

						myProgressDialog = new ProgressDialog(MainActivity.this.context);
						myProgressDialog.setMessage("Getting data from server...");
						// With both cancel paths turned off, neither the back key nor a touch
						// outside closes the dialog, so it stays up until onPostExecute runs.
						myProgressDialog.setCancelable(false);
						myProgressDialog.setCanceledOnTouchOutside(false);
						myProgressDialog.show();
					}
					@Override
					protected void onPostExecute(List<AllModels> result)
					{	
						
						// onPostExecute runs on the UI thread even after a failed download,
						// because doInBackground catches its exceptions. The dialog is dismissed
						// only if it is still showing.
						if(myProgressDialog!=null)
						{
							if(myProgressDialog.isShowing())
							{
								myProgressDialog.dismiss();
							}
						}
					}
				
			};
			jsonTasks.execute();
	}
	
	/**
	 * Appends ".sqlite" to the given name, so "service" becomes "service.sqlite", and initialises
	 * LoadContext with that file name and the activity context.
	 */
	private void openDataBase(String strDBName)
	{
		System.out.println("OpeningDstsBase");
		LoadContext.init(context,strDBName+".sqlite");
		System.out.println("Database opened");
		
	}
}
