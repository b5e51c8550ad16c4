package com.lorrenex.visiontek.serviceapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.lorrenex.visiontek.serviceapp.adapter.FeedbackAdapter;
import com.lorrenex.visiontek.serviceapp.domain.AllTicketDetails;
import com.lorrenex.visiontek.serviceapp.domain.Customers;
import com.lorrenex.visiontek.serviceapp.domain.FeedBackRow;
import com.lorrenex.visiontek.serviceapp.service.LoadContext;
import com.lorrenex.visiontek.serviceapp.util.DeviceUses;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ServiceCall_Activity extends Activity {
    AutoCompleteTextView name;
    EditText locality, city, state, contact_No, email, shopId, contactPerson;
    Button back, next;
    Customers customer;
    List<FeedBackRow> customerNameObject = new ArrayList<FeedBackRow>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_call);
        name = (AutoCompleteTextView) findViewById(R.id.name);
        locality = (EditText) findViewById(R.id.localityE);
        city = (EditText) findViewById(R.id.city);
        state = (EditText) findViewById(R.id.stateS);
        contact_No = (EditText) findViewById(R.id.contact_No);
        email = (EditText) findViewById(R.id.emailT);
        shopId = (EditText) findViewById(R.id.shopidE);
        contactPerson = (EditText) findViewById(R.id.contact_personE);
        back = (Button) findViewById(R.id.back);
        next = (Button) findViewById(R.id.next);

        try {
            List<Customers> customers = LoadContext.getCustomersDao().getAllCustomers();
            if (customers != null) {
                for (Customers c : customers) {
                    customerNameObject.add(new FeedBackRow(c.getName()));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        name.setThreshold(0);
        name.setAdapter(new FeedbackAdapter(this, R.layout.feedback_row, customerNameObject));
        name.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                name.showDropDown();
                return false;
            }
        });

        name.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                try {
                    customer = LoadContext.getCustomersDao().getCustomerByName(adapterView.getItemAtPosition(i).toString());
                    if (customer != null) {
                        contactPerson.setText(customer.getContact());
                        locality.setText(customer.getLocality());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (customer == null) {
                    Toast.makeText(getApplicationContext(), "Please Select Customer...", Toast.LENGTH_LONG).show();
                    return;
                }
                AllTicketDetails allTicketDetails = new AllTicketDetails();
                allTicketDetails.setCustomer(customer.getName());
                allTicketDetails.setCustomerCode(customer.getCustomerCode());
                allTicketDetails.setLocality(locality.getText().toString());
                allTicketDetails.setCity(city.getText().toString());
                allTicketDetails.setState(state.getText().toString());
                allTicketDetails.setContactNo(contact_No.getText().toString());
                allTicketDetails.setEmail(email.getText().toString());
                allTicketDetails.setShop(shopId.getText().toString());
                allTicketDetails.setContactPerson(contactPerson.getText().toString());
                allTicketDetails.setLoginMode(DeviceUses.getLoginMode());
                allTicketDetails.setDateCreated(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
                try {
                    LoadContext.getAllTicketDetailsDao().insert(allTicketDetails);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Intent i = new Intent(ServiceCall_Activity.this, ProductAndTicketDetails.class);
                i.putExtra("name", allTicketDetails.getCustomer());
                i.putExtra("emailId", allTicketDetails.getEmail());
                i.putExtra("contactPerson", allTicketDetails.getContactPerson());
                startActivity(i);
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
