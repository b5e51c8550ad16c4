/*
 * Renders collection-report rows: each CollectionReportDataProvider becomes one row of the
 * caller-supplied layout, showing its serial number, customer, product and total cost. The count
 * and items are read from the assignment field, which is the same list passed to the ArrayAdapter
 * superclass. The ticket total stored in each entry is not displayed.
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

public class CollectionReportAdapter extends ArrayAdapter {
    Context context;
    int resource;
    /**
     * Same list object that was given to super, so changes made through either reference are seen
     * by both.
     */
    List<CollectionReportDataProvider> assignment;
    private LayoutInflater inflater;

    public CollectionReportAdapter(Context MainApp, int layoutResourceId, ArrayList<CollectionReportDataProvider> assignment) {
        super(MainApp, layoutResourceId, assignment);
        this.context = MainApp;
        this.resource = layoutResourceId;
        this.assignment = assignment;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return assignment.size();
    }

    @Override
    public Object getItem(int position) {
        return assignment.get(position);
    }

    @Override
    public long getItemId(int position) {
        // ArrayAdapter uses the position itself as the id, so a row's id changes when rows before
        // it are added or removed.
        return super.getItemId(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A new row is inflated on every call and the passed convertView is discarded, so each row
        // starts from the layout's defaults. The layout must contain views with the ids sno,
        // customer_name, product and totalcost.
        convertView = inflater.inflate(resource, null);
        TextView sno = (TextView) convertView.findViewById(R.id.sno);
        TextView customer_name = (TextView) convertView.findViewById(R.id.customer_name);
        TextView product = (TextView) convertView.findViewById(R.id.product);
        TextView totalcost = (TextView) convertView.findViewById(R.id.totalcost);

        // Appending "" turns the int serial number into text. Passing the int directly to setText
        // would make it look up a string resource with that id, so 7 must become "7".
        sno.setText(assignment.get(position).getSerialNo() + "");
        // toString() is called on the customer, product and cost, so all three must be non-null
        // for the row to render.
        customer_name.setText(assignment.get(position).getCustomer().toString());
        product.setText(assignment.get(position).getProduct().toString());
        totalcost.setText(assignment.get(position).getTotlaCost().toString());

        return convertView;

    }
}
