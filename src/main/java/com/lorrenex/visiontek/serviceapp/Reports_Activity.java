/*
 * Reports menu: the today report button opens DayReport_Activity, the collection report button
 * opens CollectionReport_Activity, and back finishes this screen.
 */
package com.lorrenex.visiontek.serviceapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class Reports_Activity extends Activity
{
Button todayReport,collectionReport,back;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reports);
        todayReport=(Button)findViewById(R.id.today_report);
        collectionReport=(Button)findViewById(R.id.collection_report);
        back=(Button)findViewById(R.id.back);
        // Both report screens are started on top of this one without flags, so leaving either
        // comes back to this menu.
        todayReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), DayReport_Activity.class);

                startActivity(i);
            }
        });
        collectionReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), CollectionReport_Activity.class);

                startActivity(i);
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing returns to whichever activity started this menu.
                finish();
            }
        });
    }
}
