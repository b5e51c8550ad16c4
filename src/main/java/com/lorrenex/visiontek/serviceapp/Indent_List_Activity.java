/*
 * Shows the locally stored indents as a flat list of component rows, with a floating button that
 * opens indent creation and a back image that finishes the screen. onCreate reads all indents and
 * stock availability records from the DAOs, getClientList turns them into row objects, and the
 * adapter displays them. Any exception during that load is caught, and the list is then left
 * without an adapter.
 */
package com.lorrenex.visiontek.serviceapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.lorrenex.visiontek.serviceapp.adapter.IndentList_Adapter;
import com.lorrenex.visiontek.serviceapp.adapter.IndentList_DataProvider;
import com.lorrenex.visiontek.serviceapp.domain.IndentComponentList;
import com.lorrenex.visiontek.serviceapp.domain.IndentList;
import com.lorrenex.visiontek.serviceapp.domain.StockAvailability;
import com.lorrenex.visiontek.serviceapp.service.LoadContext;

import java.util.ArrayList;
import java.util.List;

public class Indent_List_Activity extends AppCompatActivity {

    FloatingActionButton fab;
    IndentList_Adapter adapter;
    ListView listView;
    /**
     * Row data for the adapter; getClientList clears it and rebuilds it from the two loaded lists.
     */
    ArrayList<IndentList_DataProvider> arrayList = new ArrayList<>();
    ImageView backButton;
    List<IndentList> indentLists = null;
    List<StockAvailability> stockAvailabilityList = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.indent_creating_floating_button);

        fab = (FloatingActionButton) findViewById(R.id.fab);
        listView = (ListView) findViewById(R.id.indents);
        backButton = (ImageView) findViewById(R.id.backimage);

        try {
            // Both lists must be loaded before getClientList runs, because it reads them from
            // these fields.
            indentLists = LoadContext.getIndent_listDao().getTotalIndent_List();
            stockAvailabilityList = LoadContext.getStockAvailabilityDao().getStockAvailability();
            getClientList();
            adapter = new IndentList_Adapter(this, R.layout.indent_list_row_data, arrayList);
            listView.setAdapter(adapter);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent createIndent = new Intent(Indent_List_Activity.this, CreateIndent_Activity.class);
                startActivity(createIndent);
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Emits one row per component of each indent and gives each row the parent's MR reference
     * number; two indents with three and two components give five rows. Indents whose component
     * list is null or empty add no rows.
     */
    public void getClientList() throws Exception {
        arrayList.clear();

        int i = 1;
        if (indentLists != null && indentLists.size() > 0) {
            for (IndentList indentList : indentLists) {
                if (indentList.getList3() != null && indentList.getList3().size() > 0) {
                    for (IndentComponentList indentComponentList : indentList.getList3()) {

                        if (stockAvailabilityList != null && stockAvailabilityList.size() > 0) {
                            for (StockAvailability stockAvailability : stockAvailabilityList) {
                                // Copies the received quantity onto the first stock record whose
                                // item name matches ignoring case. Later duplicates are not
                                // touched, and this method writes nothing back to the DAO.
                                if (stockAvailability.getItemName().equalsIgnoreCase(indentComponentList.getInventoryItem())) {
                                    stockAvailability.setReceivedQty(indentComponentList.getRecievedQty());
                                    break;
                                }
                            }
                        }

                        IndentList_DataProvider dataProvider = new IndentList_DataProvider(indentComponentList.getInventoryItem(),
                                indentComponentList.getOrderQuantity(), indentComponentList.getApprovedQuantity(),
                                indentComponentList.getRecievedQty(), indentList.getMrRefNo());
                        arrayList.add(dataProvider);
                        i++;
                    }
                }
            }
        }
    }
}
