/*
 * Lists indent lines: each IndentList_DataProvider becomes a new row from the supplied layout,
 * showing item name, ordered, approved and received quantities and an MR reference number. Rows
 * are read by position from componenetsDataList, which is also the list given to ArrayAdapter.
 * getView inflates a new row on every call and also prints the list size and the row's item name
 * to standard output.
 */
package com.lorrenex.visiontek.serviceapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lorrenex.visiontek.serviceapp.R;

import java.util.ArrayList;
import java.util.List;

public class IndentList_Adapter extends ArrayAdapter {
    Context context;
    int resource;
    /**
     * Same list that was handed to super; count and row content are read from it.
     */
    List<IndentList_DataProvider> componenetsDataList;
    private LayoutInflater inflater;

    public IndentList_Adapter(Context MainApp, int layoutResourceId, ArrayList<IndentList_DataProvider> componenets_details) {
        super(MainApp, layoutResourceId, componenets_details);
        this.context = MainApp;
        this.resource = layoutResourceId;
        this.componenetsDataList = componenets_details;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return componenetsDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return componenetsDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position-based id inherited from ArrayAdapter.
        return super.getItemId(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A fresh row is inflated each time. The layout must contain item_name, orderqty,
        // approved_qty, received_qty and mrRefNo.
        convertView = inflater.inflate(resource, null);
        TextView itemName = (TextView) convertView.findViewById(R.id.item_name);
        TextView orderQty = (TextView) convertView.findViewById(R.id.orderqty);
        TextView approvedQty = (TextView) convertView.findViewById(R.id.approved_qty);
        TextView receivedQty = (TextView) convertView.findViewById(R.id.received_qty);
        TextView referenceNo = (TextView) convertView.findViewById(R.id.mrRefNo);

        // toString() is called on the item name here, so the name must be non-null even though the
        // setText below would tolerate a null.
        System.out.println("componenetsDataList Size:::::>"+componenetsDataList.size()+"   "+componenetsDataList.get(position).getItemName().toString());
        // Appending "" turns each value into text: an orderQuantity of 5 shows "5", and a null
        // Integer shows "null" instead of throwing. It also keeps setText from reading a number as
        // a resource id.
        itemName.setText(componenetsDataList.get(position).getItemName()+"");
        orderQty.setText(componenetsDataList.get(position).getOrderQuantity()+"");
        approvedQty.setText(componenetsDataList.get(position).getApprovedQuantity()+"");
        receivedQty.setText(componenetsDataList.get(position).getReceivedQuantity()+"");
        referenceNo.setText(componenetsDataList.get(position).getMrReferenceNo()+"");

        return convertView;

    }
}
