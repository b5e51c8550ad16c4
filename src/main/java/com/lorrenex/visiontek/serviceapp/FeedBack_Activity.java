/*
 * Collects one customer feedback entry, stores it in the local feedback table, then tries to
 * upload every unsynced entry to the server. onCreate fills the product-type and model spinners
 * and the customer autocomplete from local DAOs. Picking a customer fills contact, locality and
 * customer code, and the spinners record the chosen product type and model. The next button
 * requires these to be non-empty, inserts the record, and then either starts an AsyncTask upload
 * when a network is connected or reports the offline save; both routes return to the home page
 * with CLEAR_TOP.
 */
package com.lorrenex.visiontek.serviceapp;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.lorrenex.visiontek.serviceapp.adapter.FeedbackAdapter;
import com.lorrenex.visiontek.serviceapp.domain.AllModels;
import com.lorrenex.visiontek.serviceapp.domain.Customers;
import com.lorrenex.visiontek.serviceapp.domain.FeedBackRow;
import com.lorrenex.visiontek.serviceapp.domain.FeedBackSavedData;
import com.lorrenex.visiontek.serviceapp.domain.ProductTypes;
import com.lorrenex.visiontek.serviceapp.service.HTTPService;
import com.lorrenex.visiontek.serviceapp.service.LoadContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FeedBack_Activity extends Activity {
    Button next, back;
    AutoCompleteTextView name;
    EditText customer_name, location, feedback;
    Spinner productS, modelS;
    List<ProductTypes> productTypes;
    List<String> productTypesList, modelsList;
    Context context;
    private ProgressDialog myProgressDialog;
    /**
     * Set by the listeners below: companyName stays null until a suggestion is clicked, and
     * selectedProducttype and selectedModel stay null until a real entry is picked.
     */
    String selectedProducttype, selectedModel, companyName, customeCode;
    Customers customer;
    List<AllModels> models;
    /**
     * Suggestion rows for the customer autocomplete, one per stored customer name, filled by
     * retrievePeople.
     */
    List<FeedBackRow> customerNameObject;
    List<FeedBackSavedData> feedBackSavedDataList;
    FeedbackAdapter adapter;
    AsyncTask<Void, Void, Boolean> uploadFeedBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back_);
        context = this;
        next = (Button) findViewById(R.id.go);
        back = (Button) findViewById(R.id.back);
        customer_name = (EditText) findViewById(R.id.customer_name);
        location = (EditText) findViewById(R.id.location);
        productS = (Spinner) findViewById(R.id.productS);
        modelS = (Spinner) findViewById(R.id.modelTS);
        feedback = (EditText) findViewById(R.id.feedback);
        productTypesList = new ArrayList<String>();
        modelsList = new ArrayList<String>();
        try {

            // Any exception from either DAO is printed, and any list not yet filled stays empty.
            productTypes = LoadContext.getProductTypesDao().getProductTypes();
            models = LoadContext.getAllModelsDao().getAllModels();
            if (productTypes != null && productTypes.size() > 0) {
                for (ProductTypes pt : productTypes) {
                    productTypesList.add(pt.getName());
                }
                // Names are sorted first and "Select" is then put at index 0, so the placeholder
                // sits on top and is the spinner's initial item; with no rows the list stays empty
                // and gets no placeholder.
                Collections.sort(productTypesList);
                productTypesList.add(0, "Select");
            }
            if (models != null && models.size() > 0){
                for (AllModels am : models){
                    modelsList.add(am.getName());
                }
                Collections.sort(modelsList);
                modelsList.add(0, "Select");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        customerNameObject=new ArrayList<FeedBackRow>();
        // Fills customerNameObject before it is handed to the adapter below.
        retrievePeople();
        name = (AutoCompleteTextView) findViewById(R.id.name);
        // Threshold 0, together with the touch listener below, lets the suggestion list open on
        // touch before anything is typed.
        name.setThreshold(0);
        adapter = new FeedbackAdapter(this, R.layout.feedback_row, customerNameObject);

        name.setAdapter(adapter);

        //set adapter to spinner productype

        ArrayAdapter<String> productTypeAdapter = new ArrayAdapter<String>(
                this, android.R.layout.simple_spinner_item, productTypesList);

        productTypeAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        productS.setAdapter(productTypeAdapter);
        //set model adapter

        ArrayAdapter<String> AllmodelsAdapter = new ArrayAdapter<String>(
                this, android.R.layout.simple_spinner_item, modelsList);

        AllmodelsAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        modelS.setAdapter(AllmodelsAdapter);

        name.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                name.showDropDown();
                // Returning false lets the touch continue to the view's normal handling, such as
                // focus and cursor placement.
                return false;
            }
        });

        name.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                System.out.println("customemerName:::::>" + adapterView.getItemAtPosition(i));
                // The clicked suggestion's string form becomes the company name and the key for
                // the customer lookup by name.
                companyName = adapterView.getItemAtPosition(i).toString();

                try {
                    customer = LoadContext.getCustomersDao().getCustomerByName(companyName);
                    // If no customer matches, contact, locality and code keep their earlier
                    // values. An exception, for example from a null contact, is printed and skips
                    // the remaining fields.
                    if (customer != null) {
                        // setup contact name

                        customer_name.setText(customer.getContact().toString());

                        // setup locality

                        location.setText(customer.getLocality());

                        //setup customercode
                        customeCode=customer.getCustomerCode();
                        System.out.println("CustomerCode>>>>>>"+customeCode);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        productS.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Choosing the "Select" placeholder, which is also the item selected when the
                // spinner first loads, leaves any earlier value in place rather than clearing it.
                if (!adapterView.getItemAtPosition(i).toString().equalsIgnoreCase("Select")) {
                    selectedProducttype = adapterView.getItemAtPosition(i).toString();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        modelS.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Same rule as the product type spinner: the placeholder never overwrites or
                // clears selectedModel.
                if (!adapterView.getItemAtPosition(i).toString().equalsIgnoreCase("Select")) {
                    selectedModel = adapterView.getItemAtPosition(i).toString();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All six values must be non-empty. customeCode is not checked and may still be
                // null if the customer lookup failed.
                if (companyName != null && !companyName.isEmpty() && customer_name.getText() != null && !customer_name.getText().toString().isEmpty() &&
                        location.getText() != null && !location.getText().toString().isEmpty() && selectedModel!= null &&
                        !selectedModel.isEmpty() && selectedProducttype!= null && !selectedProducttype.isEmpty() && feedback.getText() != null &&
                        !feedback.getText().toString().isEmpty()) {
                    FeedBackSavedData feedBackSavedData = new FeedBackSavedData();
                    feedBackSavedData.setCompanyName(companyName);
                    feedBackSavedData.setCustomerName(customer_name.getText().toString());
                    feedBackSavedData.setLocation(location.getText().toString());
                    feedBackSavedData.setModel(selectedModel);
                    feedBackSavedData.setProductType(selectedProducttype);
                    feedBackSavedData.setFeedBack(feedback.getText().toString());
                    feedBackSavedData.setCustomerCode(customeCode);
                    try {
                        // The record is stored locally before any network step, so it stays saved
                        // when there is no network or the upload fails. An insert error is only
                        // printed, and the flow continues.
                        LoadContext.getFeedBackSavedDataDao().insert(feedBackSavedData);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    //API to post feedback data to Server

                        if (isNetworkAvailable()) {
                            uploadFeedBack = new AsyncTask<Void, Void, Boolean>() {

                                boolean response=false;
                                @Override
                                protected Boolean doInBackground(Void... voids) {
                                    try {
                                        // Sends every unsynced record, not only the one just
                                        // inserted, so entries saved while offline are included in
                                        // the next upload attempt.
                                        feedBackSavedDataList = LoadContext.getFeedBackSavedDataDao().getUnSyncedFeedBackSavedData();
                                        if (feedBackSavedDataList != null && feedBackSavedDataList.size() > 0) {
                                            System.out.println("-------Posting FeedBack Data-------");
                                            response=HTTPService.postFeedback(feedBackSavedDataList);
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // response starts false, so an empty unsynced list or any
                                    // exception also yields false and the failure toast.
                                    return response;
                                }

                                @Override
                                protected void onPreExecute() {
                                    super.onPreExecute();
                                    // Any earlier dialog reference is dropped, and a fresh
                                    // non-cancelable dialog is shown while the upload runs.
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
                                protected void onPostExecute(Boolean response) {
                                    super.onPostExecute(response);
                                    // The toast and navigation happen only while the dialog is
                                    // still showing; both outcomes go to the home page with
                                    // FLAG_ACTIVITY_CLEAR_TOP.
                                    if (myProgressDialog != null && myProgressDialog.isShowing()) {
                                        myProgressDialog.dismiss();
                                        myProgressDialog = null;
                                        if (response) {
                                            Toast.makeText(getApplicationContext(), "FeedBack Data Uploaded Successfully", Toast.LENGTH_LONG).show();
                                            Intent i = new Intent(getApplicationContext(), HomePage_Activity.class);
                                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            startActivity(i);
                                        } else {
                                            Toast.makeText(getApplicationContext(), "FeedBack Data Uploading Failed/ Server Timed Out", Toast.LENGTH_LONG).show();
                                            Intent i = new Intent(getApplicationContext(), HomePage_Activity.class);
                                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            startActivity(i);
                                        }
                                    }
                                }
                            };

                // A new task is created on each tap, since an AsyncTask instance can be executed
                // only once.
                uploadFeedBack.execute();
            } else {

                        // Reached when no connected network is found; the record has already been
                        // inserted locally above.
                        Toast.makeText(getApplicationContext(), "No Internet!!! / FeedBack Data Saved Successfully", Toast.LENGTH_LONG).show();
                        Intent i = new Intent(getApplicationContext(), HomePage_Activity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Please Fill All Fields", Toast.LENGTH_LONG).show();
                }
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


    }

    /**
     * Rebuilds customerNameObject with one row per customer name from the local DAO. A null list
     * or null name ends the loop in the catch, keeping only the rows added so far.
     */
    public void retrievePeople(){
        customerNameObject.clear();
        try{
            List<Customers> customers=LoadContext.getCustomersDao().getAllCustomers();
            for(Customers customersNames: customers){
                FeedBackRow feedBackRow=new FeedBackRow(customersNames.getName().toString());
                customerNameObject.add(feedBackRow);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * True only when an active network exists and reports itself connected; it does not test
     * whether the server can be reached.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
