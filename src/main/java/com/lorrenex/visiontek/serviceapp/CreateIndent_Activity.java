/*
 * Lets a user build an indent of spare items for one product category, save it locally and upload
 * it when a network is up. Picking a category fills the spare lists and code-keyed maps that every
 * item row reads. Each row's listeners write an IndentItemsList into that row's tag. Next walks
 * the rows in the order they were added, stores one IndentData through the DAO, then posts every
 * unsynced indent in an AsyncTask before returning to the home page. The fields spareCode,
 * productPrice, warrentyMode and quantityValue are shared scratch state that each row listener
 * reloads before use.
 */
package com.lorrenex.visiontek.serviceapp;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TableRow.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import com.lorrenex.visiontek.serviceapp.domain.IndentData;
import com.lorrenex.visiontek.serviceapp.domain.IndentItemsList;
import com.lorrenex.visiontek.serviceapp.domain.ProductTypes;
import com.lorrenex.visiontek.serviceapp.domain.Spares;
import com.lorrenex.visiontek.serviceapp.domain.WarrantyModes;
import com.lorrenex.visiontek.serviceapp.service.HTTPService;
import com.lorrenex.visiontek.serviceapp.service.LoadContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One screen per indent. Rows are added with the Add button and never removed, so the saved indent
 * holds one item per row the user added.
 */
public class CreateIndent_Activity extends Activity {

	Spinner productS;//branchname
	/**
	 * productTypesList backs the category spinner with "Select" at index 0. spare_Code holds
	 * "code(name)" entries for the current category and is the suggestion list given to each row's
	 * description field.
	 */
	List<String> productTypesList,productNameList = new ArrayList<String>(),spare_Code = new ArrayList<String>();
	List<ProductTypes> productTypes;
	/**
	 * Scratch values shared by all rows; a row's listeners overwrite them from that row's own
	 * widgets and arrays before computing a total.
	 */
	String productCategory,spareCode,warrentyMode;
	int productPrice,quantityValue;
	Context context;
	Button back,next,add;
	TableLayout tab;
	
	/**
	 * Lookups keyed by spare code. Only the price map is cleared on a category change, so names
	 * and units from earlier categories stay in the other two maps.
	 */
	Map<String, Integer> spareProdcutNamesAndPrices = new HashMap<String, Integer>();
	Map<String, String> spareNameByCode = new HashMap<String, String>();
	Map<String, String> spareUomByCode = new HashMap<String, String>();
	AsyncTask<Void, Void, Boolean> uploadCreateIndentTask;
	private List<IndentData> indentDataList = new ArrayList<>();
	 /**
	  * Set to true only by a background upload that posted successfully; the Next handler reads it
	  * after starting the task.
	  */
	 boolean finalResult;
	private ProgressDialog myProgressDialog;
	/**
	 * Quantity choices from a string resource. Each entry is passed to Integer.parseInt, so every
	 * entry must be a whole number.
	 */
	private String[] count;
	/**
	 * Rows in the order they were added; Next turns each row's tag into one indent item in this
	 * same order.
	 */
	List<TableRow> indentsList = new ArrayList<>();
	List<IndentItemsList> indentItemsList = new ArrayList<IndentItemsList>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_indent);
		indentsList.clear();
		
		context = this;
		next=(Button)findViewById(R.id.next);
		productS=(Spinner)findViewById(R.id.branchname);
		back=(Button)findViewById(R.id.back);
		add=(Button)findViewById(R.id.add);
		tab=(TableLayout)findViewById(R.id.mytable);
		count = getResources().getStringArray(R.array.count);
		productTypesList = new ArrayList<String>();
		productNameList = new ArrayList<String>();
		productTypesList.clear();
		productNameList.clear();
		
		try {
			// Category names are sorted, then "Select" is put at index 0 as a placeholder. If the
			// DAO returns nothing or throws, the spinner stays empty and Add never enables a row.
			productTypes = LoadContext.getProductTypesDao().getProductTypes();
			if (productTypes != null && productTypes.size() > 0) {
				for (ProductTypes pt : productTypes) {
					productTypesList.add(pt.getName());
				}
				Collections.sort(productTypesList);
				productTypesList.add(0,"Select");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this,
				android.R.layout.simple_spinner_item, productTypesList);
		dataAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		productS.setAdapter(dataAdapter);
		
		// Rebuilds the spare data for the chosen category. Choosing "Select" only clears the
		// lists, and productCategory keeps its last real value.
		productS.setOnItemSelectedListener(new OnItemSelectedListener() {
			
			@Override
			public void onItemSelected(AdapterView<?> adapter, View view, int position,
					long id) {
				productNameList.clear();
				spare_Code.clear();
				spareProdcutNamesAndPrices.clear();
				if(!adapter.getItemAtPosition(position).toString().equalsIgnoreCase("Select")){
					productCategory = adapter.getItemAtPosition(position).toString();
					Toast.makeText(getApplicationContext(),
							adapter.getItemAtPosition(position) + "  is selected" , Toast.LENGTH_LONG).show();
					try {
						List<Spares> spares = LoadContext.getSapresDao().getSparesByProductCategory(productCategory);
						for (Spares spareObj : spares){
							// Entries are "code(name)", for example "SP01(Keypad)". Rows recover
							// the code by splitting at the first "(", so spare codes must not
							// contain "(".
							spare_Code.add(spareObj.getCode() + "(" +spareObj.getName() + ")");
							productNameList.add(spareObj.getName());
							spareProdcutNamesAndPrices.put(spareObj.getCode().toString(), spareObj.getPrice());
							spareNameByCode.put(spareObj.getCode(), spareObj.getName());
							spareUomByCode.put(spareObj.getCode(), spareObj.getUom());
							
						}
						// Only the display list is sorted; productNameList keeps the DAO's order.
						Collections.sort(spare_Code);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
		});
		add.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// A row can only be added after a real category has been chosen. The scratch
				// fields are reset so the new row starts with no spare, price or warranty.
				if(productCategory != null && !productCategory.isEmpty()){
					spareCode = "";
					productPrice = 0;
					warrentyMode="";
					getItemRow();
				
				}
			}
		});
		next.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// With no rows, Next does nothing.
				if(indentsList != null && indentsList.size()>0){
					IndentData indentData = new IndentData();
					indentData.setProductCategory(productCategory);
					indentData.setUom("EACH");
					indentData.setSync(false);
					if(indentData.getIndentItemsLists()==null)
						indentData.setIndentItemsLists(new ArrayList<IndentItemsList>());
				// A row gets a tag only once both a spare and a warranty mode are chosen. The
				// first untagged row stops the save with a toast, before anything is written.
				for(TableRow trs : indentsList){
					IndentItemsList data=(IndentItemsList)trs.getTag();
					if(data!=null){
						indentData.getIndentItemsLists().add(data);
					}else{
						Toast.makeText(getApplicationContext(),"Please Select Item",Toast.LENGTH_LONG).show();
						System.out.println("Please Select Item");
						return;
					}
				}
				// If the insert fails, nothing is uploaded and the screen stays open.
				try{
					LoadContext.getIndentDataDao().insert(indentData);
				}catch(Exception e){
					e.printStackTrace();
					Toast.makeText(getApplicationContext(),"Indent Not Saved",Toast.LENGTH_LONG).show();
					return;
				}
				// if online, upload the unsynced indents
				if (isNetworkAvailable()) {
					
					uploadCreateIndentTask = new AsyncTask<Void, Void, Boolean>() {
						boolean response = false;

						@Override
						protected Boolean doInBackground(Void... params) {
							try {
								// Uploads every indent not yet synced, including ones saved
								// earlier while offline, not just the one inserted above.
								indentDataList = LoadContext.getIndentDataDao().getUnSyncIndentData();	    			    					
								if (indentDataList != null && indentDataList.size() >0) { 
         			    						
	        			    		System.err.println("Posting Indent Data...........................................................");
	        								response = HTTPService.postIndents(indentDataList);
	        			    			}
	        			    			if(response){
	        			    				finalResult=true;
	        			    			}
							} catch (Exception e) {
								e.printStackTrace();
							}
							// Stays false when there is nothing to post or when the DAO or HTTP
							// call throws.
							return response;
						}

						@Override
						protected void onPreExecute() {
							super.onPreExecute();
							// A new non-cancelable dialog is created for each upload so the user
							// cannot act while it runs.
							if (myProgressDialog != null) {
								myProgressDialog = null;
							}
							myProgressDialog = new ProgressDialog(context);
							myProgressDialog.setMessage("Getting data from server...");
							myProgressDialog.setCancelable(false);
							myProgressDialog
									.setCanceledOnTouchOutside(false);
							myProgressDialog.show();
						}

						@Override
						protected void onPostExecute(Boolean aBoolean) {
							super.onPostExecute(aBoolean);
							// Navigation and the result toast only happen if the dialog is still
							// showing when the task ends.
							if (myProgressDialog != null
									&& myProgressDialog.isShowing()) {
								myProgressDialog.dismiss();
							
								if(response==true){ 
									Intent intent = new Intent(getApplicationContext(), HomePage_Activity.class);
									intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
									startActivity(intent);
									Toast.makeText( getApplicationContext(), "Indent Created Successfully and Saved",
											Toast.LENGTH_SHORT).show();
								}else{ 
									Intent intent = new Intent(getApplicationContext(), HomePage_Activity.class);
									intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
									startActivity(intent);
									Toast.makeText(
											getApplicationContext(),
											"Indent Created But Uploading is Failed/Please Check Internet",
											Toast.LENGTH_SHORT).show();
								}
							}
						}
					};
					uploadCreateIndentTask.execute();
				} else {
					// Offline: the indent stays stored as unsynced, and a later online Next
					// uploads it along with its own indent.
					Intent intent = new Intent(getApplicationContext(), HomePage_Activity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					Toast.makeText( getApplicationContext(), "Indent Created Successfully and Saved",
							Toast.LENGTH_SHORT).show();
					
					Toast.makeText( getApplicationContext(), "Upload faild Check Internet, Data Saved Internally",
							Toast.LENGTH_LONG).show();
				}
				// execute() returns without waiting, so this reads the value left by an upload
				// that has already finished, such as one from an earlier click in this activity.
				if(finalResult){
					Toast.makeText( getApplicationContext(), "Data successfully Uploaded",
							Toast.LENGTH_LONG).show();
				}
				   }
			}
		});
		
		back.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View view) {
				finish();
			}
		});
	}
	/**
	 * Builds one item row with its own spare, warranty and quantity pickers and appends it to the
	 * table and to indentsList. The warranty names are reloaded from the DAO for each row.
	 */
	public void getItemRow(){
		List<String> warrentyModeList = new ArrayList<String>();
		try {
			List<WarrantyModes> warrantyModes = LoadContext.getWarrantyModesDao().getAllWarrantyModes();
			if(warrantyModes != null && warrantyModes.size() > 0){
				for (WarrantyModes warranty : warrantyModes) {
					warrentyModeList.add(warranty.getName());
				}
				Collections.sort(warrentyModeList);
				warrentyModeList.add(0,"Select");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
		
		// The row layout is inflated without a parent and then wrapped in a new TableRow whose tag
		// will carry this row's item.
		View roeView = getLayoutInflater().inflate(R.layout.activity_indent_row_layout, null);
		TableRow tr = new TableRow(context);
		
		AutoCompleteTextView description = (AutoCompleteTextView)roeView.findViewById(R.id.description);
		Spinner warrenty = (Spinner) roeView.findViewById(R.id.warrenty);
		Spinner quantity=(Spinner)roeView.findViewById(R.id.quantity);
		TextView total = (TextView)roeView.findViewById(R.id.price);
		
		
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, spare_Code);
		description.setAdapter(adapter);
		// Threshold 0 together with the touch listener below opens the full spare list on touch,
		// without the user typing.
		description.setThreshold(0);
		description.setTextColor(Color.BLACK);
		
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this,
				android.R.layout.simple_spinner_item, warrentyModeList);
		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		warrenty.setAdapter(dataAdapter);
		 
		ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<>(this,
				android.R.layout.simple_spinner_item, count);
		dataAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		quantity.setAdapter(dataAdapter1);
		
		productPrice = 0;
		final String[] rowSpare = {""};	// this row's own spare and price: the listeners below load them, and this row's warranty and quantity, into the fields all rows share
		final int[] rowPrice = {0};
		
		description.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				description.showDropDown();
				// Returning false lets the normal touch handling, such as focus and cursor
				// placement, still run.
				return false;
			}
		});
		
		description.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapter, View view,int position, long id) {
				total.setText("0.0");
				System.out.println("sescription===>"+adapter.getItemAtPosition(position));
				// "SP01(Keypad)" gives spareCode "SP01". The price lookup unboxes the map value,
				// so the code must be present in the current category's price map.
				spareCode = adapter.getItemAtPosition(position).toString().split("\\(")[0];
				productPrice = spareProdcutNamesAndPrices.get(adapter.getItemAtPosition(position).toString().split("\\(")[0]);
				rowSpare[0] = spareCode; rowPrice[0] = productPrice;
				// Warranty position 0 is the "Select" placeholder, so it counts as no mode chosen.
				warrentyMode = warrenty.getSelectedItemPosition() > 0 ? warrenty.getSelectedItem().toString() : "";
				quantityValue = Integer.parseInt(quantity.getSelectedItem().toString());
				IndentItemsList indentItemsList = new IndentItemsList();
				
				// "Non Warranty" prices the row as price × quantity, for example 150 × 3 gives
				// "450". Any other chosen mode shows "0.0". With no mode chosen, no tag is written
				// and the row cannot yet be saved.
				if(warrentyMode != null && !warrentyMode.isEmpty() && warrentyMode.equalsIgnoreCase("Non Warranty")){// for warranty mode
					total.setText(""+(productPrice * quantityValue));
					// The first pick creates the tag. Later picks update that same object, so Next
					// reads the row's latest values.
					if(tr.getTag()==null){
						indentItemsList.setTotal(total.getText().toString());
						indentItemsList.setItem_name(spareNameByCode.get(spareCode));
						indentItemsList.setItem_quantity(quantityValue);
						indentItemsList.setWarrenatyMode(warrentyMode);
						indentItemsList.setItem_code(spareCode);
						tr.setTag(indentItemsList);
					}else{
						IndentItemsList data=(IndentItemsList) tr.getTag();
						data.setTotal(total.getText().toString());
						data.setItem_name(spareNameByCode.get(spareCode));
						data.setItem_quantity(quantityValue);
						data.setWarrenatyMode(warrentyMode);
						data.setItem_code(spareCode);
					}
				}else if(warrentyMode != null && !warrentyMode.isEmpty()){
					total.setText("0.0");
					if(tr.getTag()==null){
						indentItemsList.setTotal(total.getText().toString());
						indentItemsList.setItem_name(spareNameByCode.get(spareCode));
						indentItemsList.setItem_quantity(quantityValue);
						indentItemsList.setItem_code(spareCode);
						indentItemsList.setWarrenatyMode(warrentyMode);
						tr.setTag(indentItemsList);
					}else{
						IndentItemsList data=(IndentItemsList) tr.getTag();
						data.setTotal(total.getText().toString());
						data.setItem_name(spareNameByCode.get(spareCode));
						data.setItem_quantity(quantityValue);
						data.setWarrenatyMode(warrentyMode);
						data.setItem_code(spareCode);
					}
				}
			}
			
		});
		// The warranty spinner starts on the "Select" placeholder.
		warrenty.setSelection(0, true);
		warrenty.setOnItemSelectedListener(new OnItemSelectedListener() {

			
			@Override
			public void onItemSelected(AdapterView<?> adapter, View view, int position,
					long id) {
				((TextView)view).setTextColor(Color.BLUE);
				total.setText("0.0");
				// Picking "Select" resets only the shown total to "0.0"; any tag already written
				// keeps its earlier values.
				if(!adapter.getItemAtPosition(position).toString().equalsIgnoreCase("Select")){
						warrentyMode = adapter.getItemAtPosition(position).toString();
						// Restores this row's own spare and price, because another row may have
						// changed the shared fields since.
						spareCode = rowSpare[0]; productPrice = rowPrice[0];
						quantityValue = Integer.parseInt(quantity.getSelectedItem().toString());
					
					IndentItemsList indentItemsList = new IndentItemsList();
					// for warranty mode
					
					
					if(warrentyMode.equalsIgnoreCase("Non Warranty") && spareCode != null && !spareCode.isEmpty()){
						
						total.setText(""+(productPrice * quantityValue));
						if(tr.getTag()==null){
							indentItemsList.setItem_name(spareNameByCode.get(spareCode));
							indentItemsList.setWarrenatyMode(warrentyMode);
							indentItemsList.setItem_quantity(quantityValue);
							indentItemsList.setTotal(total.getText().toString());
							indentItemsList.setItem_code(spareCode);
							tr.setTag(indentItemsList);
						}else{
							IndentItemsList data=(IndentItemsList) tr.getTag();
							data.setTotal(total.getText().toString());
							data.setItem_name(spareNameByCode.get(spareCode));
							data.setWarrenatyMode(warrentyMode);
							data.setItem_quantity(quantityValue);
							data.setItem_code(spareCode);
						}
					}else if(spareCode != null && !spareCode.isEmpty()){
						total.setText("0.0");
						if(tr.getTag()==null){
							indentItemsList.setItem_name(spareNameByCode.get(spareCode));
							indentItemsList.setWarrenatyMode(warrentyMode);
							indentItemsList.setItem_quantity(quantityValue);
							indentItemsList.setTotal(total.getText().toString());
							indentItemsList.setItem_code(spareCode);
							tr.setTag(indentItemsList);
						}else{
							IndentItemsList data=(IndentItemsList) tr.getTag();
							data.setTotal(total.getText().toString());
							data.setItem_name(spareNameByCode.get(spareCode));
							data.setWarrenatyMode(warrentyMode);
							data.setItem_quantity(quantityValue);
							data.setItem_code(spareCode);
						}
					}
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
		});
		
		// Recomputes this row's total and item when the quantity changes, using the row's own
		// spare and its current warranty.
		quantity.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> adapter, View view, int position,
					long id) {
				total.setText("0.0");
				quantityValue = Integer.parseInt(adapter.getItemAtPosition(position).toString());
				spareCode = rowSpare[0]; productPrice = rowPrice[0];
				warrentyMode = warrenty.getSelectedItemPosition() > 0 ? warrenty.getSelectedItem().toString() : "";
				// Both a warranty and a spare are required here. By then one of the listeners
				// above has already set the tag that is updated below.
				if(warrentyMode != null && !warrentyMode.isEmpty() && spareCode != null && !spareCode.isEmpty()){
					
					if(warrentyMode.equalsIgnoreCase("Non Warranty"))
						total.setText(""+(productPrice * quantityValue));
					else 
						total.setText("0.0");
					IndentItemsList data=(IndentItemsList) tr.getTag();
					data.setTotal(total.getText().toString());
					data.setItem_name(spareNameByCode.get(spareCode));
					data.setWarrenatyMode(warrentyMode);
					data.setItem_code(spareCode);
					data.setItem_quantity(quantityValue);
					
				
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		
		
		
		// Registered before it is shown, so indentsList and the table hold rows in the same order.
		indentsList.add(tr);
		
		
		
		// Inner layout params
		LayoutParams tableRowParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1);
		// Vertical margins of 10 pixels separate the rows.
		tableRowParams.setMargins(0, 10, 0, 10);
		
		// Add the inner view/widget to TableRow
		tr.addView(roeView, tableRowParams); 
		 
		tab.addView(tr, new TableLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		
		
	}
	/**
	 * Reports true only when an active network exists and is connected. getActiveNetworkInfo
	 * returns null when no network is active.
	 */
	private boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}
}
