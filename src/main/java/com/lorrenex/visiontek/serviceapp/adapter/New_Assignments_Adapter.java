/*
 * Shows new service assignments: each New_Assignments_DataProvider is drawn into a fresh copy of
 * the given layout with customer, model, ticket number, city and problem text. The constructor and
 * getView both catch any Exception and only print its stack trace. A failure therefore leaves
 * fields unset or a row partly filled rather than stopping the list.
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

public class New_Assignments_Adapter extends ArrayAdapter {
    Context context;
    int resource;
    List<New_Assignments_DataProvider> assignment;
    private LayoutInflater inflater;

    public New_Assignments_Adapter(Context MainApp, int layoutResourceId, ArrayList<New_Assignments_DataProvider> assignment) {
        super(MainApp, layoutResourceId, assignment);
        // An exception here is only printed, so the object is still built with whichever fields
        // were assigned before the failure.
        try {
            this.context = MainApp;
            this.resource = layoutResourceId;
            this.assignment = assignment;
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        } catch (Exception e) {
            e.printStackTrace();
        }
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
        return super.getItemId(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        try {
            // Each call inflates a new row. The layout must contain customer_name, model, ticket,
            // city and problem.
            convertView = inflater.inflate(resource, null);
            TextView customer_name = (TextView) convertView.findViewById(R.id.customer_name);
            TextView model = (TextView) convertView.findViewById(R.id.model);
            TextView ticketNo = (TextView) convertView.findViewById(R.id.ticket);
            TextView city = (TextView) convertView.findViewById(R.id.city);
            TextView problem_Description = (TextView) convertView.findViewById(R.id.problem);

            // toString() is called on customer, model, ticket number and city. A null one throws,
            // the exception is caught below, and the fields after it keep their layout defaults.
            // For example, a null city leaves the city and problem views untouched.
            customer_name.setText(assignment.get(position).getCustomer().toString());
            model.setText(assignment.get(position).getModel().toString());
            ticketNo.setText(assignment.get(position).getTicketNo().toString());
            city.setText(assignment.get(position).getCity().toString());
            // Problem is the only field allowed to be null; a null shows as empty text.
            if (assignment.get(position).getProblem() != null) {
                problem_Description.setText(assignment.get(position).getProblem().toString());
            } else {
                problem_Description.setText("");
            }
        } catch (Exception e) {
            // convertView is returned even after a failure. If inflation itself threw, it is still
            // the caller's recycled view, or null.
            e.printStackTrace();
        }
        return convertView;

    }
}
