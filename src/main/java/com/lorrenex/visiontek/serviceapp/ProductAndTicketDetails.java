/*
 * Collects the product, model, warranty and unit serial number for a service ticket and proposes a
 * new ticket number. On Next it writes these onto the customer's stored ticket records and moves
 * to the problem-details screen. onCreate reads the contact person, email and name from the
 * launching Intent. It builds the ticket number from the date, the device's ANDROID_ID, the time
 * and the last allocated sequence, then fills the three pickers from locally stored lists. Each
 * picker's listener stores the choice through DeviceUses and sets a flag, and Next needs all three
 * flags plus a non-empty serial before it updates records and starts
 * ProductAndTicketDetails_Activity.
 */
package com.lorrenex.visiontek.serviceapp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.lorrenex.visiontek.serviceapp.domain.AllModels;
import com.lorrenex.visiontek.serviceapp.domain.AllTicketDetails;
import com.lorrenex.visiontek.serviceapp.domain.Customers;
import com.lorrenex.visiontek.serviceapp.domain.ProductTypes;
import com.lorrenex.visiontek.serviceapp.domain.TicketNoAllocatoin;
import com.lorrenex.visiontek.serviceapp.domain.WarrantyModes;
import com.lorrenex.visiontek.serviceapp.service.LoadContext;
import com.lorrenex.visiontek.serviceapp.util.DeviceUses;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Screen state is kept in fields so the anonymous listeners created in onCreate can read and
 * change it.
 */
public class ProductAndTicketDetails extends Activity{

    Button next, back;

    EditText contact_Person, unitSerialNo, ticketNo;

    Spinner product, warrenty;

    AutoCompleteTextView model_No;

    String contactPersonName;

    /**
     * Rows loaded from the DAOs; they stay null if loading throws.
     */
    List<ProductTypes> productTypes = null;

    List<WarrantyModes> warrantyModes = null;

    List<AllModels> allModels = null;

    /**
     * Display strings for the adapters; the three picker lists get their prompt entry at index 0
     * only when all three data sets load non-empty.
     */
    List<String> productTypesList, allModelsList, warrantyModesList, ticketsList;

    /**
     * Each flag turns true only when a real entry, not the prompt, is picked; nothing sets them
     * back to false after onCreate, so picking the prompt again later keeps the earlier choice.
     */
    boolean productSelected, modelSelected, warrentySelected;

    /**
     * Latest allocation record; the last six characters of its ticket number seed the next
     * sequence.
     */
    TicketNoAllocatoin ticketNoAllocatoins;

    /**
     * These two values pick which stored ticket records Next updates.
     */
    String emailId,name;

    Customers customerData;

    String androidDeviceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_and_ticket_details);

        productSelected = false;

        modelSelected = false;

        warrentySelected = false;

        back = (Button) findViewById(R.id.back);
        contact_Person = (EditText) findViewById(R.id.contact_personE);
        unitSerialNo = (EditText) findViewById(R.id.unitserialno);
        ticketNo = (EditText) findViewById(R.id.ticketnoE);
        product = (Spinner) findViewById(R.id.productS);
        model_No = (AutoCompleteTextView) findViewById(R.id.modelS);
        warrenty = (Spinner) findViewById(R.id.warrentyS);
        next = (Button) findViewById(R.id.nxt);

        productTypesList = new ArrayList<String>();
        allModelsList = new ArrayList<String>();
        warrantyModesList = new ArrayList<String>();
        ticketsList = new ArrayList<String>();

        // Four-digit year; only its last two digits go into the ticket number.
        SimpleDateFormat yearformat = new SimpleDateFormat("yyyy");
        String year = yearformat.format(new Date());

        Calendar c = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so adding 1 gives 1 to 12, which is later padded to two
        // digits (March becomes 03).
        int month = c.get(Calendar.MONTH)+1;

        // Per-device identifier placed in the middle of the ticket number.
        androidDeviceId = Settings.Secure.getString(getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);

        // Time of day to the second; it follows the device id in the ticket number.
        SimpleDateFormat sdft = new SimpleDateFormat("HHmmss");
        String dt = sdft.format(new Date());



        // Extras from the launching screen; each is null if it was not put.
        contactPersonName = getIntent().getStringExtra("contactPerson");
        emailId = getIntent().getStringExtra("emailId");
        name = getIntent().getStringExtra("name");

        System.out.println("contactPerson====>"+contactPersonName+"===>emailId"+emailId+"====>name====>"+name);

        // Ticket number: yyMM + device id + HHmmss + 6-digit sequence (last allocated + 1)
        try{
            ticketNoAllocatoins = LoadContext.getTicketNoAllocatoinDao().getTicketNoAllocatoine();
            if (ticketNoAllocatoins != null){
                System.out.println("ticketNoAllocatoins is not empty::::::::");
                // The sequence is the last six characters: a stored number ending 000041 parses to
                // 41, becomes 42 and is padded to 000042. A shorter or non-numeric tail throws,
                // and the catch leaves the field empty.
                String tick = ticketNoAllocatoins.getTicketNumber().substring(ticketNoAllocatoins.getTicketNumber().length() - 6);
                ticketsList.add(tick);
                System.out.println("TicketNumber:::" + tick);
                Collections.sort(ticketsList);
                System.out.println("TicketNumberabcdefg:::"+year+month+androidDeviceId+dt+String.format("%06d", Integer.parseInt(ticketsList.get(ticketsList.size() - 1)) + 1));
                ticketNo.setText(year.substring(2)+String.format("%02d", month)+androidDeviceId+dt+String.format("%06d", Integer.parseInt(ticketsList.get(ticketsList.size() - 1)) + 1));
            }
            else{
                // With no allocation stored yet, the sequence starts at 000001.
                ticketNo.setText(year.substring(2)+String.format("%02d", month)+androidDeviceId+dt+String.format("%06d", 1));
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        for (String sd : ticketsList){
            System.out.println("abcdefghi:::"+sd);
        }

        contact_Person.setText(contactPersonName);
        try{
            productTypes = LoadContext.getProductTypesDao().getProductTypes();
            allModels = LoadContext.getAllModelsDao().getAllModels();
            warrantyModes = LoadContext.getWarrantyModesDao().getAllWarrantyModes();
            // All three data sets must be present; if any is missing or empty, no list is filled,
            // the pickers stay empty, no flag can be set and Next keeps refusing.
            if(productTypes != null && productTypes.size()>0 && allModels != null && allModels.size()>0
                    && warrantyModes != null && warrantyModes.size()>0){
                for(ProductTypes pt : productTypes){
                    productTypesList.add(pt.getName());
                    System.out.println("productType Name ::"+pt.getName());
                }

                // The list is sorted first and the prompt is inserted after, so the prompt stays
                // at position 0 and is the spinner's initial selection.
                Collections.sort(productTypesList);
                productTypesList.add(0,"Select ProductType");

                for(AllModels am : allModels){
                    allModelsList.add(am.getName());
                    System.out.println("AllModels Name ::"+am.getName());
                }

                Collections.sort(allModelsList);
                allModelsList.add(0, "Select ModelNo");

                for(WarrantyModes wm : warrantyModes){
                    warrantyModesList.add(wm.getName());
                    System.out.println("WarrantyModes Name ::"+wm.getName());
                }

                Collections.sort(warrantyModesList);
                warrantyModesList.add(0, "Select Warrenty");
            }else{
                Toast.makeText(getApplicationContext(),"Download Product ,Models,Warrenty Data",Toast.LENGTH_LONG).show();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // A threshold of 0 plus the touch listener opens the model list on touch without typing;
        // returning false lets the view still handle the touch and take focus.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,allModelsList);
        model_No.setAdapter(adapter);
        model_No.setThreshold(0);
        model_No.setTextColor(Color.BLACK);
        model_No.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                model_No.showDropDown();
                return false;
            }
        });

        ArrayAdapter<String> productTypeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, productTypesList);

        ArrayAdapter<String> warrantyModedapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, warrantyModesList);

        ArrayAdapter<String> modelsAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, allModelsList);

        productTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        modelsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        warrantyModedapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        product.setAdapter(productTypeAdapter);
        // This installs a second adapter over the same allModelsList with spinner item layouts;
        // the threshold and touch listener set earlier remain in effect.
        model_No.setAdapter(modelsAdapter);
        warrenty.setAdapter(warrantyModedapter);

        product.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Android reports the spinner's initial selection, position 0, which is the
                // prompt; this check keeps that from setting the flag.
                if(!parent.getItemAtPosition(position).toString().equalsIgnoreCase("Select ProductType")){
                    DeviceUses.setProductType(parent.getItemAtPosition(position).toString());
                    productSelected = true;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        model_No.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only a click on a dropdown entry sets modelSelected; typing a model name without
                // picking it leaves the flag false.
                if(!parent.getItemAtPosition(position).toString().equalsIgnoreCase("Select ModelNo")){
                    DeviceUses.setModelNo(parent.getItemAtPosition(position).toString());
                    modelSelected = true;
                }
            }
        });

        warrenty.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(!parent.getItemAtPosition(position).toString().equalsIgnoreCase("Select Warrenty")){
                    DeviceUses.setWarrenty(parent.getItemAtPosition(position).toString());
                    warrentySelected = true;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The order of checks decides the message: missing picks report "fill all fields"
                // before the serial number is checked.
                if(productSelected && modelSelected && warrentySelected){
                    if(unitSerialNo.getText() != null && !(unitSerialNo.getText().toString().isEmpty())) {
                        try{

                            // Rows are fetched by name and email and then re-checked
                            // case-insensitively. Each matching row gets the current ticket
                            // number, the three choices read back from DeviceUses and the serial,
                            // and is saved.
                            List<AllTicketDetails> allTicketDetails = LoadContext.getAllTicketDetailsDao().getAllTicketDetailsByNameAndEmail(name, emailId);

                            if(allTicketDetails != null && allTicketDetails.size()>0){
                                for(AllTicketDetails ad : allTicketDetails){
                                    System.out.println(ad.getCustomer() +"===>"+name + "     "+ad.getEmail() + "===>" + emailId);
                                    if((ad.getCustomer().equalsIgnoreCase(name)) && (ad.getEmail().equalsIgnoreCase(emailId))){
                                        ad.setTicketNo(ticketNo.getText().toString());
                                        ad.setProduct(DeviceUses.getProductType());
                                        ad.setWarrenty(DeviceUses.getWarrenty());
                                        ad.setModelNo(DeviceUses.getModelNo());
                                        ad.setUnitSerialNo(unitSerialNo.getText().toString());
                                        LoadContext.getAllTicketDetailsDao().update(ad);
                                    }
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        // This is reached even when the lookup or update threw, because the catch
                        // only logs; the next screen finds the record again by name and this
                        // ticket number.
                        Intent i = new Intent(ProductAndTicketDetails.this, ProductAndTicketDetails_Activity.class);
                        i.putExtra("name", name);
                        i.putExtra("ticketNo", ticketNo.getText().toString());
                        startActivity(i);
                    }else{
                        Toast.makeText(getApplicationContext(), "Please Enter Corretct Unit SerialNo ...", Toast.LENGTH_LONG).show();
                    }
                }else{
                    System.out.println("Please fill all fields...");
                    Toast.makeText(getApplicationContext(), "Please fill all fields...", Toast.LENGTH_LONG).show();
                }
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the screen and returns to the previous one without saving anything.
                finish();
            }
        });
    }
}
