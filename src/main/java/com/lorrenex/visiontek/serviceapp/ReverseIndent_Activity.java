/*
 * Lets the user pick a branch, add any number of spare-part rows, and on Next save them as one
 * reverse indent record through the DAO layer, then try to upload it. onCreate loads branches,
 * spares and warranty modes once into lists and lookup maps, and getItemRow builds each row, whose
 * three listeners keep a ReverseIndentDataList in the row's tag up to date. The listeners of every
 * row share the scratch fields spareCode, sparePrice, warrentyMode and quantityValue, so each
 * handler first reloads them from its own row. Next needs a tag on every row, saves the record
 * locally first, and only then, if a network is connected, runs an AsyncTask that posts records
 * and returns to the home screen.
 */
package com.lorrenex.visiontek.serviceapp;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.lorrenex.visiontek.serviceapp.domain.Branches;
import com.lorrenex.visiontek.serviceapp.domain.IndentData;
import com.lorrenex.visiontek.serviceapp.domain.ReverseIndentData;
import com.lorrenex.visiontek.serviceapp.domain.ReverseIndentDataList;
import com.lorrenex.visiontek.serviceapp.domain.Spares;
import com.lorrenex.visiontek.serviceapp.domain.WarrantyModes;
import com.lorrenex.visiontek.serviceapp.service.HTTPService;
import com.lorrenex.visiontek.serviceapp.service.LoadContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReverseIndent_Activity extends AppCompatActivity {
    Spinner branchS;
    Button back, next, add;
    Context context;
    /**
     * branchList holds branch codes with "Select" at index 0; spare_Code holds the "code(name)"
     * strings offered by each row's autocomplete.
     */
    List<String> branchList,spare_Code;
    /**
     * Spare price keyed by the bare code, that is the part of a spare_Code entry before "(".
     */
    Map<String, Integer> sparePirces = new HashMap<>();
    Map<String, String> spareNameByCode = new HashMap<>();
    Map<String, String> spareUomByCode = new HashMap<>();
    /**
     * Branch code to branch name, used on Next to fill the requested branch from the selected
     * code.
     */
    Map<String, String> branchNameByCode = new HashMap<>();
    /**
     * Quantity choices from the R.array.count resource; every entry is passed to Integer.parseInt,
     * so each must be an integer string.
     */
    private String[] count;
    List<String> sparesNamesList;
    List<String> warrentyModesList;
    /**
     * Shared by the listeners of all rows; a handler must reload them from its own row before
     * using them, because another row may have written them last.
     */
    String warrentyMode, spareCode;
    List<String> branchNameList = new ArrayList<>();
    int quantityValue, sparePrice;
    String branch;
    /**
     * One TableRow per added row, in the order added; each row's tag holds its
     * ReverseIndentDataList once the row has both a spare and a warranty mode.
     */
    List<TableRow> reversrIndentsList = new ArrayList<>();
    List<ReverseIndentDataList> reversrIndentsDataOnjectList = new ArrayList<>();
    List<TableRow> indentsList = new ArrayList<>();
    TableLayout tab;
    private List<IndentData> indentDataList = new ArrayList<>();
    /**
     * Replaced by the upload task with the list it reads back from the DAO, then posted as a
     * whole.
     */
    List<ReverseIndentData> reverseIndentDatasList = new ArrayList<>();
    AsyncTask<Void, Void, Boolean> uploadReverseIndentTask;
    private ProgressDialog myProgressDialog;
    /**
     * Written only on the upload task's worker thread, when the post returns true.
     */
    boolean finalResult;

    /**
     * Loads the lookup data and wires the branch spinner and the Add, Next and Back buttons; rows
     * are only created later by Add.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reverse_indent_);
        reversrIndentsList.clear();
        context = this;
        next = (Button) findViewById(R.id.next);
        branchS = (Spinner) findViewById(R.id.branchS);
        back = (Button) findViewById(R.id.back);
        add = (Button) findViewById(R.id.add);
        tab = (TableLayout) findViewById(R.id.mytable);
        count = getResources().getStringArray(R.array.count);
        branchList = new ArrayList<>();
        branchList.clear();
        sparesNamesList = new ArrayList<>();
        warrentyModesList = new ArrayList<>();
        spare_Code = new ArrayList<>();

        // An exception from any DAO stops loading at that point: lists not yet filled stay empty
        // and their spinners show nothing, and the screen still opens.
        try {
            List<Branches> branches = LoadContext.getBranchesDao().getBranches();
            System.out.println("Branches Size======>" + branches.size());
            if (branches != null && branches.size() > 0) {

                for (Branches branche : branches) {
                    branchList.add(branche.getCode());
                    branchNameByCode.put(branche.getCode(), branche.getName());
                }
                // Codes are sorted first, then "Select" is put in front, so index 0 is always the
                // placeholder the listener ignores.
                Collections.sort(branchList);
                branchList.add(0, "Select");
            }
            List<Spares> sparesNames = LoadContext.getSapresDao().getSpares();
            if (sparesNames != null && sparesNames.size() > 0) {
                for (Spares spares : sparesNames) {
                    spare_Code.add(spares.getCode() + "(" + spares.getName() + ")");
                    sparesNamesList.add(spares.getName());
                    sparePirces.put(spares.getCode(), spares.getPrice());
                    spareNameByCode.put(spares.getCode(), spares.getName());
                    spareUomByCode.put(spares.getCode(), spares.getUom());
                }
                // spare_Code gets no "Select" entry, so the autocomplete lists only real spares.
                Collections.sort(spare_Code);
                sparesNamesList.add(0, "Select");

            }
            List<WarrantyModes> warrantyModes = LoadContext.getWarrantyModesDao().getAllWarrantyModes();
            if (warrantyModes != null && warrantyModes.size() > 0) {
                for (WarrantyModes warrantyModes1 : warrantyModes) {
                    warrentyModesList.add(warrantyModes1.getName());
                }
                // As with branches, "Select" at index 0 lets row handlers treat position 0 as no
                // warranty chosen.
                Collections.sort(warrentyModesList);
                warrentyModesList.add(0, "Select");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The spinner shows branch codes, not names; names are looked up only on save.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(ReverseIndent_Activity.this,
                android.R.layout.simple_spinner_item, branchList);
        dataAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        branchS.setAdapter(dataAdapter);
        branchS.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Picking "Select" again leaves the previously chosen branch in place.
                if (!parent.getItemAtPosition(position).toString()
                        .equalsIgnoreCase("Select")) {
                    branch = parent.getItemAtPosition(position).toString();
                    Toast.makeText(
                            getApplicationContext(),
                            parent.getItemAtPosition(position) + "  is selected",
                            Toast.LENGTH_LONG).show();

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Add does nothing until a branch is chosen; the reset clears scratch values
                // another row's listeners left behind.
                if (branch != null && !branch.isEmpty()) {
                    spareCode = "";
                    sparePrice = 0;
                    warrentyMode = "";
                    getItemRow();
                }
            }
        });
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no rows, Next does nothing; reversrIndentsList is created with the field,
                // so it is never null here.
                if (reversrIndentsList != null && reversrIndentsList.size() > 0) {
                    ReverseIndentData reverseIndentData = new ReverseIndentData();
                    // The branch code is stored as product category and its name as the requested
                    // branch; the name is found because branch only takes values from branchList,
                    // whose codes all come from the same loop that fills branchNameByCode.
                    reverseIndentData.setProductCategory(branch);
                    reverseIndentData.setUom("EACH");
                    reverseIndentData.setSync(false);
                    reverseIndentData.setRequestToBranch(branchNameByCode.get(branch));

                    // Gives the fresh record an item list if it starts without one, so the loop
                    // below can add to it.
                    if (reverseIndentData.getReverseIndentDataLists() == null) {
                        reverseIndentData.setReverseIndentDataLists(new ArrayList<ReverseIndentDataList>());
                    }
                    // Rows are checked in order; the first untagged row aborts before the insert,
                    // so nothing is saved. For example, with three rows where the second has a
                    // spare but no warranty mode, that row has no tag, the toast appears and the
                    // user stays on the screen.
                    for (TableRow tableRow : reversrIndentsList) {
                        ReverseIndentDataList reverseIndentDataList = (ReverseIndentDataList) tableRow.getTag();
                        if (reverseIndentDataList != null) {
                            reverseIndentData.getReverseIndentDataLists().add(reverseIndentDataList);
                        } else {
                            Toast.makeText(getApplicationContext(), "Please Select Item",
                                    Toast.LENGTH_LONG).show();
                            System.out.println("Please Select Item");
                            return;
                        }
                    }
                    try {
                        // The record is saved before any upload, so it is kept even if the network
                        // step fails; on an insert failure the user stays on this screen with the
                        // rows intact.
                        LoadContext.getReverseIndentDataDao().insert(reverseIndentData);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), "ReverseIndent Not Saved", Toast.LENGTH_LONG).show();
                        return;
                    }

                    // Online, navigation happens in onPostExecute after the upload; offline, it
                    // happens at once below.
                    if (isNetworkAvailable()) {

                        uploadReverseIndentTask = new AsyncTask<Void, Void, Boolean>() {
                            // Per-task result; it stays false when there is nothing to post or the
                            // post throws.
                            boolean response;

                            @Override
                            protected Boolean doInBackground(Void... params) {
                                try {
                                    // The whole list returned by getUnSyncReverseIndentData is
                                    // posted in one call, not only the record inserted above. If
                                    // this read throws, the field keeps its earlier value, which
                                    // is an empty list the first time.
                                    reverseIndentDatasList = LoadContext.getReverseIndentDataDao().getUnSyncReverseIndentData();
                                    System.out.println("reverseIndentDatasList Size" + reverseIndentDatasList.size());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if (reverseIndentDatasList != null && reverseIndentDatasList.size() > 0) {
                                    System.err.println("Posting Reverse Indent Data...........................................................");
                                    try {
                                        response = HTTPService.postReverseIndents(reverseIndentDatasList);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                if (response) {
                                    finalResult = true;
                                }
                                return response;
                            }

                            // Runs on the UI thread before doInBackground; the dialog cannot be
                            // cancelled, so the screen is blocked until onPostExecute dismisses
                            // it.
                            protected void onPreExecute() {
                                super.onPreExecute();
                                if (myProgressDialog != null) {
                                    myProgressDialog = null;
                                }
                                myProgressDialog = new ProgressDialog(context);
                                myProgressDialog.setMessage("Getting data from server...");
                                myProgressDialog.setCancelable(false);
                                myProgressDialog.setCanceledOnTouchOutside(false);
                                myProgressDialog.show();

                            }

                            // Runs on the UI thread whatever the upload result: it always returns
                            // home and reports the save, and adds the failure toast only when the
                            // post did not return true.
                            protected void onPostExecute(Boolean aBoolean) {
                                super.onPostExecute(aBoolean);
                                if (myProgressDialog != null && myProgressDialog.isShowing())
                                    myProgressDialog.dismiss();
                                Intent intent = new Intent(getApplicationContext(),
                                        HomePage_Activity.class);
                                // FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an
                                // existing HomePage_Activity in the task, this one included.
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                Toast.makeText(getApplicationContext(), "ReverseIndent Created Successfully and Saved",
                                        Toast.LENGTH_SHORT).show();
                                if (!aBoolean)
                                    Toast.makeText(getApplicationContext(), "Upload faild Check Internet, Data Saved Internally", Toast.LENGTH_LONG).show();

                            }
                        };
                        uploadReverseIndentTask.execute();

                    } else {

                        // Offline path: same outcome as a failed upload; the record stays only in
                        // local storage.
                        Intent intent = new Intent(getApplicationContext(),
                                HomePage_Activity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);

                        Toast.makeText(getApplicationContext(), "ReverseIndent Created Successfully and Saved",
                                Toast.LENGTH_SHORT).show();

                        Toast.makeText(getApplicationContext(), "Upload faild Check Internet, Data Saved Internally", Toast.LENGTH_LONG).show();

                    }
                    // execute() returns without waiting for the task, so this check sees true only
                    // if the worker thread has already set finalResult by the time this line runs.
                    if (finalResult) {
                        Toast.makeText(getApplicationContext(), "Data successfully Uploaded", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves without saving; rows added on this screen are discarded.
                finish();
            }
        });
    }

    /**
     * Builds one input row (spare autocomplete, warranty spinner, quantity spinner, total) and
     * appends it to the table and to reversrIndentsList. Its listeners write the row's
     * ReverseIndentDataList into the row's tag: the tag is created by whichever of the spare click
     * or the warranty choice completes the pair, and later changes update that same object in
     * place, which is the object Next collects.
     */
    public void getItemRow() {
        // Inflated without a parent, so the row layout's own root layout params are not applied;
        // tableRowParams below supplies them.
        View roeView = getLayoutInflater().inflate(R.layout.reverse_indent_row, null);
        final TableRow tr = new TableRow(context);
        final AutoCompleteTextView description = (AutoCompleteTextView) roeView.findViewById(R.id.description);
        final Spinner warrenty = (Spinner) roeView.findViewById(R.id.warrenty);
        final Spinner quantity = (Spinner) roeView.findViewById(R.id.quantity);
        final TextView total = (TextView) roeView.findViewById(R.id.price);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>
                (this, android.R.layout.simple_list_item_1, spare_Code);
        description.setAdapter(adapter);
        // With the touch listener below, touching the field shows the whole spare list before
        // anything is typed.
        description.setThreshold(0);
        description.setTextColor(Color.BLACK);

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(ReverseIndent_Activity.this,
                android.R.layout.simple_spinner_item, warrentyModesList);
        dataAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        warrenty.setAdapter(dataAdapter);

        // Every row starts on the first count entry, which the quantity listener reads when the
        // spinner reports its initial selection.
        ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, count);
        dataAdapter1
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        quantity.setAdapter(dataAdapter1);
        sparePrice = 0;
        final String[] rowSpare = {""}; // this row's own spare and price: the listeners below load them, and this row's warranty and quantity, into the fields all rows share
        final int[] rowPrice = {0};
        description.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                description.showDropDown();
                // Returning false leaves the touch unconsumed, so the field still takes focus and
                // text input.
                return false;
            }
        });
        description.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The total is reset first and stays "0.0" if no warranty mode is chosen yet.
                total.setText("0.0");
                System.out.println("sescription===>" + parent.getItemAtPosition(position));
                // entries are shown as "code(name)", the code is the part before "("
                spareCode = parent.getItemAtPosition(position).toString().split("\\(")[0];
                // The code must be a key of sparePirces; unboxing the missing value of an unknown
                // code throws a NullPointerException.
                sparePrice = sparePirces.get(parent.getItemAtPosition(position).toString().split("\\(")[0]);
                // Kept in this row's holders so later warranty or quantity changes on this row use
                // this spare even after another row has overwritten the shared fields.
                rowSpare[0] = spareCode; rowPrice[0] = sparePrice;
                // Position 0 is the "Select" placeholder, mapped to an empty mode so no tag is
                // written.
                warrentyMode = warrenty.getSelectedItemPosition() > 0 ? warrenty.getSelectedItem().toString() : "";
                quantityValue = Integer.parseInt(quantity.getSelectedItem().toString());
                // This new object is used only if the row has no tag yet.
                ReverseIndentDataList reverseIndentDataList = new ReverseIndentDataList();
                // Case-insensitive match; only "Non Warranty" is charged. For example, price 120
                // and quantity 3 give 120 * 3 = 360, shown as "360" because the product is an int,
                // while every other path writes "0.0".
                if (warrentyMode != null && !warrentyMode.isEmpty()
                        && warrentyMode.equalsIgnoreCase("Non Warranty")) {
                    total.setText("" + sparePrice * quantityValue);
                    // First complete selection attaches the data to the row; later ones overwrite
                    // the same object.
                    if (tr.getTag() == null) {

                        reverseIndentDataList.setTotal(total.getText().toString());
                        reverseIndentDataList.setItem_name(spareNameByCode.get(spareCode));
                        reverseIndentDataList.setItem_quantity(quantityValue);
                        reverseIndentDataList.setWarrenatyMode(warrentyMode);
                        reverseIndentDataList.setItem_code(spareCode);
                        System.out.println("ItemCOde>>>>>>>::" + spareCode);
                        tr.setTag(reverseIndentDataList);
                    } else {
                        ReverseIndentDataList reverseIndentDataList1 = (ReverseIndentDataList) tr.getTag();
                        reverseIndentDataList1.setTotal(total.getText().toString());
                        reverseIndentDataList1.setItem_name(spareNameByCode.get(spareCode));
                        reverseIndentDataList1.setItem_quantity(quantityValue);
                        reverseIndentDataList1.setWarrenatyMode(warrentyMode);
                        reverseIndentDataList1.setItem_code(spareCode);
                        System.out.println("ItemCOde>>>>>>>::" + spareCode);
                    }

                } else if (warrentyMode != null && !warrentyMode.isEmpty()) {
                    total.setText("0.0");
                    if (tr.getTag() == null) {

                        reverseIndentDataList.setTotal(total.getText().toString());
                        reverseIndentDataList.setItem_name(spareNameByCode.get(spareCode));
                        reverseIndentDataList.setItem_quantity(quantityValue);
                        reverseIndentDataList.setWarrenatyMode(warrentyMode);
                        reverseIndentDataList.setItem_code(spareCode);
                        System.out.println("ItemCOde>>>>>>>::" + spareCode);
                        tr.setTag(reverseIndentDataList);
                    } else {
                        ReverseIndentDataList rind = (ReverseIndentDataList) tr.getTag();
                        rind.setTotal(total.getText().toString());
                        rind.setItem_name(spareNameByCode.get(spareCode));
                        rind.setItem_quantity(quantityValue);
                        rind.setWarrenatyMode(warrentyMode);
                        rind.setItem_code(spareCode);
                        System.out.println("ItemCOde>>>>>>>::" + spareCode);
                    }

                }

            }
        });

        // Choosing "Select" only zeroes the shown total; the row's tag, if any, keeps its last
        // values.
        warrenty.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                total.setText("0.0");
                if (!parent.getItemAtPosition(position).toString()
                        .equalsIgnoreCase("Select")) {
                    warrentyMode = parent.getItemAtPosition(position).toString();
                    // Restores this row's spare and price into the shared fields before computing.
                    spareCode = rowSpare[0]; sparePrice = rowPrice[0];
                    quantityValue = Integer.parseInt(quantity.getSelectedItem().toString());
                    ReverseIndentDataList reverseIndentDataList = new ReverseIndentDataList();
                    // With no spare picked yet nothing is stored; the later spare click builds the
                    // tag using this warranty mode.
                    if (warrentyMode.equalsIgnoreCase(
                            "Non Warranty") && spareCode != null && !spareCode.isEmpty()) {
                        // For example, price 250 and quantity 2 show "500".
                        total.setText("" + sparePrice * quantityValue);
                        if (tr.getTag() == null) {
                            reverseIndentDataList.setItem_name(spareNameByCode.get(spareCode));
                            reverseIndentDataList.setWarrenatyMode(warrentyMode);
                            reverseIndentDataList.setItem_quantity(quantityValue);
                            reverseIndentDataList.setTotal(total.getText().toString());
                            reverseIndentDataList.setItem_code(spareCode);
                            System.out.println("ItemCOde>>>>>>>::" + spareCode);
                            tr.setTag(reverseIndentDataList);
                        } else {
                            ReverseIndentDataList rid = (ReverseIndentDataList) tr.getTag();
                            rid.setTotal(total.getText().toString());
                            rid.setItem_name(spareNameByCode.get(spareCode));
                            rid.setWarrenatyMode(warrentyMode);
                            rid.setItem_code(spareCode);
                            System.out.println("ItemCOde>>>>>>>::" + spareCode);
                            rid.setItem_quantity(quantityValue);
                        }

                    } else if (spareCode != null && !spareCode.isEmpty()) {
                        total.setText("0.0");

                        if (tr.getTag() == null) {

                            reverseIndentDataList.setItem_name(spareNameByCode.get(spareCode));
                            reverseIndentDataList.setWarrenatyMode(warrentyMode);
                            reverseIndentDataList.setItem_quantity(quantityValue);
                            reverseIndentDataList.setTotal(total.getText().toString());
                            reverseIndentDataList.setItem_code(spareCode);
                            System.out.println("ItemCOde>>>>>>>::" + spareCode);
                            tr.setTag(reverseIndentDataList);
                        } else {
                            ReverseIndentDataList rid = (ReverseIndentDataList) tr.getTag();
                            rid.setTotal(total.getText().toString());
                            rid.setItem_name(spareNameByCode.get(spareCode));
                            rid.setWarrenatyMode(warrentyMode);
                            rid.setItem_quantity(quantityValue);
                            rid.setItem_code(spareCode);
                            System.out.println("ItemCOde>>>>>>>::" + spareCode);
                        }

                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Also fires for the initial selection when the spinner is first laid out; that call does
        // nothing because the row has no spare yet.
        quantity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                total.setText("0.0");
                quantityValue = Integer.parseInt(parent.getItemAtPosition(position).toString());
                spareCode = rowSpare[0]; sparePrice = rowPrice[0];
                warrentyMode = warrenty.getSelectedItemPosition() > 0 ? warrenty.getSelectedItem().toString() : "";
                // Both a spare and a real warranty mode are needed; otherwise only the shown total
                // is reset.
                if (warrentyMode != null && !warrentyMode.isEmpty() && spareCode != null && !spareCode.isEmpty()) {
                    if (warrentyMode.equalsIgnoreCase(
                            "Non Warranty")) {
                        total.setText("" + sparePrice * quantityValue);
                    } else {
                        total.setText("0.0");
                    }
                    // The tag is set here: a row gets both a spare and a warranty mode only
                    // through the other two listeners, and whichever of them fires second attaches
                    // the tag.
                    ReverseIndentDataList rid = (ReverseIndentDataList) tr.getTag();
                    rid.setTotal(total.getText().toString());
                    rid.setItem_name(spareNameByCode.get(spareCode));
                    rid.setWarrenatyMode(warrentyMode);
                    rid.setItem_quantity(quantityValue);
                    rid.setItem_code(spareCode);
                    System.out.println("ItemCOde>>>>>>>::" + spareCode);

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Registered before display so Next walks rows in the order they were added.
        reversrIndentsList.add(tr);

        // Weight 1 lets the row fill the table width; the margins are in pixels.
        TableRow.LayoutParams tableRowParams = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT, 1.0f);
        tableRowParams.setMargins(0, 10, 0, 10);
        // Add margins between the rows
        tr.addView(roeView, tableRowParams);
        tab.addView(tr, new TableLayout.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
    }


    /**
     * True only when there is an active network that reports itself connected; no active network
     * gives null and so false.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
