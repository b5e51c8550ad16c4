/*
 * A second ticket-entry screen where the user picks a reported problem and an observed problem
 * from locally stored lists. Next writes both onto the ticket record found by customer name and
 * ticket number, both received as Intent extras, and then opens Main3Activity. The choices are
 * held in prob_Description and observedProb, which only dropdown item clicks set, and are also
 * passed to DeviceUses.
 */
package com.lorrenex.visiontek.serviceapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.Toast;

import com.lorrenex.visiontek.serviceapp.domain.AllTicketDetails;
import com.lorrenex.visiontek.serviceapp.domain.ProblemObserved;
import com.lorrenex.visiontek.serviceapp.domain.ReportedIssues_Names;
import com.lorrenex.visiontek.serviceapp.service.LoadContext;
import com.lorrenex.visiontek.serviceapp.util.DeviceUses;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ProductAndTicketDetails_Activity extends Activity {
    Button next,back;
    List<ReportedIssues_Names> repotedIssue = null;
    List<ProblemObserved> problemObserved = null;
    List<String> repotedIssue_NamesList,problemsObserved_NamesList;
    AutoCompleteTextView reportedProbelm,observedIssue;
    /**
     * prob_Description and observedProb stay null until an entry is clicked, and Next treats null
     * as not filled; name and ticketNo come from the launching Intent.
     */
    String prob_Description, observedProb, name, ticketNo;
    Context context;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_and_ticket_details_);
        reportedProbelm = findViewById(R.id.name);
        observedIssue   = findViewById(R.id.observed_issues);
        repotedIssue_NamesList = new ArrayList<String>();
        problemsObserved_NamesList = new ArrayList<String>();
        next = (Button) findViewById(R.id.go);
        back = findViewById(R.id.back);

        name = getIntent().getStringExtra("name");
        ticketNo = getIntent().getStringExtra("ticketNo");

        try{
            repotedIssue = LoadContext.getReportedIssues_NamesDao().getAllReportedIssues_Names();
            problemObserved = LoadContext.getProblemObservedDao().getProblemObserved();
            // The reported-issue list gets no prompt entry; if the data is missing, a toast is
            // shown and the list stays empty.
            if(repotedIssue != null && repotedIssue.size()>0){
                for(ReportedIssues_Names rn : repotedIssue){
                    repotedIssue_NamesList.add(rn.getName());
                }

                Collections.sort(repotedIssue_NamesList);
            }else {
                Toast.makeText(getApplicationContext(),"Download ReportedIssu Data",Toast.LENGTH_LONG).show();
            }

            if(problemObserved != null && problemObserved.size()>0){
                for (ProblemObserved po : problemObserved){
                    problemsObserved_NamesList.add(po.getName());
                }

                // The list is sorted before "Select" is inserted, so "Select" stays first; Next
                // rejects it as a choice.
                Collections.sort(problemsObserved_NamesList);
                problemsObserved_NamesList.add(0,"Select");
            }else{
                Toast.makeText(getApplicationContext(),"Download ProblemObserved Data",Toast.LENGTH_LONG).show();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        context = this;

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,repotedIssue_NamesList);
        reportedProbelm.setAdapter(dataAdapter);
        reportedProbelm.setThreshold(0);
        reportedProbelm.setTextColor(Color.BLACK);
        // Touching the field opens the whole list without typing; returning false keeps normal
        // touch handling.
        reportedProbelm.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                reportedProbelm.showDropDown();
                return false;
            }
        });

        ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, problemsObserved_NamesList);
        observedIssue.setAdapter(dataAdapter1);
        observedIssue.setThreshold(0);
        observedIssue.setTextColor(Color.BLACK);
        observedIssue.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                observedIssue.showDropDown();
                return false;
            }
        });

        reportedProbelm.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only a dropdown click fills this; typed text alone leaves prob_Description
                // unchanged.
                prob_Description = parent.getItemAtPosition(position).toString();
                System.out.println("prob_Description>>>"+prob_Description);
                DeviceUses.setProblemReported(parent.getItemAtPosition(position).toString());
            }
        });

        observedIssue.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                observedProb = parent.getItemAtPosition(position).toString();
                System.out.println("observedProb>>>"+observedProb);
                DeviceUses.setProbleObserved(parent.getItemAtPosition(position).toString());
            }
        });

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both choices must have come from a dropdown click, and the observed one must not
                // be the "Select" prompt.
                if(prob_Description != null && !(prob_Description.isEmpty()) && observedProb != null && !(observedProb.isEmpty()) && !observedProb.equalsIgnoreCase("Select")){
                    try{
                        // Rows are fetched by name and ticket number and re-checked
                        // case-insensitively; each match gets both problem texts and is saved.
                        List<AllTicketDetails> allTicketDetails = LoadContext.getAllTicketDetailsDao().getAllTicketDetailsByNameAndTicketNo(name, ticketNo);

                        if(allTicketDetails != null && allTicketDetails.size()>0){
                            for(AllTicketDetails ad : allTicketDetails){
                                if((ad.getCustomer().equalsIgnoreCase(name)) && (ad.getTicketNo().equalsIgnoreCase(ticketNo))){
                                    ad.setDescription(prob_Description);
                                    ad.setObservedProblem(observedProb);
                                    LoadContext.getAllTicketDetailsDao().update(ad);
                                }
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    // This runs even if the update threw, because the catch only logs; the
                    // reported problem is also passed on as problemName.
                    Intent i = new Intent(ProductAndTicketDetails_Activity.this, Main3Activity.class);
                    i.putExtra("name", name);
                    i.putExtra("ticketNo", ticketNo);
                    i.putExtra("problemName", prob_Description);
                    startActivity(i);
                }else{
                    System.out.println("Please fill all details.");
                    Toast.makeText(getApplicationContext(),"Please fill all details..",Toast.LENGTH_LONG).show();
                }
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns to the product screen without writing the problem choices.
                finish();
            }
        });

    }
}
