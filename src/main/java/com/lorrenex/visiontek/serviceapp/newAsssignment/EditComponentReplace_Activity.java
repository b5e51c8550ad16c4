/*
 * Lets the user edit the spare parts replaced for one ticket as a table of rows, each with a spare
 * picker, a quantity spinner, a price total and a delete icon. Each row keeps its chosen spare as
 * an UpdateTIcketReportedIssues object in the row's tag, and the row listeners rebuild that object
 * whenever the spare or the quantity changes. Totals are spare price times quantity only when the
 * assignment's warranty text is "Non Warranty", and "0.0" otherwise. On next, the issues stored
 * for the ticket are cleared, the tags of the remaining rows are saved on the ticket, and the
 * status and comments screen opens.
 */
package com.lorrenex.visiontek.serviceapp.newAsssignment;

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

import com.lorrenex.visiontek.serviceapp.R;
import com.lorrenex.visiontek.serviceapp.domain.Assignments;
import com.lorrenex.visiontek.serviceapp.domain.Spares;
import com.lorrenex.visiontek.serviceapp.domain.UpdateTIcketReportedIssues;
import com.lorrenex.visiontek.serviceapp.domain.UpdatedTickets;
import com.lorrenex.visiontek.serviceapp.service.LoadContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity fields are shared by every row that getItemRow builds, so the row listeners read
 * and overwrite them in turn.
 */
public class EditComponentReplace_Activity extends AppCompatActivity {

    Button add, next, back;
      TextView warrentymode;
      TableLayout tab;
      /**
       * Quantity last parsed by any row's listener; it is not tied to one row, which is why the
       * item listener parses it again from its own spinner.
       */
      int qnty;
      boolean qntyIsSelected;
      Context context;
      private String[] count;
      /**
       * Rows now in the table, in the order they were added; the delete icon removes a row from
       * this list as well as from the table, so next only sees visible rows.
       */
      List<TableRow> updateTIcketReportedIssuesList = new ArrayList<>();
      /**
       * Filled only during next from the row tags, then handed to the ticket as its new issue
       * list.
       */
      List<UpdateTIcketReportedIssues> updateTIcketReportedIssuesObjList = new ArrayList<>();
      /**
       * Stays null when no assignment matches the ticket; getItemRow then throws on it inside its
       * try, and every row gets an empty spare list.
       */
      Assignments assignmentses;
      String spareCode;
      String ticketNo, observedIssue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_component_replace_);

        // Both extras come from the calling screen; ticketNo is used for every DAO lookup and is
        // passed on to the next screen.
        ticketNo = getIntent().getStringExtra("ticketNo");
        observedIssue = getIntent().getStringExtra("selectedObservedIssue");

        updateTIcketReportedIssuesList.clear();

        add = (Button)findViewById(R.id.add);
        next = (Button)findViewById(R.id.next);
        back = (Button)findViewById(R.id.back);
        warrentymode = (TextView)findViewById(R.id.warrentymode);

        context = this;
        tab = (TableLayout)findViewById(R.id.mytable);


        // Quantity choices for every row's spinner; each entry must parse as an integer, because
        // both row listeners call Integer.parseInt on it outside any try.
        count = getResources().getStringArray(R.array.count);

        try{
            // The warranty text shown here decides pricing later, since the row listeners compare
            // this TextView's text and not the assignment object.
            assignmentses = LoadContext.getAssignmentDao().getAssignmentsByTicketNo(ticketNo);
            if(assignmentses != null){
                warrentymode.setText(assignmentses.getWarranty().toString());
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getItemRow();
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Next runs in two phases: first clear the issues already stored for this ticket, then
        // save the current row tags, and in every case go on to the status and comments screen.
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    UpdatedTickets updatedTickets = LoadContext.getUpdatedTicketsDao().getUpdatedTicketsDetailsByticketNo(ticketNo);
                    updateTIcketReportedIssuesObjList.clear();
                    // rows without a picked spare leave the spares stored before as they are
                    boolean spareIsPicked = updateTIcketReportedIssuesList.isEmpty();
                    for (TableRow row : updateTIcketReportedIssuesList) {
                        spareIsPicked = spareIsPicked || row.getTag() != null;
                    }

                    // With no rows at all, spareIsPicked starts true, so the stored issues are
                    // still cleared; the user removing every row therefore empties the ticket's
                    // spare list.
                    if(updatedTickets !=null && spareIsPicked){
                        // When the ticket carries its issue list, each stored issue is deleted
                        // through its DAO and the ticket is updated so it no longer points at
                        // them.
                        if(updatedTickets.getUpdateTIcketReportedIssues()!=null){

                            for(UpdateTIcketReportedIssues updateTIcketReportedIssues : updatedTickets.getUpdateTIcketReportedIssues()){
                                LoadContext.getUpdateTIcketReportedIssuesDao().delete(updateTIcketReportedIssues);
                            }
                            LoadContext.getUpdatedTicketsDao().update(updatedTickets);
                        }
                        else{
                            // When the ticket has no loaded list, every stored issue is fetched
                            // and only those whose UpdateTIcketDetails_Id equals this ticket's id
                            // are deleted.
                            List<UpdateTIcketReportedIssues> updateTIcketReportedIssues = LoadContext.getUpdateTIcketReportedIssuesDao().updateTIcketReportedIssues();

                            if(updateTIcketReportedIssues!=null) {
                                if (updateTIcketReportedIssues.size() > 0) {

                                    for (UpdateTIcketReportedIssues updateTIcketReportedIssues2 : updateTIcketReportedIssues) {
                                        if (updatedTickets.getId().equals(updateTIcketReportedIssues2.getUpdateTIcketDetails_Id())) {
                                            LoadContext.getUpdateTIcketReportedIssuesDao().delete(updateTIcketReportedIssues2);
                                        }
                                    }
                                    LoadContext.getUpdatedTicketsDao().update(updatedTickets);
                                }
                            }
                        }
                    }


                    System.out.println("uploadRportIssuesList>>>>>"+updateTIcketReportedIssuesList.size()+""
                            +"         uploadReportedIssuesObjList>>>>>"+updateTIcketReportedIssuesObjList.size());
                }
                catch (Exception e){
                    e.printStackTrace();
                }

                // An empty row list skips the save and goes to the else branch, which still opens
                // the next screen after the toast.
                if(updateTIcketReportedIssuesList!=null && updateTIcketReportedIssuesList.size()>0) {

                    //fetching UpdateTIcketReportedIssues objects from the rows in updateTIcketReportedIssuesList
                    try {
                        // Rows with no tag were never given a spare, so they add nothing; for
                        // example, three rows with only two picked spares save two issues.
                        for (TableRow row : updateTIcketReportedIssuesList) {
                            UpdateTIcketReportedIssues uploadRportIssues = (UpdateTIcketReportedIssues) row.getTag();
                            if (uploadRportIssues != null) {
                                updateTIcketReportedIssuesObjList.add(uploadRportIssues);
                            }
                        }

                        if (updateTIcketReportedIssuesObjList!=null && updateTIcketReportedIssuesObjList.size()>0) {


                            // The ticket is read again here, so the save works on its state after
                            // the deletions above.
                            UpdatedTickets updatedTickets = LoadContext.getUpdatedTicketsDao().getUpdatedTicketsDetailsByticketNo(ticketNo);
                            if(updatedTickets != null){
                                System.out.println("Comming into getComponentReplaceObjects::::::::>>>>");
                                updatedTickets.setUpdateTIcketReportedIssues(updateTIcketReportedIssuesObjList);
                                LoadContext.getUpdatedTicketsDao().update(updatedTickets);
                            }
                        }
                        else{
                            Toast.makeText(getApplicationContext(),"No Item is Selected",Toast.LENGTH_LONG).show();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    // The next screen is opened even when saving failed or nothing was picked, so
                    // it must cope with a ticket that has no spares.
                    Intent intent = new Intent(EditComponentReplace_Activity.this, EditTicketSatatusAndComments_Activity.class);
                    intent.putExtra("ticketNo", ticketNo);
                    startActivity(intent);
                }
                else{
                    Toast.makeText(getApplicationContext(),"Add the item",Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(EditComponentReplace_Activity.this, EditTicketSatatusAndComments_Activity.class);
                    intent.putExtra("ticketNo", ticketNo);
                    startActivity(intent);
                }
            }
        });

        // Builds the first empty row as soon as the screen opens, so the user need not press add.
        add.performClick();
    }

    /**
     * Builds one spare row for the current assignment's model and appends it to the table and to
     * updateTIcketReportedIssuesList; each call reads the spares again, and each row's listeners
     * capture its own maps and views.
     */
    public void getItemRow(){

        List<String> spares_Names = new ArrayList<>();
        List<String> spare_Codes = new ArrayList<>();
        // Price by spare code, used for the total; a code with no entry gives null, and
        // multiplying it throws.
        Map<String,Integer> sparesAndprices = new HashMap<>();
        // Item name by spare code, copied into the row's issue object as its item name.
        Map<String,String> spareNameBySpareCode = new HashMap<>();

        View roeView = getLayoutInflater().inflate(R.layout.activity_component__replace_row,null);
        final TableRow tr = new TableRow(context);

        try{
            // Rows get spares only when the assignment has a non-empty model number; otherwise the
            // picker list stays empty.
            if(assignmentses.getModelNo()!=null && !assignmentses.getModelNo().isEmpty()){
                System.out.println("getModelNo():::"+assignmentses.getModelNo());
                List<Spares> sparesByProductModel = LoadContext.getSapresDao().getSparesByProductModel(assignmentses.getModelNo());
                System.out.println("sparesByProductModel Size:::" + sparesByProductModel.size());
                if (sparesByProductModel != null && sparesByProductModel.size() > 0) {
                    for (Spares spares : sparesByProductModel) {
                        // Each picker entry is the code followed by the name in brackets, such as
                        // "AB12(Filter)", and the item listener splits the code back out of it.
                        spare_Codes.add(spares.getCode()+"("+spares.getName()+")");
                        spares_Names.add(spares.getName());
                        sparesAndprices.put(spares.getCode(), spares.getPrice());
                        spareNameBySpareCode.put(spares.getCode(),spares.getName());
                    }
                }
                else {
                    // No spares are stored for this model, so the toast asks for a download and
                    // the row is still added with an empty picker.
                    Toast.makeText(getApplicationContext(), "Please download spares", Toast.LENGTH_LONG).show();
                }

                // Sorting the display strings orders the picker by spare code, since every entry
                // begins with the code.
                Collections.sort(spare_Codes);
                spares_Names.add(0, "Select");
            }

        }catch (Exception e){
            e.printStackTrace();
        }

        AutoCompleteTextView items = (AutoCompleteTextView) roeView.findViewById(R.id.description);
        Spinner quantity = (Spinner)roeView.findViewById(R.id.quantity);
        TextView total = (TextView)roeView.findViewById(R.id.price);
        ImageView imageView = (ImageView) roeView.findViewById(R.id.deleterow);

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,spare_Codes);

        items.setAdapter(dataAdapter);
        // A threshold of 0 lets the drop-down show before any text is typed, which the touch
        // listener below relies on.
        items.setThreshold(0);
        items.setTextColor(Color.BLACK);
        // Every touch opens the full list; returning false lets the view still handle the touch
        // itself, for focus and typing.
        items.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                items.showDropDown();
                return false;
            }
        });


        ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, count);
        dataAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        quantity.setAdapter(dataAdapter1);

        // A new row starts at "0.0" and has no tag until a spare is picked from the list.
        total.setText("0.0");

        // Runs when the user picks a spare; it sets the row's total and creates the row's issue
        // object on the first pick or updates it on later picks.
        items.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                total.setText("0.0");
                // spareCode is an activity field, so it is reset here and refilled for this row
                // only.
                spareCode= "";
                if(!parent.getItemAtPosition(position).toString().equalsIgnoreCase("Select")){

                    // Takes the text before the first "(", so "AB12(Filter)" gives the code
                    // "AB12".
                    spareCode=parent.getItemAtPosition(position).toString().split("\\(")[0];
                    // Reads the quantity from this row's own spinner, since the shared qnty may
                    // have been set by another row.
                    qnty = Integer.parseInt(quantity.getSelectedItem().toString());

                    System.out.println("SpareName=====>"+spareCode);
                    System.out.println("Total=====>"+total.getText());
                    UpdateTIcketReportedIssues updateTIcketReportedIssues = new UpdateTIcketReportedIssues();
                    // Only the exact text "Non Warranty", ignoring case, is priced; any other
                    // warranty text gives a total of "0.0".
                    if(warrentymode.getText().toString()!=null && !warrentymode.getText().toString().isEmpty()
                            && warrentymode.getText().toString().equalsIgnoreCase("Non Warranty")){

                        try {

                            // Price times quantity, for example a price of 250 with quantity 3
                            // shows "750"; with no price for the code the multiply throws, the
                            // catch runs, and a row that had no tag yet stays untagged.
                            total.setText(""+sparesAndprices.get(spareCode) * qnty);
                            System.out.println("SparePrice*quantity====>> "+sparesAndprices.get(spareCode) * qnty);
                            System.out.println("TotalAfterSetting=====>"+total.getText());

                            // On the first pick the new object gets all fields, including the
                            // warranty text, the observed issue and the status type "Reported
                            // Issue"; on later picks only the spare fields change.
                            if(tr.getTag() == null){

                                updateTIcketReportedIssues.setItemName(spareNameBySpareCode.get(spareCode));
                                updateTIcketReportedIssues.setQuantity(qnty);
                                updateTIcketReportedIssues.setTotal(total.getText().toString());
                                updateTIcketReportedIssues.setWarrentmode(warrentymode.getText().toString());
                                updateTIcketReportedIssues.setName(observedIssue);
                                updateTIcketReportedIssues.setSpareCodeByName(spareCode);
                                updateTIcketReportedIssues.setStatusType("Reported Issue");
                                tr.setTag(updateTIcketReportedIssues);
                            }else{

                                UpdateTIcketReportedIssues cro = (UpdateTIcketReportedIssues)tr.getTag();
                                cro.setItemName(spareNameBySpareCode.get(spareCode));
                                cro.setTotal(total.getText().toString());
                                cro.setSpareCodeByName(spareCode);
                                cro.setQuantity(qnty);
                            }

                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }else{
                        // Under warranty the total is always "0.0", so the new object and the row
                        // both show zero.
                        total.setText("0.0");
                        System.out.println("SparePrice*quantity====>> "+sparesAndprices.get(spareCode) * qnty);
                        System.out.println("TotalAfterSetting=====>"+total.getText());

                        // Same create-or-update rule as the priced branch, but without a price
                        // lookup before it, so an unknown code cannot stop the tag being set.
                        if(tr.getTag() == null){

                            updateTIcketReportedIssues.setItemName(spareNameBySpareCode.get(spareCode));
                            updateTIcketReportedIssues.setQuantity(qnty);
                            updateTIcketReportedIssues.setTotal(total.getText().toString());
                            updateTIcketReportedIssues.setWarrentmode(warrentymode.getText().toString());
                            updateTIcketReportedIssues.setName(observedIssue);
                            updateTIcketReportedIssues.setSpareCodeByName(spareCode);
                            updateTIcketReportedIssues.setStatusType("Reported Issue");
                            tr.setTag(updateTIcketReportedIssues);
                        }else{

                            UpdateTIcketReportedIssues cro = (UpdateTIcketReportedIssues)tr.getTag();
                            cro.setItemName(spareNameBySpareCode.get(spareCode));
                            cro.setQuantity(qnty);
                            cro.setSpareCodeByName(spareCode);
                        }
                    }
                }

            }
        });

        // Runs when the row's quantity changes; it recomputes the total from the spare already
        // stored in the row's tag, and does nothing to the tag if no spare has been picked yet.
        quantity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                String rowSpareCode = null;
                // Sets the shared qnty from the chosen entry; Android also reports the spinner's
                // first selection once the adapter is set, before any spare is picked, so this
                // runs with no tag.
                qnty = Integer.parseInt(parent.getItemAtPosition(position).toString());
                if(warrentymode.getText().toString()!=null && !warrentymode.getText().toString().isEmpty()
                        && warrentymode.getText().toString().equalsIgnoreCase("Non Warranty")){

                    UpdateTIcketReportedIssues updateTIcketReportedIssues = null;
                    // The row's own spare code comes from its tag, not from the shared spareCode,
                    // so changing one row's quantity prices that row's spare.
                    if(tr.getTag()!=null) {
                        updateTIcketReportedIssues = (UpdateTIcketReportedIssues) tr.getTag();
                        rowSpareCode = updateTIcketReportedIssues.getSpareCodeByName();
                        System.out.println("spareName:::::::" + updateTIcketReportedIssues.getSpareCodeByName());
                    }
                    if(rowSpareCode!=null && !rowSpareCode.isEmpty()){
                        try {

                            System.out.println("sparePrice:::::::" + sparesAndprices.get(updateTIcketReportedIssues.getItemName()));
                            System.out.println("---->> " + sparesAndprices.get(spareCode) * qnty);
                            // For example a stored code priced at 120 with quantity 4 shows "480",
                            // and the tag's total, code and quantity are then updated to match.
                            total.setText(""+sparesAndprices.get(rowSpareCode) * qnty);

                            if(tr.getTag()!=null) {
                                UpdateTIcketReportedIssues cro = (UpdateTIcketReportedIssues)tr.getTag();
                                cro.setTotal(total.getText().toString());
                                cro.setSpareCodeByName(rowSpareCode);
                                cro.setQuantity(qnty);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                }else{
                    // The warranty branch keeps the total at "0.0" and only stores the new
                    // quantity and the same code on the tag.
                    UpdateTIcketReportedIssues updateTIcketReportedIssues = null;
                    if(tr.getTag()!=null) {
                        updateTIcketReportedIssues = (UpdateTIcketReportedIssues) tr.getTag();
                        rowSpareCode = updateTIcketReportedIssues.getSpareCodeByName();
                        System.out.println("spareName:::::::" + updateTIcketReportedIssues.getSpareCodeByName());
                    }
                    total.setText("0.0");
                    if(tr.getTag()!=null) {

                        System.out.println("Total :::::::" + updateTIcketReportedIssues.getSpareCodeByName());
                        UpdateTIcketReportedIssues cro = (UpdateTIcketReportedIssues)tr.getTag();
                        cro.setTotal(total.getText().toString());
                        cro.setSpareCodeByName(rowSpareCode);
                        cro.setQuantity(qnty);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Deleting a row drops it from both the table and the tracked list, so next neither saves
        // its tag nor counts it as a picked spare.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tab.removeView(tr);
                updateTIcketReportedIssuesList.remove(tr);
            }
        });

        // The row is tracked before it is shown, so next sees it even if it is never given a
        // spare.
        updateTIcketReportedIssuesList.add(tr);
        // The row view fills the row's width with weight 1.0 and gets 10-pixel margins above and
        // below.
        TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT,1.0f);
        layoutParams.setMargins(0,10,0,10);
        tr.addView(roeView,layoutParams);
        // The row is appended at the bottom of the table, after any rows added before.
        tab.addView(tr, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,
                TableLayout.LayoutParams.WRAP_CONTENT));
    }

}
