/*
 * Shows a collection report of uploaded tickets between two dates. Both date fields start at today
 * and open a date picker. Each pick updates the displayed dd-MM-yyyy text and the matching
 * yyyy-MM-dd query string, then reloads. getDayWiseList queries tickets in that range; when any
 * exist, getClientList rebuilds arrayList into numbered rows that a new CollectionReportAdapter
 * shows. An empty result clears the rows and shows a toast.
 */
package com.lorrenex.visiontek.serviceapp;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.lorrenex.visiontek.serviceapp.adapter.CollectionReportAdapter;
import com.lorrenex.visiontek.serviceapp.adapter.CollectionReportDataProvider;
import com.lorrenex.visiontek.serviceapp.domain.UploadTicketDetails;
import com.lorrenex.visiontek.serviceapp.service.LoadContext;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Formatter;
import java.util.List;

public class CollectionReport_Activity extends AppCompatActivity {

    Context context;
    ListView listView;
    ArrayList<CollectionReportDataProvider> arrayList = new ArrayList<CollectionReportDataProvider>();
    CollectionReportAdapter adapter;
    Button back;
    List<UploadTicketDetails> ticketDetailsesFromAndTo = null;
    EditText fromdate, toDate;
    String from_Date, to_Date;
    /**
     * Today's date as read in onCreate; both pickers always open on it, not on the last date
     * picked.
     */
    private int mYear, mMonth, mDay;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection_report_);
        context = this;
        fromdate = (EditText)findViewById(R.id.fromdate);
        toDate = (EditText) findViewById(R.id.todate);
        back = (Button)findViewById(R.id.back);
        listView = (ListView)findViewById(R.id.assignments);

        final Calendar c = Calendar.getInstance();
        Formatter f = new Formatter();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        fromdate.setText(new SimpleDateFormat("dd-MM-yyyy").format(c.getTime()));
        try {
            // The display text is parsed back and reformatted, so from_Date holds the same day in
            // yyyy-MM-dd for the query; a parse failure leaves it null.
            from_Date = new SimpleDateFormat("yyyy-MM-dd").format(new SimpleDateFormat("dd-MM-yyyy").parse(fromdate.getText().toString()) );
        } catch (ParseException e) {
            e.printStackTrace();
        }
        fromdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog dpd = new DatePickerDialog(context,
                        new DatePickerDialog.OnDateSetListener(){
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // monthOfYear is zero-based, so day 5 with month index 2 shows as
                                // 05-03-yyyy and becomes yyyy-03-05 in from_Date.
                                fromdate.setText(String.format("%02d",dayOfMonth) + "-" + String.format("%02d",monthOfYear + 1) + "-" + year);
                                try {
                                    from_Date = new SimpleDateFormat("yyyy-MM-dd").format(new SimpleDateFormat("dd-MM-yyyy").parse(fromdate.getText().toString()) );
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                System.out.println("from_Date:::::::::::::>"+from_Date);
                                // Reloads at once, using whatever to_Date currently holds.
                                getDayWiseList();
                            }
                        }, mYear, mMonth, mDay);

                dpd.show();
            }
        });

        toDate.setText(new SimpleDateFormat("dd-MM-yyyy").format(c.getTime()));
        try {
            to_Date = new SimpleDateFormat("yyyy-MM-dd").format(new SimpleDateFormat("dd-MM-yyyy").parse(toDate.getText().toString()) );
        } catch (ParseException e) {
            e.printStackTrace();
        }
        toDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog dpd = new DatePickerDialog(context,
                        new DatePickerDialog.OnDateSetListener(){
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                toDate.setText(String.format("%02d",dayOfMonth) + "-" + String.format("%02d",monthOfYear + 1) + "-" + year);
                                try {
                                    to_Date = new SimpleDateFormat("yyyy-MM-dd").format(new SimpleDateFormat("dd-MM-yyyy").parse(toDate.getText().toString()) );
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                System.out.println("to_Date:::::::::::::>"+to_Date);
                                // Reloads at once, using whatever from_Date currently holds.
                                getDayWiseList();
                            }
                        }, mYear, mMonth, mDay);

                dpd.show();
            }
        });
        // The initial load runs only when both strings parsed; otherwise the list stays empty
        // until a date is picked.
        if(from_Date!=null && !from_Date.isEmpty() && to_Date!=null && !to_Date.isEmpty()){
            getDayWiseList();
        }
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    public void getDayWiseList(){
        try {
            System.out.println(from_Date+"to_Date:::::::::::::>"+to_Date);
            ticketDetailsesFromAndTo= LoadContext.getUploadTicketDetailsDao().getUploadTicketDetailsByFromDateAndToDate(from_Date, to_Date);
            if(ticketDetailsesFromAndTo!=null && ticketDetailsesFromAndTo.size()>0){
                getClientList();
                // A new adapter is built on every non-empty load, over the same arrayList that
                // getClientList just refilled.
                adapter = new CollectionReportAdapter(CollectionReport_Activity.this, R.layout.collection_report_row, arrayList);
                listView.setAdapter(adapter);
            }else{
                arrayList.clear();
                // adapter is null until the first non-empty load, so an empty first query only
                // shows the toast.
                if (adapter != null) {
                    adapter.clear();
                    adapter.notifyDataSetChanged();
                }
                Toast.makeText(getApplicationContext(), "No Data Found", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getClientList() throws Exception {
        arrayList.clear();
        // Row numbers start at 1, and every row carries the total count as text, so three tickets
        // give rows 1, 2 and 3, each with total 3.
        int count = 1;
        if (ticketDetailsesFromAndTo != null
                && ticketDetailsesFromAndTo.size() > 0) {
            for (UploadTicketDetails uploadTicketDetails : ticketDetailsesFromAndTo) {

                CollectionReportDataProvider ccProvider = new CollectionReportDataProvider(
                        count, ""+ticketDetailsesFromAndTo.size(), uploadTicketDetails.getCustomer(),
                        uploadTicketDetails.getProduct(), ""+(Integer.parseInt(uploadTicketDetails.getComponentCost())+Integer.parseInt(uploadTicketDetails.getServiceCost())));
                arrayList.add(ccProvider);
                count++;
            }
        }
    }
}
