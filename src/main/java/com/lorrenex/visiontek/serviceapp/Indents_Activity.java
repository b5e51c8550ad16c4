/*
 * Offers a small menu screen whose buttons open the indent creation screen or the indent list
 * screen, or close this screen and return to the one that started it.
 */
package com.lorrenex.visiontek.serviceapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class Indents_Activity extends AppCompatActivity {

    Button create_Indent;
    Button indent_List;
    Button back;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.indents_activity);

        create_Indent = (Button) findViewById(R.id.create_indent);
        indent_List = (Button) findViewById(R.id.indent_list);
        // Each button is wired to its own screen; the ids must exist in indents_activity, or the
        // setOnClickListener calls below fail on a null view.
        back = (Button) findViewById(R.id.back);

        create_Indent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent createIndent = new Intent(Indents_Activity.this, CreateIndent_Activity.class);
                startActivity(createIndent);
            }
        });

        indent_List.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent IndentList = new Intent(Indents_Activity.this, Indent_List_Activity.class);
                startActivity(IndentList);
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish only closes this activity and sets no result for the caller.
                finish();
            }
        });
    }
}
