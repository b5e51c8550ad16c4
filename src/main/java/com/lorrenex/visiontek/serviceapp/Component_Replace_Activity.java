/*
 * Builds a table of spare-part rows for the current device model and, on "next", saves the chosen
 * parts and forwards their summed charge. Each row is a TableRow with a spare spinner, a quantity
 * spinner and a total label. Its tag is a ComponentReplaceObject that the spinner listeners create
 * and update only when the warranty label reads "Non Warranty". The "next" handler reads the tags
 * of every row in componentReplaceList, inserts each one through the DAO, and passes the total as
 * the "totalcharge" extra to TicketStatusAndComments. One row is added automatically when the
 * screen opens.
 */
package com.lorrenex.visiontek.serviceapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.lorrenex.visiontek.serviceapp.domain.ComponentReplaceObject;
import com.lorrenex.visiontek.serviceapp.domain.Spares;
import com.lorrenex.visiontek.serviceapp.service.LoadContext;
import com.lorrenex.visiontek.serviceapp.util.DeviceUses;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Component_Replace_Activity extends Activity {

	Button add,next,back;
	/**
	 * Every row ever added, in order; the "next" handler walks this list rather than the
	 * TableLayout's children.
	 */
	List<TableRow> componentReplaceList;
	TextView warrentymode;
	/**
	 * spareName and qnty are shared by all rows, so each holds whatever value the last listener of
	 * any row wrote.
	 */
	String spareName,totalCharge;
	Context context;
	TableLayout tab;
	TableRow tr;
	int qnty;
	boolean qntyIsSelected;
	private String[] count;
	
	
	public Component_Replace_Activity()
	{
		// Created here so the list exists before onCreate adds the first row.
		componentReplaceList = new ArrayList<TableRow>();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_component__replace_);
		
		add = (Button) findViewById(R.id.add);
		next = (Button) findViewById(R.id.next);
		back = (Button) findViewById(R.id.back);
		warrentymode = (TextView) findViewById(R.id.warrentymode);
		context = this;
		
		tab=(TableLayout)findViewById(R.id.mytable);
		count = getResources().getStringArray(R.array.count);
		
		
		warrentymode.setText(DeviceUses.getWarrenty());
		add.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				getItemRow();
			}
		});
		System.out.println("giving automatic add click:::::::::::");
		// Runs getItemRow synchronously, so the screen opens with one empty row; it must follow
		// the listener registration above.
		add.performClick();
		
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		
		next.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Nothing happens unless at least one row was added.
				if(componentReplaceList!= null && componentReplaceList.size() > 0 )
				{
					totalCharge = "0.0"; // the sum of the rows' totals, added up below
					for(TableRow tr : componentReplaceList)
					{
						ComponentReplaceObject componentReplaceObj = (ComponentReplaceObject) tr.getTag();
						if(componentReplaceObj == null)
						{
							continue; // no spare chosen in this row (and none is kept in warranty mode)
						}
						// The running sum is kept as a string and reparsed each time; for row
						// totals "300" and "150" it goes "0.0" to "300.0" to "450.0".
						totalCharge = "" + (Double.parseDouble(totalCharge) + Double.parseDouble(componentReplaceObj.getTotal()));
						
						System.out.println("item name===>"+componentReplaceObj.getItemName());
						System.out.println("quantity===>"+componentReplaceObj.getQuantity());
						System.out.println("warrenty===>"+componentReplaceObj.getWarrentmode());
						System.out.println("total===>"+componentReplaceObj.getTotal());
						
						// A failed insert is only printed, so later rows are still saved and
						// navigation still happens, and that row's total is already in the sum.
						try {
							LoadContext.getComponentReplaceObjectDao().insert(componentReplaceObj);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					
					Intent it = new Intent(Component_Replace_Activity.this,TicketStatusAndComments.class);
					it.putExtra("totalcharge", totalCharge);
					startActivity(it);
				}
				
			}
		});
	
	}

	/**
	 * Builds one row: it loads spare names and prices for the model, fills both spinners, wires
	 * their listeners to keep the row's tag and total label in step, then registers and attaches
	 * the row.
	 */
	public void getItemRow()
	{
		List<String> spares_Names = new ArrayList<String>();
		// Keyed by spare name; if two spares share a name, the later price wins while the name
		// appears twice in the list.
		Map<String, Integer> sparesAndprices = new HashMap<String, Integer>();
		// Inflated without a parent; it is attached to the TableRow at the end of this method.
		final View roeView = getLayoutInflater().inflate(R.layout.activity_component__replace_row, null);
		
		final TableRow tr = new TableRow(context);
		try {
			
			// Without a model number, no spares are loaded and the spinner offers only the
			// placeholder.
			if(DeviceUses.getModelNo()!=null && !DeviceUses.getModelNo().isEmpty())
			{
				System.out.println("DeviceUses.getModelNo():::"+DeviceUses.getModelNo());
				List<Spares> sparesByProductModel = LoadContext.getSapresDao().getSparesByProductModel(DeviceUses.getModelNo());
				System.out.println("sparesByProductModel Size:::"+ sparesByProductModel.size());
				
				if(sparesByProductModel!=null && sparesByProductModel.size() > 0)
				{
					for( Spares spares : sparesByProductModel)
					{
						System.out.println("spare Names Size:::"+spares.getName());
						spares_Names.add(spares.getName());
						sparesAndprices.put(spares.getName(), spares.getPrice());
					}
				}
				
				else
				{
					Toast.makeText(getApplicationContext(), "Please download spares", Toast.LENGTH_LONG).show();
					
				}
			}
			
			// Sorting happens before the placeholder is inserted, so "Select" stays at position 0.
			Collections.sort(spares_Names);
			// placeholder entry shown before a spare is chosen
			spares_Names.add(0, "Select");
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
		final Spinner items = (Spinner) roeView.findViewById(R.id.description);
		final Spinner quantity =(Spinner)roeView.findViewById(R.id.quantity);
		
		final TextView total = (TextView) roeView.findViewById(R.id.price);
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, spares_Names);
		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		items.setAdapter(dataAdapter);
		
		ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, count);
		dataAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		quantity.setAdapter(dataAdapter1);
		// Each new row resets the shared spareName.
		spareName ="";
		total.setText("0.0");
		
		
		items.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				Toast.makeText(getApplicationContext(),
						arg0.getItemAtPosition(arg2) + "is selected",
						Toast.LENGTH_LONG).show();
				
				// Spinners report their initial selection too; position 0 is "Select", so that
				// first callback does nothing.
				if(!arg0.getItemAtPosition(arg2).toString().equalsIgnoreCase("Select"))
				{
				
					spareName = arg0.getItemAtPosition(arg2).toString();
					// The quantity is taken from this row's own spinner, because the shared qnty
					// field may have been set by another row.
					qnty = Integer.parseInt(quantity.getSelectedItem().toString()); // the row's own quantity
					
					System.out.println("SpareName=====>"+spareName);
					System.out.println("Total=====>"+total.getText());
					
					ComponentReplaceObject componentReplaceObject = new ComponentReplaceObject();
					
					if(Component_Replace_Activity.this.warrentymode.getText().toString()!=null && !Component_Replace_Activity.this.warrentymode.getText().toString().isEmpty()
							&& Component_Replace_Activity.this.warrentymode.getText().toString().equalsIgnoreCase("Non Warranty"))
					{
						try {
							// Price times quantity with Integer unboxing, e.g. a price of 250 and
							// quantity 2 gives "500".
							total.setText(""+sparesAndprices.get(arg0.getItemAtPosition(arg2).toString())* qnty);
							System.out.println("SparePrice*quantity====>> "+sparesAndprices.get(arg0.getItemAtPosition(arg2).toString())* qnty);
							System.out.println("TotalAfterSetting=====>"+total.getText());
							
							// the row's tag holds the replacement entry saved on "next"
							if (tr.getTag() == null)  
							{
								 componentReplaceObject.setItemName(spareName);
								 componentReplaceObject.setQuantity(qnty);
								 componentReplaceObject.setTotal(total.getText().toString());
								 
								 componentReplaceObject.setWarrentmode(warrentymode.getText().toString());
								 tr.setTag(componentReplaceObject);
							}  
							else 
							{  
							    // Only the name and total change here; quantity stays as last
							    // stored by this row's quantity listener.
							    ComponentReplaceObject cro = (ComponentReplaceObject)tr.getTag();  
							    cro.setItemName(spareName);
							    cro.setTotal(total.getText().toString());
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
						
					}
					
				}
				
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				
			}
		});
				
		
		quantity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				Toast.makeText(getApplicationContext(),
						arg0.getItemAtPosition(arg2) + "is selected",
						Toast.LENGTH_LONG).show();
				// Stored in the shared field before the warranty check, so it changes even outside
				// "Non Warranty" mode.
				qnty = Integer.parseInt(arg0.getItemAtPosition(arg2).toString());
				
				if(Component_Replace_Activity.this.warrentymode.getText().toString()!=null && !Component_Replace_Activity.this.warrentymode.getText().toString().isEmpty()
						&& Component_Replace_Activity.this.warrentymode.getText().toString().equalsIgnoreCase("Non Warranty"))
				{
				
					ComponentReplaceObject componentReplace = null;
					String sName =null;
						// Before a spare is chosen the tag is null, so the new quantity stays only
						// in the spinner until the item listener reads it.
						if (tr.getTag() != null) {
							componentReplace = (ComponentReplaceObject) tr
									.getTag();
							sName = componentReplace
									.getItemName();

							System.out.println("spareName:::::::"
									+ componentReplace
											.getItemName());
						}

					if(sName!=null && !sName.isEmpty())
					{
						try{
							
							System.out.println("sparePrice:::::::"+String.valueOf(sparesAndprices.get(componentReplace.getItemName())));
							
							System.out.println("---->> "+ sparesAndprices.get(componentReplace.getItemName())* qnty);
							// Recomputes from the stored spare name, e.g. price 120 with quantity
							// 3 gives "360".
							total.setText(""+sparesAndprices.get(componentReplace.getItemName())* qnty);
							
							
							if(tr.getTag()!=null)
							{
								ComponentReplaceObject componentReplaceObject = (ComponentReplaceObject)tr.getTag();
								componentReplaceObject.setTotal(total.getText().toString());
								componentReplaceObject.setQuantity(qnty);
							}
							
						}catch(Exception e)
						{
							e.printStackTrace();
						}
					}
			
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				
			}
		});
		
		// Registered before it is shown, so the "next" handler sees it even if no spare is ever
		// chosen.
		componentReplaceList.add(tr);
		TableRow.LayoutParams tableRowParams = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT, 1.0f);
		// setMargins takes pixels, giving 10 pixels above and below each row.
		tableRowParams.setMargins(0, 10, 0, 10);
		tr.addView(roeView, tableRowParams);
		tab.addView(tr, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,TableLayout.LayoutParams.WRAP_CONTENT));
		
	}
	
}
