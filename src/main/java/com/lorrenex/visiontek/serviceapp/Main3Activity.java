/*
 * Lets a user build a table of replaced spare parts for one ticket, where each row pairs a spare
 * from the device model's spare list with a quantity and a computed total, then passes the rows
 * and their summed charge on to the ticket status screen. onCreate reads the name, ticket number
 * and problem name from the launching intent, shows the warranty mode, wires the three buttons and
 * adds one blank row by clicking add. getItemRow builds each row and keeps that row's chosen
 * values as a ComponentReplaceObject in the row's tag. The next handler reads those tags back,
 * stores them on every matching AllTicketDetails record and starts TicketStatusAndComments. A
 * row's total is price times quantity only when the warranty text equals "Non Warranty", ignoring
 * case; otherwise it is 0.0.
 */
package com.lorrenex.visiontek.serviceapp;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.lorrenex.visiontek.serviceapp.domain.AllTicketDetails;
import com.lorrenex.visiontek.serviceapp.domain.ComponentReplaceObject;
import com.lorrenex.visiontek.serviceapp.domain.Spares;
import com.lorrenex.visiontek.serviceapp.service.LoadContext;
import com.lorrenex.visiontek.serviceapp.util.DeviceUses;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Main3Activity extends AppCompatActivity {
	Context context;
	TableLayout tab;
	/**
	 * Rows currently in the table, in the order they were added. The delete icon removes a row
	 * from here too, so next only reads rows still on screen.
	 */
	List<TableRow> componentReplaceList = new ArrayList<>();
	/**
	 * Rebuilt from the row tags on each next click. The same list object is then set on every
	 * matching ticket record.
	 */
	List<ComponentReplaceObject> componentReplaceObjectsList = new ArrayList<>();
	Button add;
	Button next;
	Button back;
	/**
	 * Quantity choices from the count string array. Each entry must parse as an int, because both
	 * row listeners pass it to Integer.parseInt.
	 */
	private String[] count;
	boolean qntyIsSelected;
	/**
	 * qnty and spareCode are single fields shared by all rows. Each listener overwrites them
	 * before using them.
	 */
	int qnty;
	String name;
	TextView warrentymode;
	String ticketNo;
	String problemName;
	String totalcharge;
	String spareCode;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_component__replace_);

		add = (Button) findViewById(R.id.add);
		next = (Button) findViewById(R.id.next);
		back = (Button) findViewById(R.id.back);
		warrentymode = (TextView) findViewById(R.id.warrentymode);
		componentReplaceList.clear();

		context = this;
		tab = (TableLayout) findViewById(R.id.mytable);

		// Loaded once here and reused by every row's quantity spinner.
		count = getResources().getStringArray(R.array.count);

		name = getIntent().getStringExtra("name");
		ticketNo = getIntent().getStringExtra("ticketNo");
		problemName = getIntent().getStringExtra("problemName");
		// The row listeners compare this displayed text with "Non Warranty" to decide between real
		// prices and 0.0.
		warrentymode.setText(DeviceUses.getWarrenty().toString());
		add.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				try{
					getItemRow();
				}catch (Exception e){
					e.printStackTrace();
				}
			}
		});
		next.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				totalcharge = "0.0"; // the sum of the rows' totals, added up below
				try {
					System.out
							.println("ListSize>>>>>>>>>>>>>>>>");

					// Cleared first so that pressing next again does not add the same rows twice.
					componentReplaceObjectsList.clear();
					List<AllTicketDetails> allTicketDetailsList = LoadContext
							.getAllTicketDetailsDao()
							.getAllTicketDetailsByNameAndTicketNo(name,
									ticketNo);
					System.out
							.println("ListSize>>>>>>>>>>>>>>>>"
									+ allTicketDetailsList.size());
					// clearReplaceObjects runs only when the ticket already has at least one
					// stored detail record.
					if (allTicketDetailsList != null
							&& allTicketDetailsList.size() > 0) {
						LoadContext.getDatabaseHelper()
								.clearReplaceObjects();
						System.out
								.println("Size>>>>>>>>>>>>>>>>"
										+ componentReplaceList.size());
						System.out
								.println("Size1>>>>>>>>>>>>>>>>"
										+ componentReplaceObjectsList.size());
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (componentReplaceList != null
						&& componentReplaceList.size() > 0) {
					try{
						// A row whose tag is still null, because no spare was picked in it, is
						// skipped with a toast. For example, tagged rows with totals "500" and
						// "0.0" give a totalcharge of "500.0".
						for (TableRow rows : componentReplaceList) {
							ComponentReplaceObject replaceObj = (ComponentReplaceObject) rows.getTag();
							if (replaceObj != null) {

								componentReplaceObjectsList.add(replaceObj);
								totalcharge = "" + (Double.parseDouble(totalcharge) + Double.parseDouble(replaceObj.getTotal()));
								System.out
										.println("componentReplaceObjectsList Size1>>>>>>>>>>>>>>>>"
												+ componentReplaceObjectsList.size());
							} else {

								Toast.makeText(getApplicationContext(),
										"No item is Selected", Toast.LENGTH_LONG)
										.show();

							}

						}
						// If no row had a tag, a toast is shown and the method returns, so the
						// user stays on this screen.
						if (componentReplaceObjectsList != null
								&& componentReplaceObjectsList.size() > 0) {

							List<AllTicketDetails> allTicketDetailsList = LoadContext
									.getAllTicketDetailsDao()
									.getAllTicketDetailsByNameAndTicketNo(name,
											ticketNo);
							if(allTicketDetailsList!= null && allTicketDetailsList.size() > 0){
								for (AllTicketDetails ad : allTicketDetailsList) {

									System.out.println("Comming into getComponentReplaceObjects::::::::>>>>");
									// Every detail record for this name and ticket number gets the
									// same list and is written back through the dao.
									ad.setComponentReplaceObjects(componentReplaceObjectsList);
									LoadContext.getAllTicketDetailsDao().update(ad);
								}
							}


						} else {
							Toast.makeText(getApplicationContext(),
									"Please Select Item", Toast.LENGTH_LONG)
									.show();
							System.out
									.println("Please Select Item");
							return;
						}
					}catch (Exception e){
						e.printStackTrace();
					}


					Intent module4 = new Intent(Main3Activity.this,
							TicketStatusAndComments.class);
					module4.putExtra("name", name);
					module4.putExtra("ticketNo", ticketNo);

					// totalcharge starts at "0.0" on each click, so the "0.0" fallback only
					// applies if it ends up null or empty.
					if(totalcharge!=null && !totalcharge.isEmpty()){
						module4.putExtra("totalcharge", totalcharge);
					}else{
						module4.putExtra("totalcharge","0.0");
					}

					startActivity(module4);

				} else{
					// With no rows at all, the handler still moves on with a totalcharge of "0.0"
					// and only warns with a toast.
					try {
						Toast.makeText(getApplicationContext(),
								"No item is Added", Toast.LENGTH_LONG).show();
						Intent module4 = new Intent(Main3Activity.this,
								TicketStatusAndComments.class);
						module4.putExtra("name", name);
						module4.putExtra("ticketNo", ticketNo);

						if(totalcharge!=null && !totalcharge.isEmpty()){
							module4.putExtra("totalcharge", totalcharge);
						}else{
							module4.putExtra("totalcharge","0.0");
						}

						startActivity(module4);
					} catch (Exception e) {
						e.printStackTrace();
					}

				}

			}
		});

		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		// Shows one blank row at start so the user does not have to tap add first.
		add.performClick();

	}
	/**
	 * Inflates one row, fills its dropdown from the spares of the current model, wires its
	 * listeners, and appends it both to componentReplaceList and to the table. The price and name
	 * maps are local, so each row carries its own copy from the time it was built.
	 */
	public void getItemRow() {
		final List<String> spares_Names = new ArrayList<String>();
		final List<String> spare_Codes = new ArrayList<String>();
		final Map<String,Integer> sparesAndprices = new HashMap<>();
		final Map<String,String> spareNameBySpareCode= new HashMap<>();
		final View raw = getLayoutInflater().inflate(
				R.layout.activity_component__replace_row, null);

		final TableRow tr = new TableRow(context);

		try {
			// Spares are loaded only when a model number is set. Without one, the row's dropdown
			// stays empty.
			if (DeviceUses.getModelNo()!=null && !DeviceUses.getModelNo().isEmpty()){
				System.out.println("DeviceUses.getModelNo():::" + DeviceUses.getModelNo());
				List<Spares> spareList = LoadContext.getSapresDao().getSparesByProductModel(DeviceUses.getModelNo());
				if (spareList != null && spareList.size() > 0) {
					for (Spares spare : spareList) {
						// A spare with code "S12" and name "Battery" appears as "S12(Battery)".
						// The item click later splits this back to "S12" to look up the price and
						// the name.
						spare_Codes .add(spare.getCode()+"("+spare.getName()+")");
						spares_Names.add(spare.getName());
						sparesAndprices.put(spare.getCode(), spare.getPrice());
						spareNameBySpareCode.put(spare.getCode(), spare.getName());
					}
				}
				else {
					Toast.makeText(getApplicationContext(),"Please download spares",Toast.LENGTH_LONG).show();
				}
			}

			// Sorting the display strings puts the dropdown in code order.
			Collections.sort(spare_Codes);

			spares_Names.add(0, "Select");
		}catch (Exception e){
			e.printStackTrace();
		}
		final AutoCompleteTextView items = (AutoCompleteTextView) raw.findViewById(R.id.description);
		final Spinner quantity = (Spinner) raw.findViewById(R.id.quantity);
		final TextView total = (TextView) raw.findViewById(R.id.price);

		final ImageView deleteRow = (ImageView) raw.findViewById(R.id.deleterow);
		final ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, spare_Codes);

		items.setAdapter(dataAdapter);
		items.setThreshold(0);
		items.setTextColor(Color.BLACK);
		// Opens the full suggestion list on touch, so the user can pick a spare without typing.
		// Returning false lets the touch go on to normal handling, so the field still takes focus
		// and typing.
		items.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				items.showDropDown();
				return false;
			}
		});

		

		ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, count);
		dataAdapter1
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		quantity.setAdapter(dataAdapter1);

		// Removing the row from both the table and componentReplaceList keeps the next handler
		// from reading a deleted row's tag.
		deleteRow.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				tab.removeView(tr);
				componentReplaceList.remove(tr);
			}
		});
		total.setText("0.0");
		items.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				// Each pick resets the total, then reads the quantity currently shown in this
				// row's spinner.
				total.setText("0.0");
				qnty = Integer.parseInt(quantity.getSelectedItem().toString()); // the row's own quantity
				spareCode="";
				if(! adapterView.getItemAtPosition(i).toString().equalsIgnoreCase("Select")){

					// entries read "code(name)"; keep only the code
					spareCode = adapterView.getItemAtPosition(i).toString().split("\\(")[0];
					System.out.println("SpareName=====>"+spareCode);
					System.out.println("Total=====>"+total.getText());
					ComponentReplaceObject componentReplaceObject = new ComponentReplaceObject();
					if (warrentymode.getText().toString()!=null && ! warrentymode.getText().toString().isEmpty()
							&& warrentymode.getText().toString().equalsIgnoreCase("Non Warranty")){
						try{
							// The price map holds Integer values, so the total is a whole number.
							// For example, price 250 with quantity 2 shows "500".
							total.setText(""+ (sparesAndprices.get(spareCode) * qnty));
							System.out.println("SparePrice*quantity====>> " + (sparesAndprices.get(spareCode) * qnty));
							System.out.println("TotalAfterSetting=====>" + total.getText());
							// The first pick in a row creates the tag object. Later picks in the
							// same row update that object, keeping the warranty mode, problem name
							// and status type set the first time.
							if (tr.getTag()==null){
								componentReplaceObject.setItemName(spareNameBySpareCode.get(spareCode));
								componentReplaceObject.setQuantity(qnty);
								componentReplaceObject.setTotal(total.getText().toString());
								componentReplaceObject.setWarrentmode(warrentymode.getText().toString());
								componentReplaceObject.setName(problemName);
								componentReplaceObject.setStatusType("Reported Issue");
								componentReplaceObject.setSpareCodes(spareCode);
								tr.setTag(componentReplaceObject);
							}
							else {
								ComponentReplaceObject cro = (ComponentReplaceObject) tr.getTag();
								cro.setItemName(spareNameBySpareCode.get(spareCode));
								cro.setTotal(total.getText().toString());
								cro.setQuantity(qnty);
								cro.setSpareCodes(spareCode);
							}
						}catch (Exception e){
							e.printStackTrace();
						}

					}else {
						// Under warranty the total is always "0.0". The object still records the
						// spare, quantity and warranty mode.
						total.setText("0.0");
						System.out.println("SparePrice*quantity====>> "+(sparesAndprices.get(spareCode)*qnty));
						System.out.println("TotalAfterSetting=====>"+total.getText());
						if (tr.getTag()==null){

							componentReplaceObject.setItemName(spareNameBySpareCode.get(spareCode));
							componentReplaceObject.setQuantity(qnty);
							componentReplaceObject.setTotal(total.getText().toString());
							componentReplaceObject.setWarrentmode(warrentymode.getText().toString());
							componentReplaceObject.setName(problemName);
							componentReplaceObject.setStatusType("Reported Issue");
							componentReplaceObject.setSpareCodes(spareCode);

							tr.setTag(componentReplaceObject);
						}
						else {

							// The total is not rewritten here because under warranty it is already
							// "0.0".
							ComponentReplaceObject cro = (ComponentReplaceObject) tr.getTag();
							cro.setItemName(spareNameBySpareCode.get(spareCode));

							cro.setQuantity(qnty);

							cro.setSpareCodes(spareCode);

						}
					}
				}

			}
		});
		// Until a spare is picked, the row has no tag, so a quantity change only updates qnty and
		// nothing is priced.
		quantity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
				qnty = Integer.parseInt(adapterView.getItemAtPosition(i).toString());
				String rowSpareCode = null;
				if (warrentymode.getText().toString()!=null && ! warrentymode.getText().toString().isEmpty()
						&& warrentymode.getText().toString().equalsIgnoreCase("Non Warranty")){
					ComponentReplaceObject replaceObj = null;
					if (tr.getTag()!=null){
						replaceObj= (ComponentReplaceObject) tr.getTag();
						rowSpareCode = replaceObj.getSpareCodes();
						System.out.println("spareName:::::::"+replaceObj.getSpareCodes());

					}
					if (rowSpareCode!=null && ! rowSpareCode.isEmpty()){
						try{
							System.out.println("sparePrice:::::::"+String.valueOf(sparesAndprices.get(replaceObj.getSpareCodes())));
							System.out.println("---->> "+sparesAndprices.get(replaceObj.getSpareCodes())*qnty);
							// Reprices the row with the new quantity. For example, price 250 with
							// quantity 3 gives "750", which is copied into the tag.
							total.setText(""+sparesAndprices.get(replaceObj.getSpareCodes())*qnty);
							if (tr.getTag()!=null){
								ComponentReplaceObject replaceObject2= (ComponentReplaceObject) tr.getTag();
								replaceObject2.setTotal(total.getText().toString());
								replaceObject2.setQuantity(qnty);
								replaceObject2.setSpareCodes(rowSpareCode);
							}
						}catch (Exception e){
							e.printStackTrace();
						}
					}

				}else {

					ComponentReplaceObject replaceObj = null;
					if (tr.getTag()!=null){
						replaceObj= (ComponentReplaceObject) tr.getTag();
						rowSpareCode = replaceObj.getSpareCodes();
						System.out.println("spareName:::::::"+replaceObj.getItemName());
					}
					// Under warranty the total stays "0.0", but the tag still records the new
					// quantity.
					total.setText("0.0");

					if (tr.getTag()!=null){
						System.out.println("Total :::::::"+replaceObj.getSpareCodes());
						ComponentReplaceObject replaceObject2= (ComponentReplaceObject) tr.getTag();
						replaceObject2.setTotal(total.getText().toString());
						replaceObject2.setQuantity(qnty);
						replaceObject2.setSpareCodes(rowSpareCode);
					}

				}

			}


			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {

			}
		});

		// Adding the row to the list together with the view keeps the list and the table in step
		// for delete and next.
		componentReplaceList.add(tr);

		// The row content fills the width with weight 1, and setMargins adds 10 pixels above and
		// below.
		TableRow.LayoutParams lp = new TableRow.LayoutParams(
				TableLayout.LayoutParams.MATCH_PARENT,
				TableLayout.LayoutParams.WRAP_CONTENT, 1);
		lp.setMargins(0, 10, 0, 10);
		tr.addView(raw, lp);

		tab.addView(tr, new TableLayout.LayoutParams(
				TableLayout.LayoutParams.MATCH_PARENT,
				TableLayout.LayoutParams.WRAP_CONTENT));

	}

}
