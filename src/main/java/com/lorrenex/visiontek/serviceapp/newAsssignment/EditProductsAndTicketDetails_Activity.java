/*
 * First step of the ticket edit flow. It looks up the assignment for the "ticketNo" extra and
 * fills the contact, product, model, unit serial, warranty and ticket number fields. The warranty
 * text is also stored in DeviceUses. On Next it requires a contact person and a ticket number,
 * copies the edited fields into the UpdatedTickets record for the ticket, and opens the issue and
 * observation screen with the same ticket number.
 */
package com.lorrenex.visiontek.serviceapp.newAsssignment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.lorrenex.visiontek.serviceapp.R;
import com.lorrenex.visiontek.serviceapp.domain.Assignments;
import com.lorrenex.visiontek.serviceapp.domain.UpdatedTickets;
import com.lorrenex.visiontek.serviceapp.service.LoadContext;
import com.lorrenex.visiontek.serviceapp.util.DeviceUses;

public class EditProductsAndTicketDetails_Activity extends Activity {

    EditText product, model, unitSerial, warrenty, ticketNoE;
    Button back, next;

    String ticketNo;
    String customerName;
    EditText contactPersonE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_products_and_ticket_details);

        // When this is null or empty, no lookup is done and all fields keep their layout defaults.
        ticketNo = getIntent().getStringExtra("ticketNo");
        customerName = getIntent().getStringExtra("customerName");

        contactPersonE = (EditText)findViewById(R.id.contact_personE);
        product = (EditText)findViewById(R.id.productS);
        model = (EditText)findViewById(R.id.modelS);
        unitSerial = (EditText)findViewById(R.id.unitserialE);
        warrenty = (EditText)findViewById(R.id.warrentyS);
        ticketNoE = (EditText)findViewById(R.id.ticketnoE);

        back = (Button)findViewById(R.id.back);
        next = (Button)findViewById(R.id.next);

        if (ticketNo != null  && !ticketNo.isEmpty()){
            try {
                Assignments ticketsObj = LoadContext.getAssignmentDao().getAssignmentsByTicketNo(ticketNo);
                if (ticketsObj!=null){
                    System.out.println(ticketsObj.getContactPerson() + "====>" + ticketsObj.getProduct() + "====>" + ticketsObj.getModelNo() + ticketsObj.getWarranty() + "=====>" + ticketsObj.getTicketNo());

                    contactPersonE.setText(ticketsObj.getContactPerson());
                    product.setText(ticketsObj.getProduct());
                    model.setText(ticketsObj.getModelNo());
                    // A null serial is shown as an empty field rather than being passed to
                    // setText.
                    if (ticketsObj.getUnitSerialNo()!=null){
                        unitSerial.setText(ticketsObj.getUnitSerialNo().toString());
                    }else {
                        unitSerial.setText("");
                    }
                    warrenty.setText(ticketsObj.getWarranty());
                    // The warranty is read back from the field after it is set, so DeviceUses
                    // receives exactly the text shown on screen.
                    DeviceUses.setWarrenty(warrenty.getText().toString());
                    ticketNoE.setText(ticketsObj.getTicketNo().toString());
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the contact person and the ticket number are required; product, model,
                // serial and warranty may be left empty.
                if (contactPersonE.getText()!= null && !contactPersonE.getText().toString().isEmpty()
                        && ticketNoE.getText()!=null && !ticketNoE.getText().toString().isEmpty()){

                    UpdatedTickets ticketsObj = null;
                    try {
                        // The record is looked up by the ticket number from the intent, not by the
                        // text in the ticket number field.
                        ticketsObj = LoadContext.getUpdatedTicketsDao().getUpdatedTicketsDetailsByticketNo(ticketNo);
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    if(ticketsObj!=null){
                        // The edited values replace the stored ones; the ticket number field is
                        // never written back to the record.
                        ticketsObj.setContactPerson(contactPersonE.getText().toString());
                        ticketsObj.setProduct(product.getText().toString());
                        ticketsObj.setModelNo(model.getText().toString());
                        ticketsObj.setUnitSerialNo(unitSerial.getText().toString());
                        ticketsObj.setWarranty(warrenty.getText().toString());
                        try {
                            LoadContext.getUpdatedTicketsDao().update(ticketsObj);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    // This runs even if no record exists or the update threw, so the next screen
                    // opens either way.
                    Intent i = new Intent(EditProductsAndTicketDetails_Activity.this, EditProductAndTicketDetailsIssueAndObservation_Activity.class);
                    i.putExtra("ticketNo", ticketNo);
                    startActivity(i);
                }else{
                    System.out.println("Please fill all fields...");
                    Toast.makeText(getApplicationContext(), "Please fill all fields...", Toast.LENGTH_LONG).show();
                }

            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves the screen without saving any edits.
                finish();
            }
        });
    }

}
