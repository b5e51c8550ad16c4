/*
 * Shows this device's Android ID (Settings.Secure.ANDROID_ID) on screen, and the back button
 * closes the screen.
 */
package com.lorrenex.visiontek.serviceapp;

import android.app.Activity;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class DeviceId extends Activity {

    TextView deviceId;
    Button back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_id);
        deviceId=(TextView)findViewById(R.id.device_number);
        back=(Button)findViewById(R.id.back);
        String androidId = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // The ID is also printed to standard output; concatenating with an empty string displays
        // "null" if the lookup returns null.
        System.out.println("AndroidID : "+androidId+"\n");

        //setup android id

        deviceId.setText(""+androidId);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
