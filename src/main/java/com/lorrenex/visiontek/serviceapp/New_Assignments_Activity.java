/*
 * Lists the assignments stored in the local database, shows how many there are, and opens the edit
 * screen for a ticket when its row is tapped. onCreate first loads the assignments from
 * LoadContext. getClientList then turns them into row objects in arrayList, which the adapter
 * displays. Both the floating button and the create button open ServiceCall_Activity only when
 * seven reference tables (customers, product types, models, warranty modes, problems observed,
 * reported issue names and spares) all hold data; otherwise they show a toast asking the user to
 * download the data.
 */
package com.lorrenex.visiontek.serviceapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lorrenex.visiontek.serviceapp.adapter.New_Assignments_Adapter;
import com.lorrenex.visiontek.serviceapp.adapter.New_Assignments_DataProvider;
import com.lorrenex.visiontek.serviceapp.domain.AllModels;
import com.lorrenex.visiontek.serviceapp.domain.Assignments;
import com.lorrenex.visiontek.serviceapp.domain.Customers;
import com.lorrenex.visiontek.serviceapp.domain.ProblemObserved;
import com.lorrenex.visiontek.serviceapp.domain.ProductTypes;
import com.lorrenex.visiontek.serviceapp.domain.ReportedIssues_Names;
import com.lorrenex.visiontek.serviceapp.domain.Spares;
import com.lorrenex.visiontek.serviceapp.domain.WarrantyModes;
import com.lorrenex.visiontek.serviceapp.newAsssignment.EditServiceCall_Activity;
import com.lorrenex.visiontek.serviceapp.service.LoadContext;

import java.util.ArrayList;
import java.util.List;

public class New_Assignments_Activity extends Activity {

	ListView listView;
	New_Assignments_Adapter adapter;
	/**
	 * The same list instance is handed to the adapter, so getClientList must fill it before the
	 * adapter is created.
	 */
	ArrayList<New_Assignments_DataProvider> arrayList = new ArrayList<New_Assignments_DataProvider>();
	ImageView backArrowButton;
	Button create;
	TextView openticketsCount;
	FloatingActionButton fab;
	/**
	 * Stays null until onCreate reads the assignments from the database.
	 */
	List<Assignments> assignmentsList = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The whole setup sits in one try, so an exception at any step leaves the later listeners
		// unwired and only prints the stack trace.
		try {
			setContentView(R.layout.ticket_creating_floating_button);

			fab = (FloatingActionButton) findViewById(R.id.fab);
			listView = (ListView) findViewById(R.id.assignments);
			backArrowButton = (ImageView) findViewById(R.id.backimage);
			openticketsCount = (TextView) findViewById(R.id.ticketCount);
			create = (Button) findViewById(R.id.create);

			// Must run before getClientList, which builds the rows from this field.
			assignmentsList = LoadContext.getAssignmentDao().getAssignments();
			getClientList();
			adapter = new New_Assignments_Adapter(this,R.layout.new_assignments_row, arrayList);
			// The count label shows the number of rows, for example "3" for three assignments, and
			// "0" when there are none.
			if (arrayList != null && arrayList.size() > 0)
				openticketsCount.setText(arrayList.size() + "");
			else
				openticketsCount.setText(0 + "");

			listView.setAdapter(adapter);

			listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
			{
				@Override
				public void onItemClick(AdapterView<?> parent, View view,int position, long id)
				{
					view.setSelected(true);
					// Takes the row at the tapped position and passes its ticket number as the
					// string extra "ticketNo" to EditServiceCall_Activity.
					New_Assignments_DataProvider new_assignments_dataProvider = (New_Assignments_DataProvider) adapter .getItem(position);
					if(new_assignments_dataProvider!=null)
					{
						
							Intent i = new Intent(New_Assignments_Activity.this,EditServiceCall_Activity.class);
							i.putExtra("ticketNo", new_assignments_dataProvider.getTicketNo().toString());
							startActivity(i);
					}

					System.out.println("arraySize"+arrayList.size() +"=====>====>"
							+ new_assignments_dataProvider.getCustomer() + "====>"
							+ new_assignments_dataProvider.getModel() + "=====>"
							+ new_assignments_dataProvider.getCity() + "=====>"
							+ new_assignments_dataProvider.getProblem() + "====>"
							+ new_assignments_dataProvider.getTicketNo());
				}
			});

			backArrowButton.setOnClickListener(new View.OnClickListener() 
			{
				@Override
				public void onClick(View v)
				{
					// Closing this activity returns to the screen that started it.
					finish();
				}
			});

			fab.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					// All seven lists must be non-null and non-empty. If, for example, only the
					// spares table is empty, the toast appears and no screen is opened.
					try {
						List<Customers> customerses = LoadContext.getCustomersDao().getAllCustomers();
						List<ProductTypes> productTypeses = LoadContext.getProductTypesDao().getProductTypes();
						List<AllModels> allModelses = LoadContext.getAllModelsDao().getAllModels();
						List<WarrantyModes> warrantyModeses = LoadContext.getWarrantyModesDao().getAllWarrantyModes();
						List<ProblemObserved> problemObserveds = LoadContext.getProblemObservedDao().getProblemObserved();
						List<ReportedIssues_Names> reportedIssues_Nameses = LoadContext.getReportedIssues_NamesDao().getAllReportedIssues_Names();
						List<Spares> spareses = LoadContext.getSapresDao().getSpares();
						if( customerses!=null&&customerses.size()>0
								&& productTypeses!=null&&productTypeses.size()>0
								&& allModelses != null&& allModelses.size() > 0 
								&& warrantyModeses!= null&& warrantyModeses.size() > 0
								&& problemObserveds!=null && problemObserveds.size()>0
								&& reportedIssues_Nameses!=null && reportedIssues_Nameses.size()>0
								&& spareses!=null && spareses.size()>0)
						{
							System.out.println("All data is present::");
							Intent serviceCall = new Intent(New_Assignments_Activity.this, ServiceCall_Activity.class);
							startActivity(serviceCall);
						} 
						else
							Toast.makeText(getApplicationContext(),"Data is not Downloaded Please DownLoade the Data....",Toast.LENGTH_LONG).show();

					}catch(Exception e){
						e.printStackTrace();
					}
				}
			});


			// Runs the same seven-table check as the floating button and opens the same screen.
			create.setOnClickListener(new View.OnClickListener() 
			{
				@Override
				public void onClick(View v)
				{
					try {
						List<Customers> customerses = LoadContext.getCustomersDao().getAllCustomers();
						List<ProductTypes> productTypeses = LoadContext.getProductTypesDao().getProductTypes();
						List<AllModels> allModelses = LoadContext.getAllModelsDao().getAllModels();
						List<WarrantyModes> warrantyModeses = LoadContext.getWarrantyModesDao().getAllWarrantyModes();
						List<ProblemObserved> problemObserveds = LoadContext.getProblemObservedDao().getProblemObserved();
						List<ReportedIssues_Names> reportedIssues_Nameses = LoadContext.getReportedIssues_NamesDao().getAllReportedIssues_Names();
						List<Spares> spareses = LoadContext.getSapresDao().getSpares();
						if( customerses!=null&&customerses.size()>0
								&& productTypeses!=null&&productTypeses.size()>0
								&& allModelses != null&& allModelses.size() > 0 
								&& warrantyModeses!= null&& warrantyModeses.size() > 0
								&& problemObserveds!=null && problemObserveds.size()>0
								&& reportedIssues_Nameses!=null && reportedIssues_Nameses.size()>0
								&& spareses!=null && spareses.size()>0)
						{
							System.out.println("All data is present::");
							Intent serviceCall = new Intent(New_Assignments_Activity.this, ServiceCall_Activity.class);
							startActivity(serviceCall);
						} 
						else
							Toast.makeText(getApplicationContext(),"Data is not Downloaded Please DownLoade the Data....",Toast.LENGTH_LONG).show();

					}catch(Exception e){
						e.printStackTrace();
					}
				}
			});
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}

	}

	/**
	 * Clears arrayList first, so calling it again does not duplicate rows. It then adds one row
	 * per assignment, in list order, built from the customer, model number, ticket number, city
	 * and description.
	 */
	public void getClientList() throws Exception
	{
		try 
		{
			arrayList.clear();
			int count = 1;

			// A null or empty assignment list leaves arrayList empty, so the label shows 0 and the
			// list shows no rows.
			if (assignmentsList != null && assignmentsList.size() > 0) 
			{
				for (Assignments assignments : assignmentsList) 
				{
					New_Assignments_DataProvider new_assignments_dataProvider = new New_Assignments_DataProvider(
							assignments.getCustomer(),
							assignments.getModelNo(),
							assignments.getTicketNo(),
							assignments.getCity(),
							assignments.getDescription());

					arrayList.add(new_assignments_dataProvider);
					count++;

				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
