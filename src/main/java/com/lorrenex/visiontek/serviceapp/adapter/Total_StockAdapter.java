/*
 * Draws stock-summary rows: each TotalStockDataProvider becomes a new copy of the supplied layout,
 * showing its row number, spare name and current, received, returned and total quantities. Rows
 * are read by position from stockDetail, the same list passed to ArrayAdapter. The list size is
 * printed to standard output for every row drawn.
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

public class Total_StockAdapter extends ArrayAdapter{

    Context context;
    int resource;
    /**
     * Shared with the superclass; count and rows come from this list.
     */
    List<TotalStockDataProvider> stockDetail;
    private LayoutInflater inflater;

    public Total_StockAdapter(Context Mainapp, int layoutResourceId,ArrayList<TotalStockDataProvider> data){
        super(Mainapp,layoutResourceId,data);
        this.context = Mainapp;
        this.resource = layoutResourceId;
        this.stockDetail = data;
        inflater = (LayoutInflater)context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public int getCount() {
        return stockDetail.size();
    }

    @Override
    public Object getItem(int position) {
        return stockDetail.get(position);
    }

    @Override
    public long getItemId(int position) {
        // ArrayAdapter returns the position as the id.
        return super.getItemId(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent){
        // A new row is inflated on every call, ignoring convertView. The layout must contain name,
        // currentqty, received, Sno, return_qty and total_qty.
        convertView = inflater.inflate(resource, null);
        TextView sapre_Name = (TextView)convertView.findViewById(R.id.name);
        TextView currentQty=  (TextView)convertView.findViewById(R.id.currentqty);
        TextView receivedQty = (TextView)convertView.findViewById(R.id.received);
        TextView sNo = (TextView)convertView.findViewById(R.id.Sno);
        TextView returnQuantity = (TextView)convertView.findViewById(R.id.return_qty);
        TextView totalQuantity = (TextView)convertView.findViewById(R.id.total_qty);
        System.out.println("Size:::::"+stockDetail.size());
        // The int row number becomes text through concatenation, so 3 shows "3" rather than being
        // looked up as a resource id.
        sNo.setText(stockDetail.get(position).getNumber()+"");
        // toString() is called on the name and on all four quantities, so all five must be
        // non-null; a quantity of 12 shows "12".
        sapre_Name.setText(stockDetail.get(position).getSpareName().toString());
        currentQty.setText(stockDetail.get(position).getCurrentQuantity().toString());
        receivedQty.setText(stockDetail.get(position).getReceivedQuantity().toString());
        returnQuantity.setText(stockDetail.get(position).getReturnQuantity().toString());
        totalQuantity.setText(stockDetail.get(position).getTotalQuantity().toString());

        return convertView;
    }




}
