/*
 * Shows the tickets stored locally for one chosen day, with one row per ticket and a total count.
 * The date field displays the day as dd-MM-yyyy, while the date string of the class keeps the same
 * day as yyyy-MM-dd, the form passed to the ticket DAO query. Opening the screen loads today's
 * tickets, and each pick in the date dialog rewrites both forms and reloads through
 * getDayWiseList, which rebuilds the rows with getClientList.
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
import android.widget.TextView;

import com.lorrenex.visiontek.serviceapp.adapter.DayReportAdapter;
import com.lorrenex.visiontek.serviceapp.adapter.DayReportDataProvider;
import com.lorrenex.visiontek.serviceapp.domain.UploadTicketDetails;
import com.lorrenex.visiontek.serviceapp.service.LoadContext;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DayReport_Activity extends AppCompatActivity {
    EditText time;
    /**
     * Today's year, zero-based month and day, read once in onCreate; the date dialog always opens
     * on these, not on the last picked day.
     */
    private int mYear, mMonth, mDay;
    Context context;
    Button back;
    DayReportAdapter adapter;
    String date;
    ListView listView;
    TextView totalcount;

    /**
     * Row list that getClientList fills and the adapter built in getDayWiseList displays.
     */
    ArrayList<DayReportDataProvider> arrayList = new ArrayList<DayReportDataProvider>();
    List<UploadTicketDetails> ticketDetailses = null;
    List<UploadTicketDetails> ticketDetailsesFromAndTo = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_day_report_);
        context = this;
        time = (EditText) findViewById(R.id.date);
        back = (Button) findViewById(R.id.back);
        listView=(ListView)findViewById(R.id.assignments);
        totalcount=(TextView)findViewById(R.id.totalcount) ;

        Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        SimpleDateFormat destDate = new SimpleDateFormat("dd-MM-yyyy");
        String d = destDate.format(c.getTime());
        time.setText(d);

        try {
            // Reparses the text just set so that the query key matches the displayed day,
            // reordering dd-MM-yyyy into yyyy-MM-dd.
            date = new SimpleDateFormat("yyyy-MM-dd").format(new SimpleDateFormat("dd-MM-yyyy").parse(time.getText().toString()));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        time.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                DatePickerDialog dpd = new DatePickerDialog(context,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // Display Selected date in textbox
                                time.setText(String.format("%02d", dayOfMonth)
                                        + "-"
                                        + String.format("%02d",(monthOfYear + 1)) + "-"
                                        + year);
                                // The text above adds 1 to the picker's zero-based month, so
                                // dayOfMonth 5 and monthOfYear 2 display as "05-03-" followed by
                                // the year, which is then reordered for the query.
                                try {
                                    date = new SimpleDateFormat("yyyy-MM-dd").format(new SimpleDateFormat("dd-MM-yyyy").parse(time.getText().toString()));
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                System.out.println("Date:::::::::::::>"+date);
                                getDayWiseList();
                            }
                        }, mYear, mMonth, mDay);
                dpd.show();
            }
        });

        // The field was filled with today's date just above, so this loads today's tickets as the
        // screen opens.
        if (time.getText() != null && !time.getText().toString().isEmpty()) {
            getDayWiseList();
        }

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * On a non-empty result it rebuilds the rows, sets a new adapter and shows the ticket count.
     * Otherwise it empties the rows, but resets the count to "0" only if an adapter already
     * exists. Any exception, including one from getClientList, is printed and stops before the
     * adapter and count are updated.
     */
    public void getDayWiseList() {
        try {
            System.out.println("Dateformate:::::::::::::>"+date);
            ticketDetailses = LoadContext.getUploadTicketDetailsDao().getUploadTicketDetailsByDate(date);
            if (ticketDetailses != null && ticketDetailses.size() > 0 ) {
                getClientList();
                adapter = new DayReportAdapter(this, R.layout.day_reports_row, arrayList);
                listView.setAdapter(adapter);
                totalcount.setText(""+ticketDetailses.size());
            } else {
                arrayList.clear();
                if (adapter!=null) {
                    totalcount.setText("0");
                    adapter.clear();
                    adapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
    }
    /**
     * Numbers rows from 1 and gives every row the same total-count string; the last value is
     * component cost plus service cost as integers, e.g. "150" and "50" give "200". A cost that is
     * not an integer throws NumberFormatException out to getDayWiseList.
     */
    public void getClientList()throws Exception {
        arrayList.clear();
        int i=1;
        if (ticketDetailses != null && ticketDetailses.size() > 0) {
            for(UploadTicketDetails ticketDetails:ticketDetailses)
            {
                DayReportDataProvider dayReportDataProvider=new DayReportDataProvider(i,""+ticketDetailses.size(),ticketDetails.getCustomer(),ticketDetails.getProduct(),""+(Integer.parseInt(ticketDetails.getComponentCost())+Integer.parseInt(ticketDetails.getServiceCost())));
                arrayList.add(dayReportDataProvider);
                i++;
            }
        }
    }
}
