/*
 * Second step of the ticket edit flow, started with a "ticketNo" extra. It shows the assignment's
 * description in an editable field. It also offers a dropdown of problem-observed names read from
 * the local DAO, with a "Select" placeholder. When the user taps Next with an issue chosen, it
 * writes the description and the issue into the UpdatedTickets record for that ticket. It then
 * opens EditComponentReplace_Activity, passing the ticket number and the chosen issue. The chosen
 * issue is kept both in a field of this activity and in DeviceUses.
 */
package com.lorrenex.visiontek.serviceapp.newAsssignment;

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
import android.widget.EditText;
import android.widget.Toast;

import com.lorrenex.visiontek.serviceapp.R;
import com.lorrenex.visiontek.serviceapp.domain.Assignments;
import com.lorrenex.visiontek.serviceapp.domain.ProblemObserved;
import com.lorrenex.visiontek.serviceapp.domain.UpdatedTickets;
import com.lorrenex.visiontek.serviceapp.domain.UploadReportedIssues;
import com.lorrenex.visiontek.serviceapp.service.LoadContext;
import com.lorrenex.visiontek.serviceapp.util.DeviceUses;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EditProductAndTicketDetailsIssueAndObservation_Activity extends AppCompatActivity {

    EditText problemName;
    AutoCompleteTextView observedIssue;
    Button next;
    Button back;
    String ticketNo;
    String selectedProblemName;
    String selectedObservedIssue;
    /**
     * Stays null if the DAO call throws; the dropdown names are built from it.
     */
    List<ProblemObserved> problemObserved = null;
    List<String> problemsObserved_NamesList;
    List<UploadReportedIssues> uploadReportedIssuesList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_product_and_ticket_details_issue_and_observation_);

        problemName = (EditText)findViewById(R.id.name);
        observedIssue = (AutoCompleteTextView)findViewById(R.id.observed_issues);
        next = (Button)findViewById(R.id.next);
        back = (Button)findViewById(R.id.back);
        // The list is created before the load, so the adapter always gets a non-null list; if the
        // load fails or returns nothing, the dropdown is simply empty.
        problemsObserved_NamesList = new ArrayList<>();
        try{
            problemObserved = LoadContext.getProblemObservedDao().getProblemObserved();
            if(problemObserved!=null && problemObserved.size()>0){
                for(ProblemObserved po: problemObserved){
                    problemsObserved_NamesList.add(po.getName());
                }
                // Names are sorted first and the placeholder is inserted at index 0 afterwards, so
                // it stays on top: ["Noise", "Display"] becomes ["Select", "Display", "Noise"].
                Collections.sort(problemsObserved_NamesList);
                problemsObserved_NamesList.add(0, "Select");
            }else{
                // The placeholder is not added in this case, so the dropdown has no entries at
                // all.
                Toast.makeText(getApplicationContext(), "Download ProblemObserved Data", Toast.LENGTH_LONG).show();
            }
        }catch(Exception e){
            e.printStackTrace();
        }

        // If the extra is absent this is null, and it is passed unchanged to the DAO lookups below
        // and to the next screen.
        ticketNo = getIntent().getStringExtra("ticketNo");

        try{
            Assignments assignments = LoadContext.getAssignmentDao().getAssignmentsByTicketNo(ticketNo);
            if(assignments!=null){
                // A null description gives an empty field, and Next then saves an empty
                // description.
                if(assignments.getDescription()!=null) {
                    System.out.println("getDescription::::::::::" + assignments.getDescription());
                    problemName.setText(assignments.getDescription().toString());
                    selectedProblemName = assignments.getDescription().toString();
                }else {
                    problemName.setText("");
                    selectedProblemName = "";
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }

        ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<>(this,android.R.layout.simple_list_item_1,
                problemsObserved_NamesList);
        observedIssue.setAdapter(dataAdapter1);
        observedIssue.setThreshold(0);
        observedIssue.setTextColor(Color.BLACK);

        //Touch Listener
        observedIssue.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Opens the full list on any touch, even with no typed text; returning false lets
                // the view still handle the touch for focus and the cursor.
                observedIssue.showDropDown();
                return false;
            }
        });

        observedIssue.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The issue is set only by picking a list entry, so text typed by hand without
                // picking an entry never passes the check on Next.
                selectedObservedIssue = parent.getItemAtPosition(position).toString();
                DeviceUses.setProbleObserved(parent.getItemAtPosition(position).toString());
                System.out.println("selectedObservedIssue====>"+parent.getItemAtPosition(position).toString()+"========>"+DeviceUses.getProbleObserved()+"======>"+selectedObservedIssue);
            }
        });

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rejects no selection, an empty string, and the "Select" placeholder (compared
                // case-insensitively), so a picked placeholder is treated as no selection.
                if(selectedObservedIssue!=null && !selectedObservedIssue.isEmpty() && !selectedObservedIssue.equalsIgnoreCase("Select")){
                    UpdatedTickets ticketsObj = null;
                    try {
                        // If the lookup throws, ticketsObj stays null, the save is skipped, and
                        // navigation below still happens.
                        ticketsObj = LoadContext.getUpdatedTicketsDao().getUpdatedTicketsDetailsByticketNo(ticketNo);
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    if(ticketsObj!=null){
                        System.out.println("Comming into getComponentReplaceObjects::::::::>>>>");
                        // The description is read from the field as it is now, so the user's edits
                        // to the problem name are what gets saved.
                        ticketsObj.setDescription(problemName.getText().toString());
                        ticketsObj.setObservedIssue(selectedObservedIssue);
                        try {
                            LoadContext.getUpdatedTicketsDao().update(ticketsObj);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    // This runs even when no UpdatedTickets record was found or the update threw.
                    Intent i = new Intent(EditProductAndTicketDetailsIssueAndObservation_Activity.this, EditComponentReplace_Activity.class);
                    i.putExtra("ticketNo", ticketNo);
                    i.putExtra("selectedObservedIssue", selectedObservedIssue.toString());
                    startActivity(i);
                }else{
                    Toast.makeText(getApplicationContext(), "Please fill the ObservedIssue...", Toast.LENGTH_LONG).show();
                }

            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this screen without saving, returning to the previous screen in the back
                // stack.
                finish();
            }
        });
    }

}
