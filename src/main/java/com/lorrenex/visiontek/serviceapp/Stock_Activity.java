package com.lorrenex.visiontek.serviceapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.lorrenex.visiontek.serviceapp.adapter.TotalStockDataProvider;
import com.lorrenex.visiontek.serviceapp.adapter.Total_StockAdapter;
import com.lorrenex.visiontek.serviceapp.domain.StockAvailability;
import com.lorrenex.visiontek.serviceapp.service.LoadContext;
import com.lorrenex.visiontek.serviceapp.util.DeviceUses;

import java.util.ArrayList;
import java.util.List;

public class Stock_Activity extends Activity {
    ListView stock;
    Button receivedStock, back;
    ArrayList<TotalStockDataProvider> stockList = new ArrayList<TotalStockDataProvider>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock);
        stock = (ListView) findViewById(R.id.stock);
        receivedStock = (Button) findViewById(R.id.received_stock);
        back = (Button) findViewById(R.id.back);
        try {
            List<StockAvailability> stockAvailabilities = LoadContext.getStockAvailabilityDao().getStockAvailabilityByUserName(DeviceUses.getUserName());
            if (stockAvailabilities != null) {
                int no = 1;
                for (StockAvailability sa : stockAvailabilities) {
                    stockList.add(new TotalStockDataProvider(no++, sa.getItemName(), sa.getCurrentQty(), sa.getReceivedQty(), sa.getReturnQty(), sa.getCurrentQty() + sa.getUsageQty()));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        stock.setAdapter(new Total_StockAdapter(this, R.layout.stock_row, stockList));

        receivedStock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Stock_Activity.this, ReceivedStock_Activity.class));
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
