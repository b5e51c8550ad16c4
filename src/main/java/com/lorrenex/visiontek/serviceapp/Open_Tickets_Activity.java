/*
 * Shows the open-tickets layout and closes the screen when its return button is tapped.
 */
package com.lorrenex.visiontek.serviceapp;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class Open_Tickets_Activity extends Activity {

Button rtrn;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_open__tickets);
		rtrn=(Button)findViewById(R.id.return_data);
		
		// finish() removes this screen and returns to the previous activity.
		rtrn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	
	}

}
