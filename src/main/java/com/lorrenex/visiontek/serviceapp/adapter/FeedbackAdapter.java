/*
 * Backs a suggestion list of FeedBackRow entries, showing each entry's company name in the
 * feedback_row layout. The constructor copies the starting list into tempItems, and the filter
 * always searches that copy, matching the typed text case-insensitively as a substring of
 * getCompenyName. Matches are published by clearing the adapter and adding them back, which
 * rewrites items, the list the adapter displays, while tempItems keeps the full set for later
 * searches. performFiltering runs on a worker thread and publishResults on the main thread, and
 * suggestions is written in the first and handed to the second.
 */
package com.lorrenex.visiontek.serviceapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.lorrenex.visiontek.serviceapp.R;
import com.lorrenex.visiontek.serviceapp.domain.FeedBackRow;

import java.util.ArrayList;
import java.util.List;

public class FeedbackAdapter extends ArrayAdapter<FeedBackRow> {
    Context context;
    int resource;
    /**
     * items is the list given to super and is rewritten by clear/add on each publish. tempItems is
     * the construction-time copy that filtering reads. suggestions holds the latest matches.
     */
    List<FeedBackRow> items,tempItems, suggestions;

    public FeedbackAdapter(Context context, int resource, List<FeedBackRow> items) {
        super(context, resource, items);
        this.context = context;
        this.resource = resource;
        this.items = items;
        // The copy is taken before any filtering, so later clear() calls on the adapter do not
        // empty the search source.
        tempItems = new ArrayList<FeedBackRow>(items);
        suggestions = new ArrayList<FeedBackRow>();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // Inflating with the parent but attachToRoot false applies the parent's layout parameters
        // while leaving the list to attach the row.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.feedback_row, parent, false);
        }
        FeedBackRow customers=items.get(position);
        if(customers!=null) {
            TextView lblName = (TextView) view.findViewById(R.id.lbl_name);
            if (lblName != null) {
                // Prints the company name to standard output only when the label view exists.
                System.out.println("Items Name::::::>"+customers.getCompenyName());
            }                 lblName.setText(customers.getCompenyName().toString());
        }
        return view;
    }

    /**
     * Custom Filter implementation for custom suggestions we provide.
     */
    Filter nameFilter = new Filter() {
        @Override
        public CharSequence convertResultToString(Object resultValue) {
            // A chosen suggestion is turned into its company name, so the input field shows that
            // name rather than the object's toString.
            return ((FeedBackRow) resultValue).getCompenyName();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults;
            // With a null constraint, the result is an empty FilterResults (values null, count 0),
            // which publishResults ignores. Otherwise both sides are lowercased, so typing "ab"
            // matches both "Stable" and "ABACUS".
            if (constraint != null) {
                // A new list is made on each run, so the list handed to publishResults is not the
                // one the next run fills.
                suggestions = new ArrayList<FeedBackRow>();
                for (FeedBackRow people : tempItems) {
                    if (people.getCompenyName().toLowerCase().contains(constraint.toString().toLowerCase())) {
                        suggestions.add(people);
                    }
                }
                filterResults = new FilterResults();
                filterResults.values = suggestions;
                filterResults.count = suggestions.size();
            } else {
                filterResults = new FilterResults();
            }
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            List<FeedBackRow> filterList = (ArrayList<FeedBackRow>) results.values;
            // Rows are replaced only when something matched. With no match, the previously shown
            // rows stay on screen.
            if (results != null && results.count > 0) {
                // Clearing empties items, the adapter's backing list. tempItems is a separate list
                // and is unaffected.
                clear();
                for (FeedBackRow feedBackRow : filterList) {
                    add(feedBackRow);
                    notifyDataSetChanged();
                }
            }
        }
    };
    @Override
    public Filter getFilter() {
        // Always returns the same nameFilter, so views that request a filter use this matching
        // instead of ArrayAdapter's default one.
        return nameFilter;
    }


}
