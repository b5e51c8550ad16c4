/*
 * Shows one assignment's customer and address details for editing, chosen by the "ticketNo" intent
 * extra, and then opens the product and ticket details screen. onCreate loads the assignment
 * through the assignment DAO, fills the fields from it and sets ticketIsPresent to record whether
 * it was found. When Next is pressed, the field values are copied into the updated-tickets store.
 * An existing record for the ticket is updated; if there is none, a new record is inserted, but
 * only when the assignment was found. Five inner text watchers put "0.0" back into their field
 * whenever it is emptied, and Next always ends by starting EditProductsAndTicketDetails_Activity
 * with the same ticket number.
 */
package com.lorrenex.visiontek.serviceapp.newAsssignment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.lorrenex.visiontek.serviceapp.R;
import com.lorrenex.visiontek.serviceapp.domain.Assignments;
import com.lorrenex.visiontek.serviceapp.domain.UpdatedTickets;
import com.lorrenex.visiontek.serviceapp.service.LoadContext;

public class EditServiceCall_Activity extends Activity{
    /**
     * View references are bound once in onCreate and then read by the Next handler and the
     * watchers, so they must be assigned before any listener can fire.
     */
    EditText customerName,locality,city,state,contact_No,email,shopId;
    Button back,next;
    /**
     * ticketNo is the raw intent extra and may be null; customeCode is copied from the loaded
     * assignment's customer code, stays null when nothing was loaded, and is saved as the user
     * code on Next.
     */
    String ticketNo,customeCode;
    Assignments assignments;
    /**
     * Set to true when the lookup returned an assignment and false when it returned null; the Next
     * handler inserts a new record only when it is true.
     */
    Boolean ticketIsPresent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_service_call_);
        customerName=(EditText)findViewById(R.id.nameS);
        locality=(EditText)findViewById(R.id.localityE);
        city=(EditText)findViewById(R.id.city);
        state=(EditText)findViewById(R.id.stateS);
        contact_No=(EditText)findViewById(R.id.contact_No);
        email=(EditText)findViewById(R.id.emailT);
        shopId=(EditText)findViewById(R.id.shopidE);

        back=(Button)findViewById(R.id.back);
        next=(Button)findViewById(R.id.next);
        // With a missing or empty extra, no lookup runs, so the fields keep their layout contents
        // and customeCode stays null.
        ticketNo=getIntent().getStringExtra("ticketNo");
        if(ticketNo!=null&&!ticketNo.isEmpty()){

            try{
                // Any exception from the lookup is only printed, so the screen still opens with
                // unfilled fields.
                assignments= LoadContext.getAssignmentDao().getAssignmentsByTicketNo(ticketNo);
                if(assignments!=null){
                    ticketIsPresent=true;
                    customerName.setText(assignments.getCustomer());
                    locality.setText(assignments.getLocality());
                    city.setText(assignments.getCity());
                    state.setText(assignments.getState());
                    contact_No.setText(assignments.getContactNo());
                    email.setText(assignments.getEmail());
                    // A null or empty shop is shown as an empty string, so the field never keeps
                    // leftover layout text.
                    if(assignments.getShop()!=null&&!assignments.getShop().isEmpty()){
                        shopId.setText(assignments.getShop().toString());
                    }else {
                        shopId.setText("");
                    }
                    customeCode=assignments.getCustomerCode();

                }else{
                    ticketIsPresent=false;
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }


        // The watchers are attached only after the fields are filled, so the setText calls above
        // do not trigger them; customerName and shopId get no watcher and may be left empty.
        locality.addTextChangedListener(new LocalityTextWatcher(locality));
        city.addTextChangedListener(new CityTextWatcher(city));
        state.addTextChangedListener(new StateTextWatcher(state));
        contact_No.addTextChangedListener(new ContactTextWatcher(contact_No));
        email.addTextChangedListener(new EmailTextWatcher(email));

        /******************************Navigation Button************************************************/
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // udt stays null if the lookup throws, which sends control to the insert branch
                // just as if no record existed.
                UpdatedTickets udt=null;
                try{
                    udt= LoadContext.getUpdatedTicketsDao().getUpdatedTicketsDetailsByticketNo(ticketNo);
                }catch (Exception e){
                    e.printStackTrace();
                }
                // An updated-tickets record already exists for this ticket, so its fields are
                // overwritten with the current screen values and it is saved with update; its
                // ticket number is left unchanged.
                if(udt!=null){
                    udt.setCustomer(customerName.getText().toString());
                    udt.setLocality(locality.getText().toString());
                    udt.setUsercode(customeCode);
                    // Each field is copied as displayed; if getText returns null, an empty string
                    // is stored in its place.
                    if(state.getText()!=null){
                        System.out.println("state>>>>>>>>>>>>"+state.getText().toString());
                        udt.setState(state.getText().toString());
                    }else{
                        System.out.println("state>>>>>>>>>>>>"+state.getText().toString());
                        udt.setState("");
                    }
                    if(city.getText()!=null){
                        System.out.println("city>>>>>>>>>>>>"+city.getText().toString());
                        udt.setCity(city.getText().toString());
                    }else{
                        System.out.println("city>>>>>>>>>>>> null");
                        udt.setCity("");
                    }
                    if(contact_No.getText()!=null){
                        System.out.println("contact_No>>>>>>>>>>>>"+contact_No.getText().toString());
                        udt.setContactNo(contact_No.getText().toString());
                    }else{
                        System.out.println("contact_No>>>>>>>>>>>>");
                        udt.setContactNo("");
                    }
                    if(shopId.getText()!=null){
                        System.out.println("shopId>>>>>>>>>>>>"+shopId.getText().toString());
                        udt.setShopId(shopId.getText().toString());
                    }else{
                        System.out.println("shopId>>>>>>>>>>>>");
                        udt.setShopId("");
                    }
                    if(email.getText()!=null){
                        System.out.println("email>>>>>>>>>>>>"+email.getText().toString());
                        udt.setEmail(email.getText().toString());
                    }else{
                        System.out.println("email>>>>>>>>>>>>");
                        udt.setEmail("");
                    }

                    try{
                        // A failed update is only printed, and navigation to the next screen still
                        // happens.
                        LoadContext.getUpdatedTicketsDao().update(udt);
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }else{
                    // ticketIsPresent stays null when no ticket number was passed or loading failed
                    if(Boolean.TRUE.equals(ticketIsPresent)){
                        System.out.println("ticketIsPresent>>>>>>>>>>>>"+ticketIsPresent);
                        // The new record is filled from the same fields as the update branch and
                        // also gets the ticket number, so on the next press the lookup above finds
                        // it and the update path is taken instead of a second insert.
                        UpdatedTickets updatedTickets=new UpdatedTickets();
                        updatedTickets.setCustomer(customerName.getText().toString());
                        updatedTickets.setLocality(locality.getText().toString());
                        updatedTickets.setUsercode(customeCode);
                        if(state.getText()!=null){
                            System.out.println("state>>>>>>>>>>>>"+state.getText().toString());
                            updatedTickets.setState(state.getText().toString());
                        }else{
                            System.out.println("state>>>>>>>>>>>>"+state.getText().toString());
                            updatedTickets.setState("");
                        }
                        if(city.getText()!=null){
                            System.out.println("city>>>>>>>>>>>>"+city.getText().toString());
                            updatedTickets.setCity(city.getText().toString());
                        }else{
                            System.out.println("state>>>>>>>>>>>>"+state.getText().toString());
                            updatedTickets.setCity("");
                        }
                        if(contact_No.getText()!=null){
                            System.out.println("contact_No>>>>>>>>>>>>"+contact_No.getText().toString());
                            updatedTickets.setContactNo(contact_No.getText().toString());
                        }else{
                            System.out.println("contact_No>>>>>>>>>>>> ");
                            updatedTickets.setContactNo("");
                        }
                        if(shopId.getText()!=null){
                            System.out.println("shopId>>>>>>>>>>>>"+shopId.getText().toString());
                            updatedTickets.setShopId(shopId.getText().toString());
                        }else{
                            System.out.println("shopId>>>>>>>>>>>>");
                            updatedTickets.setShopId("");
                        }
                        if(email.getText()!=null){
                            System.out.println("email>>>>>>>>>>>>"+email.getText().toString());
                            updatedTickets.setEmail(email.getText().toString());
                        }else{
                            System.out.println("email>>>>>>>>>>>>");
                            updatedTickets.setEmail("");
                        }
                        // This condition holds whenever the branch runs, because ticketIsPresent
                        // only becomes true after a non-empty ticket number has been looked up.
                        if(ticketNo!=null){
                            System.out.println("ticketNo>>>>>>>>>>>>"+ticketNo);
                            updatedTickets.setTicketNo(ticketNo);
                        }
                        try{
                            // A failed insert is only printed, so a later press will try to insert
                            // again.
                            LoadContext.getUpdatedTicketsDao().insert(updatedTickets);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                }
            // Runs after every Next press whatever the save outcome, and forwards the same ticket
            // number, which may be null.
            Intent i=new Intent(EditServiceCall_Activity.this,EditProductsAndTicketDetails_Activity.class);
            i.putExtra("ticketNo",ticketNo);
            startActivity(i);

            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

               // Closes this screen without saving anything typed into it.
               finish();
            }
        });
    }
    /**
     * Keeps the locality field from staying empty: when an edit leaves it empty, the text is
     * replaced with "0.0". That setText call runs this watcher again from inside afterTextChanged.
     * The second pass sees "0.0", which is not empty, so it only prints and the nesting stops
     * after one level. Example: deleting the last letter of "Pune" leaves "", the field becomes
     * "0.0", and pressing Next saves "0.0" as the locality.
     */
    class LocalityTextWatcher implements TextWatcher{
        private EditText locality;
        LocalityTextWatcher(EditText locality){
            this.locality=locality;
        }
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
        @Override
        public void afterTextChanged(Editable s) {
            // A null or empty Editable both count as cleared, so the else branch resets the field.
            if(s!=null&&!s.toString().isEmpty()){
                System.out.println("Locality:::::>>"+locality.getText().toString());
            }else{
                System.out.println("Comming%%%%%%%%%%%%%%");
                locality.setText("0.0");
            }
        }
    }

    /**
     * Does the same for the city field: an empty city is replaced by "0.0", and that value is what
     * Next then stores.
     */
    class CityTextWatcher implements TextWatcher{
        private EditText city;
        CityTextWatcher(EditText city){
            this.city=city;
        }
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
        @Override
        public void afterTextChanged(Editable s) {
            // Non-empty text is only printed; the field itself is never changed.
            if(s!=null&&!s.toString().isEmpty()){
                System.out.println("Locality:::::>>"+city.getText().toString());
            }else{
                System.out.println("Comming%%%%%%%%%%%%%%");
                city.setText("0.0");
            }
        }
    }
    /**
     * Does the same for the state field, so a cleared state reaches the saved record as "0.0"
     * rather than as an empty string.
     */
    class StateTextWatcher implements TextWatcher{
        private EditText state;
        StateTextWatcher(EditText state){
            this.state=state;
        }
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
        @Override
        public void afterTextChanged(Editable s) {
            // The reset in the else branch runs this method again, and that second call takes this
            // branch.
            if(s!=null&&!s.toString().isEmpty()){
                System.out.println("Locality:::::>>"+state.getText().toString());
            }else{
                System.out.println("Comming%%%%%%%%%%%%%%");
                state.setText("0.0");
            }
        }
    }

    /**
     * Does the same for the contact number, so a cleared number is saved as "0.0" and not as an
     * empty string.
     */
    class ContactTextWatcher implements TextWatcher{
        private EditText contact_No;
        ContactTextWatcher(EditText contact_No){
            this.contact_No=contact_No;
        }
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
        @Override
        public void afterTextChanged(Editable s) {
            // Checks the Editable passed in, and prints the field's current text.
            if(s!=null&&!s.toString().isEmpty()){
                System.out.println("Locality:::::>>"+contact_No.getText().toString());
            }else{
                System.out.println("Comming%%%%%%%%%%%%%%");
                contact_No.setText("0.0");
            }
        }
    }

    /**
     * Does the same for the email field, so a cleared address becomes "0.0" and is saved as such.
     */
    class EmailTextWatcher implements TextWatcher{
        private EditText email;
        EmailTextWatcher(EditText email){
            this.email=email;
        }
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
        @Override
        public void afterTextChanged(Editable s) {
            // The reset to "0.0" below nests at most one level deep, because the repeated call
            // sees non-empty text.
            if(s!=null&&!s.toString().isEmpty()){
                System.out.println("Locality:::::>>"+email.getText().toString());
            }else{
                System.out.println("Comming%%%%%%%%%%%%%%");
                email.setText("0.0");
            }
        }
    }

}
