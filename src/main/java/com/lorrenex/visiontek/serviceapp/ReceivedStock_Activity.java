/*
 * Shows every item of every stored indent as a table row with its ordered and received quantities,
 * and on submit writes those quantities into the stock and indent tables. onCreate loads a spare
 * name-to-code map and the indents, then getRows builds one row per indent component, tags each
 * row with a ReceivedStockUploadObject and collects it in receivedStockUploadDataList. The submit
 * handler compares each tagged object with the rows saved by the previous submit and adds only the
 * difference to the user's current stock. It then updates the matching indent component, replaces
 * the saved rows with the new ones and returns to Stock_Activity.
 */
package com.lorrenex.visiontek.serviceapp;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.lorrenex.visiontek.serviceapp.domain.IndentComponentList;
import com.lorrenex.visiontek.serviceapp.domain.IndentList;
import com.lorrenex.visiontek.serviceapp.domain.ReceivedStockUploadObject;
import com.lorrenex.visiontek.serviceapp.domain.Spares;
import com.lorrenex.visiontek.serviceapp.domain.StockAvailability;
import com.lorrenex.visiontek.serviceapp.service.LoadContext;
import com.lorrenex.visiontek.serviceapp.util.DeviceUses;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReceivedStock_Activity extends AppCompatActivity {
    private ProgressDialog myProgressDialog;
    private TableRow tr1;
    TableLayout tab;
    List<IndentList> indentLists;
    List<StockAvailability> stockAvailabilityList;
    Button submit, back;
    Context context;
    /**
     * Filled by submit from the row tags, then inserted into the received-stock table in one pass
     * after the old rows are cleared.
     */
    List<ReceivedStockUploadObject> receivedStockUploadObjectList = new ArrayList<>();
    /**
     * Rows built by getRows, in the order they were added; each row's tag carries the
     * ReceivedStockUploadObject that submit reads back.
     */
    List<TableRow> receivedStockUploadDataList = new ArrayList<>();
    /**
     * Spare name to spare code, used by getRows to fill the item code; a name with no spare gives
     * a null code, and for duplicate names the later spare's code wins.
     */
    Map<String, String> itemCodeByItemName = new HashMap<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_received_stock);

        submit = (Button) findViewById(R.id.submit);
        back = (Button) findViewById(R.id.back);

        // Any failure while loading or building rows is only printed, so the table keeps whatever
        // rows were added before it.
        try {
            tab = (TableLayout) findViewById(R.id.mytable);
            context = this;
            List<Spares> spares = LoadContext.getSapresDao().getSpares();
            if (spares != null && spares.size() > 0) {
                for (Spares spare : spares) {
                    itemCodeByItemName.put(spare.getName(), spare.getCode());
                }
            }
            stockAvailabilityList = LoadContext.getStockAvailabilityDao().getStockAvailability();
            indentLists = LoadContext.getIndent_listDao().getTotalIndent_List();
            if (indentLists != null && indentLists.size() > 0) {
                // Rows are built only when indents exist; with none, submit only clears the saved
                // rows and inserts nothing.
                getRows();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                finish();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
                                      @Override
                                      public void onClick(View arg0) {

                                          List<ReceivedStockUploadObject> takenIn = null; // the last submit's rows: what each indent's items already added to the stock
                                          // The previous rows must be read before the clear below;
                                          // otherwise alreadyIn would always be 0 and every submit
                                          // would add the full received quantity to the stock
                                          // again.
                                          try {
                                              takenIn = LoadContext.getReceivedStockUploadObjectDao().receivedStockUploadObject();
                                          } catch (Exception e) {
                                              e.printStackTrace();
                                          }
                                          // The saved rows are replaced wholesale: cleared here,
                                          // then refilled from receivedStockUploadObjectList after
                                          // the loop.
                                          LoadContext.getDatabaseHelper().clearReceivedStockUploadObject();
                                          if (receivedStockUploadDataList != null && receivedStockUploadDataList.size() > 0) {
                                              for (TableRow tableRow : receivedStockUploadDataList) {
                                                  ReceivedStockUploadObject receivedStockUploadObject = (ReceivedStockUploadObject) tableRow.getTag();
                                                  receivedStockUploadObjectList.add(receivedStockUploadObject);
                                                  try {

                                                      System.out.println("Received Stock====>"+receivedStockUploadObject.getItemName());
                                                      int alreadyIn = 0;
                                                      if (takenIn != null) {
                                                          for (ReceivedStockUploadObject taken : takenIn) {
                                                              // Matches on reference number exactly and item name
                                                              // ignoring case; if several old rows match, the last
                                                              // one sets alreadyIn and the sync flag, and if the
                                                              // read failed alreadyIn stays 0.
                                                              if (taken.getReferenceNo().equals(receivedStockUploadObject.getReferenceNo()) && taken.getItemName().equalsIgnoreCase(receivedStockUploadObject.getItemName())) {
                                                                  alreadyIn = taken.getReceivedQuantity();
                                                                  receivedStockUploadObject.setSync(taken.isSync() && alreadyIn == receivedStockUploadObject.getReceivedQuantity()); // not posted again
                                                              }
                                                          }
                                                      }
                                                      List<StockAvailability> stockAvailability = LoadContext.getStockAvailabilityDao().getStockAvailabilityByUserName(DeviceUses.getUserName());
                                                      if (stockAvailability != null && stockAvailability.size() > 0) {
                                                          for (StockAvailability st : stockAvailability) {
                                                        if (st.getItemName().equalsIgnoreCase(receivedStockUploadObject.getItemName())){
                                                            // Only the change since the last submit is added:
                                                            // with current 10, an old received 3 and a new
                                                            // received 5, current becomes 10 + 5 - 3 = 12, while
                                                            // receivedQty is set to the full 5.
                                                            st.setReceivedQty(receivedStockUploadObject.getReceivedQuantity());
                                                            st.setCurrentQty(st.getCurrentQty()+receivedStockUploadObject.getReceivedQuantity()-alreadyIn);
                                                            System.out.println("stockAvailability Stock====>"+st.getReceivedQty());
                                                            LoadContext.getStockAvailabilityDao().update(st);
                                                        }

                                                          }
                                                      }

                                                      // Writes the received quantity back into the indent
                                                      // component with the same reference number and item
                                                      // name, so the next getRows shows it.
                                                      if (indentLists != null && indentLists.size() > 0) {
                                                          for (IndentList indentList : indentLists) {
                                                              if (indentList.getList3() != null && indentList.getList3().size() > 0) {
                                                                  for (IndentComponentList indentComponentList : indentList.getList3()) {
                                                                      if (indentList.getMrRefNo().equals(receivedStockUploadObject.getReferenceNo()) && indentComponentList.getInventoryItem().equalsIgnoreCase(receivedStockUploadObject.getItemName())) {
                                                                          indentComponentList.setRecievedQty(receivedStockUploadObject.getReceivedQuantity());
                                                                          LoadContext.getIndentComponentListDao().update(indentComponentList);
                                                                      }
                                                                  }
                                                              }
                                                          }
                                                      }
                                                  } catch (Exception e) {
                                                      // A failure for one row is printed and the loop goes
                                                      // on with the next; the object was already added to
                                                      // receivedStockUploadObjectList, so it is still
                                                      // saved.
                                                      e.printStackTrace();
                                                  }
                                              }
                                              // With the row list emptied, a second tap finds no
                                              // rows and updates no stock.
                                              receivedStockUploadDataList.clear();
                                          }
                                          if (receivedStockUploadObjectList.size() > 0) {
                                              try {
                                                  for (ReceivedStockUploadObject receivedStockUploadObject : receivedStockUploadObjectList) {
                                                      LoadContext.getReceivedStockUploadObjectDao().insert(receivedStockUploadObject);
                                                  }
                                              } catch (Exception e) {
                                                  e.printStackTrace();
                                              }
                                          }
                                          // With FLAG_ACTIVITY_CLEAR_TOP, if Stock_Activity is
                                          // already in the task, the activities above it, this one
                                          // included, are finished and it comes to the front.
                                          Intent i = new Intent(getApplicationContext(), Stock_Activity.class);
                                          i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                          startActivity(i);
                                      }
                                  }
        );
    }

    /**
     * Adds one table row per component of each indent, in indent order, skipping indents without
     * components. The received quantity is parsed from the component's value as text, so a value
     * that is not a whole number throws and, through onCreate's catch, stops the building of later
     * rows.
     */
    public void getRows() {
        int i = 1;
        for (IndentList indentList : indentLists) {
            // Set once per indent, so after the loop it holds the last indent's reference number.
            DeviceUses.setReferenceNo(indentList.getMrRefNo());
            if (indentList.getList3() != null && indentList.getList3().size() > 0) {
                for (IndentComponentList icl : indentList.getList3()) {
                    View v = getLayoutInflater().inflate(R.layout.received_stock_row_data, null);
                    TableRow tr = new TableRow(context);
                    ReceivedStockUploadObject receivedStockUploadObject = new ReceivedStockUploadObject();
                    TextView name = (TextView) v.findViewById(R.id.name);
                    TextView orderQuantity = (TextView) v.findViewById(R.id.order_qty);
                    TextView receivedQuantity = (TextView) v.findViewById(R.id.receivedQty);
                    name.setText("" + icl.getInventoryItem());
                    orderQuantity.setText("" + icl.getOrderQuantity());
                    receivedQuantity.setText("" + icl.getRecievedQty());
                    receivedStockUploadObject.setReferenceNo(indentList.getMrRefNo().toString());
                    receivedStockUploadObject.setItemCode(itemCodeByItemName.get(name.getText().toString()));
                    receivedStockUploadObject.setItemName(name.getText().toString());
                    receivedStockUploadObject.setOrderQuantity(orderQuantity.getText().toString());
                    receivedStockUploadObject.setReceivedQuantity(Integer.parseInt(receivedQuantity.getText().toString()));
                    // The tag is what submit reads; the object holds the values as they were when
                    // the row was built.
                    tr.setTag(receivedStockUploadObject);
                    receivedStockUploadDataList.add(tr);
                    TableRow.LayoutParams params = new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                    params.setMargins(0, 10, 0, 10);
                    tr.addView(v, params);
                    tab.addView(tr, new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    i++;
                }
            }
        }
    }
}
