/*
 * Shows an admin screen with a grid of download tiles. Each tap checks connectivity, then starts a
 * new AsyncTask that fetches one kind of data through a JSON parser and stores it through the DAOs
 * that LoadContext provides. The last tile fetches most kinds, plus resolutions and stock
 * availability, in one pass. Every task shows a non-cancellable progress dialog in onPreExecute
 * and does its network and database work in doInBackground; onPostExecute then dismisses the
 * dialog and toasts success or failure from a flag or the returned list. All tasks share one
 * myProgressDialog field. For most kinds the table is replaced only when the download is
 * non-empty, while assignments are merged per ticket number.
 */
package com.lorrenex.visiontek.serviceapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.lorrenex.visiontek.serviceapp.adapter.AdminDownloadsAdapter;
import com.lorrenex.visiontek.serviceapp.adapter.AdminDownloads_Menu;
import com.lorrenex.visiontek.serviceapp.domain.AllModels;
import com.lorrenex.visiontek.serviceapp.domain.Assignments;
import com.lorrenex.visiontek.serviceapp.domain.Branches;
import com.lorrenex.visiontek.serviceapp.domain.Customers;
import com.lorrenex.visiontek.serviceapp.domain.IndentComponentList;
import com.lorrenex.visiontek.serviceapp.domain.IndentList;
import com.lorrenex.visiontek.serviceapp.domain.ProblemObserved;
import com.lorrenex.visiontek.serviceapp.domain.ProductTypes;
import com.lorrenex.visiontek.serviceapp.domain.ReportedIssue;
import com.lorrenex.visiontek.serviceapp.domain.ReportedIssues_Names;
import com.lorrenex.visiontek.serviceapp.domain.Resolution;
import com.lorrenex.visiontek.serviceapp.domain.Spares;
import com.lorrenex.visiontek.serviceapp.domain.StatusTypes;
import com.lorrenex.visiontek.serviceapp.domain.StockAvailability;
import com.lorrenex.visiontek.serviceapp.domain.WarrantyModes;
import com.lorrenex.visiontek.serviceapp.jsonparsers.AllModelsJsonParser;
import com.lorrenex.visiontek.serviceapp.jsonparsers.AssignmentJsonParser;
import com.lorrenex.visiontek.serviceapp.jsonparsers.BranchesJsonParser;
import com.lorrenex.visiontek.serviceapp.jsonparsers.CustomerJsonParser;
import com.lorrenex.visiontek.serviceapp.jsonparsers.Indent_List_JsonParser;
import com.lorrenex.visiontek.serviceapp.jsonparsers.ProblemObservedJsonParser;
import com.lorrenex.visiontek.serviceapp.jsonparsers.ProductTypesJsonParser;
import com.lorrenex.visiontek.serviceapp.jsonparsers.ReportedIssues_NamesJsonParser;
import com.lorrenex.visiontek.serviceapp.jsonparsers.ResolutionJsonParser;
import com.lorrenex.visiontek.serviceapp.jsonparsers.SparesJsonParser;
import com.lorrenex.visiontek.serviceapp.jsonparsers.StatusTypesJsonParser;
import com.lorrenex.visiontek.serviceapp.jsonparsers.StockAvailabilityJsonParser;
import com.lorrenex.visiontek.serviceapp.jsonparsers.WarrantyModesJsonParser;
import com.lorrenex.visiontek.serviceapp.service.LoadContext;
import com.lorrenex.visiontek.serviceapp.util.DeviceUses;

import java.util.LinkedList;
import java.util.List;

/**
 * Every tap builds a fresh AsyncTask, stores it in the field for that tile and executes it. A new
 * instance is needed each time because an AsyncTask can be executed only once and throws
 * IllegalStateException on a second execute.
 */
public class AdminDownloads_Activity extends Activity {
    /**
     * Shows one tile per mainMenus entry. The position of a tapped tile is the switch case that
     * runs in the click listener, so tile order and case order must stay in step.
     */
    GridView gridView;
    /**
     * Drawable ids matched to names by index. They are filled in onCreate before initializeMenu
     * reads them, and index k is the image drawn on the tile whose tap runs case k.
     */
    private int[] menuImages;
    /**
     * Tile labels read from the admin string array. Its length decides how many tiles
     * initializeMenu builds and how many positions the grid can report.
     */
    private String[] names;
    /**
     * Filled once per onCreate. Entry i carries names[i] and menuImages[i], and its index is the
     * position that onItemClick receives.
     */
    private LinkedList<AdminDownloads_Menu> mainMenus = new LinkedList<AdminDownloads_Menu>();
    /**
     * Created after mainMenus is filled, so the grid starts with every tile present.
     */
    private AdminDownloadsAdapter adminDownloadsAdapter;
    /**
     * Each public handle keeps the most recent task started for its tile and is overwritten on the
     * next tap of that tile.
     */
    public AsyncTask<Void, Void, List<Customers>> customersTask;
    public AsyncTask<Void, Void, List<ProductTypes>> productTypesTask;
    public AsyncTask<Void, Void, List<Spares>> sparesTask;
    public AsyncTask<Void, Void, List<AllModels>> allModelsTask;
    public AsyncTask<Void, Void, List<StatusTypes>> statusTypesTask;
    public AsyncTask<Void, Void, List<WarrantyModes>> warrantymodesTask;
    public AsyncTask<Void, Void, List<ReportedIssues_Names>> reportedIssue_NamesTask;
    public AsyncTask<Void, Void, List<Branches>> branchesTask;
    /**
     * Task for the download-all tile. Its result type is Void because it tracks success per kind
     * in its own boolean fields rather than through a returned list.
     */
    public AsyncTask<Void, Void, Void> alltasks;
    /**
     * One dialog reference shared by every task. Each onPreExecute points it at a newly shown
     * dialog, and each onPostExecute and both getAlert methods act on whatever it points to at
     * that moment. Example: a task started second replaces the field, so the task that finishes
     * first dismisses the second task's dialog.
     */
    private ProgressDialog myProgressDialog;
    /**
     * Set to this activity in onCreate. It serves as the window context for progress dialogs and
     * as the source of the connectivity service.
     */
    Context context;
    /**
     * Handle for tile 8. Unlike the table tiles, its task merges rows per ticket number instead of
     * clearing a table first.
     */
    AsyncTask<Void, Void, List<Assignments>> assignmentInformationTask;
    AsyncTask<Void, Void, List<ProblemObserved>> problemObservedTask;
    /**
     * Handle for tile 10, whose task writes indent lists together with their component rows.
     */
    AsyncTask<Void, Void, List<IndentList>> indentListTask;
    /**
     * Wired at the end of onCreate to close this screen.
     */
    Button backButton;

    /**
     * Pairs each label with the image at the same index and appends the pair to mainMenus.
     * menuImages must hold at least as many entries as names, or menuImages[i] throws
     * ArrayIndexOutOfBoundsException. With the twelve images set in onCreate, a thirteenth label
     * would fail at i = 12.
     */
    private void initializeMenu() {
        // Index into menuImages, advanced in step with the for-each over names so both arrays are
        // walked in the same order.
        int i = 0;
        for (String st : names) {
            AdminDownloads_Menu mainMenu = new AdminDownloads_Menu();
            mainMenu.setName(st);
            mainMenu.setImage(menuImages[i]);
            mainMenus.add(mainMenu);
            i++;
        }
    }

    /**
     * Builds the tile list and grid, then installs the click listener that starts downloads and
     * the back button handler. context, names and menuImages must be set before initializeMenu
     * runs and before any tap can start a task.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById, which otherwise finds no back button or grid
        // and returns null.
        setContentView(R.layout.activity_admin_downloads);
        backButton = (Button) findViewById(R.id.backimage);
        // Tasks' onPreExecute and isNetworkAvailable read this field, so it is set before the
        // listener is installed.
        context = this;
        // Labels come from resources, so the order of strings in the admin array must match
        // menuImages and the switch cases below.
        names = getResources().getStringArray(R.array.admin);
        // Twelve images, one per switch case from 0 to 11, in the same order as the cases:
        // customers, products, models, status types, spares, warranty, issues, branches,
        // assignments, problem observed, indent list, download all.
        menuImages = new int[]{R.drawable.customers, R.drawable.products, R.drawable.models, R.drawable.statustypes, R.drawable.spares, R.drawable.warranty, R.drawable.issue,R.drawable.brancjlist, R.drawable.assignments,R.drawable.probleobserved,R.drawable.indentlist,R.drawable.downloading};
        gridView = (GridView) findViewById(R.id.gridView);
        // Starts the list empty, so initializeMenu yields exactly one entry per label for this
        // activity instance.
        mainMenus.clear();
        initializeMenu();
        adminDownloadsAdapter = new AdminDownloadsAdapter(this, mainMenus);
        gridView.setAdapter(adminDownloadsAdapter);
        // All downloads start here. The tapped position selects the kind of data, and a position
        // with no matching case does nothing.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Connectivity is checked before any task is built. A connected network does not
                // prove the server answers, so each task still handles an empty reply or an
                // exception itself.
                if (isNetworkAvailable()) {

                    // Position 0 is customers, 1 product types, 2 models, 3 status types, 4
                    // spares, 5 warranty modes, 6 reported issue names, 7 branches, 8 assignments,
                    // 9 problem observed, 10 indent lists and 11 everything at once.
                    switch (position) {
                        case 0:
                            // Customers tile. It fetches the customer list and replaces the local
                            // customer table when the server returns at least one row.
                            customersTask = new AsyncTask<Void, Void, List<Customers>>() {
                                // Held as a field of the anonymous task so doInBackground can fill
                                // it. onPostExecute does not read it, because this task returns
                                // null.
                                List<Customers> customerse;
                                // Success flag written on the worker thread and read in
                                // onPostExecute. AsyncTask makes field writes in doInBackground
                                // visible to onPostExecute, so a plain boolean suffices. It
                                // defaults to false until every insert has run.
                                boolean status;


                                @Override
                                protected List<Customers> doInBackground(Void... params) {
                                    try {
                                        // The parser performs the request and returns the parsed
                                        // rows. A null or empty list counts as a failed download.
                                        customerse = new CustomerJsonParser().getData();
                                        // Logs the row count, using 0 for a null reply so the log
                                        // line itself cannot throw.
                                        System.out.println("customerse Size:::" + (customerse != null ? customerse.size() : 0));
                                        // Clearing waits until rows exist, so an empty or null
                                        // reply keeps the customers already stored. Example: a
                                        // reply of zero rows skips this block, status stays false,
                                        // and the failure toast shows while the old rows remain.
                                        if (customerse != null && customerse.size() > 0) {
                                            System.out.println("Saving customerse");
                                            // Old rows are removed before inserting, so the table
                                            // holds exactly the latest download instead of
                                            // accumulating copies. If an insert then throws, the
                                            // table holds only the rows inserted so far, and
                                            // status stays false.
                                            LoadContext.getDatabaseHelper().clearCustomersData();
                                            for (Customers c : customerse) {
                                                LoadContext.getCustomersDao().insert(c);
                                            }
                                            // Reached only after every insert has returned.
                                            status = true;
                                        }
                                    } catch (Exception e) {
                                        // Any exception from the parser or the database lands
                                        // here. status keeps its false default, so the user sees
                                        // the failure toast.
                                        e.printStackTrace();
                                    }
                                    // The returned value is ignored. onPostExecute chooses its
                                    // toast from status alone.
                                    return null;
                                }

                                // Runs on the UI thread before doInBackground and shows a dialog
                                // that blocks the screen while the download runs.
                                @Override
                                protected void onPreExecute() {
                                    super.onPreExecute();
                                    if (myProgressDialog != null) {

                                        // Only the field is cleared. A dialog it pointed to is not
                                        // dismissed by this step and is simply replaced on the
                                        // next line.
                                        myProgressDialog = null;
                                    }
                                    // Built on the activity context, since a dialog needs an
                                    // activity window to attach to.
                                    myProgressDialog = new ProgressDialog(context);
                                    myProgressDialog.setMessage("Getting customers data from server...");

                                    // Back presses and taps outside cannot close the dialog. It
                                    // disappears only when code dismisses it.
                                    myProgressDialog.setCancelable(false);
                                    myProgressDialog.setCanceledOnTouchOutside(false);
                                    myProgressDialog.show();

                                }

                                // Runs on the UI thread after doInBackground returns, with the
                                // value that doInBackground returned.
                                @Override
                                protected void onPostExecute(List<Customers> customerses) {
                                    super.onPostExecute(customerses);
                                    // The two checks skip a null or already hidden dialog. If
                                    // another task's callback has already dismissed it, no toast
                                    // appears for this task.
                                    if (myProgressDialog != null) {
                                        if (myProgressDialog.isShowing()) {
                                            myProgressDialog.dismiss();
                                            // Chooses the toast from the flag set in
                                            // doInBackground, not from the null passed in.
                                            if (status) {
                                                // The application context is enough for a toast and
                                                // does not tie the toast to this activity's window.
                                                Toast.makeText(getApplicationContext(), "Downloaded succesfully", Toast.LENGTH_LONG).show();
                                            } else {
                                                Toast.makeText(getApplicationContext(), "Downloading Failed", Toast.LENGTH_LONG).show();
                                            }
                                        }
                                    }
                                }
                            };
                            // Starts the new task. Its callbacks share myProgressDialog with any
                            // other task still running.
                            customersTask.execute();
                            break;
                        case 1:
                            // Product types tile. It uses the same fetch, clear and insert flow as
                            // customers, but hands the parsed list to onPostExecute.
                            productTypesTask = new AsyncTask<Void, Void, List<ProductTypes>>() {
                                List<ProductTypes> productTypes;
                                boolean status;

                                @Override
                                protected List<ProductTypes> doInBackground(Void... params) {
                                    try {
                                        // The parser returns null or a list. Only a non-empty list
                                        // reaches the table.
                                        productTypes = new ProductTypesJsonParser().getData();
                                        if (productTypes != null && productTypes.size() > 0) {


                                            System.out.println("Saving productTypes");

                                            // Cleared only once data is in hand, so an empty reply
                                            // keeps the product types already stored.
                                            LoadContext.getDatabaseHelper().clearProductTypeData();
                                            for (ProductTypes pr : productTypes) {
                                                LoadContext.getProductTypesDao().insert(pr);
                                            }
                                            // Set after the last insert, so a throw partway
                                            // through leaves the flag false even though the table
                                            // was already cleared.
                                            status = true;
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // The list passed on may be null after an exception, but
                                    // onPostExecute reads only status.
                                    return productTypes;
                                }

                                // Unlike the customers task, this override does not call super.
                                // AsyncTask's own onPreExecute does nothing, so the dialog setup
                                // is the whole step.
                                @Override
                                protected void onPreExecute() {
                                    if (myProgressDialog != null) {

                                        myProgressDialog = null;
                                    }
                                    // Replaces the shared dialog with one that names product types
                                    // in its message.
                                    myProgressDialog = new ProgressDialog(context);
                                    myProgressDialog.setMessage("Getting product data from server...");

                                    myProgressDialog.setCancelable(false);
                                    myProgressDialog.setCanceledOnTouchOutside(false);
                                    myProgressDialog.show();

                                }

                                // Dismisses the shared dialog and toasts from the status flag. The
                                // list parameter is used only for the super call.
                                @Override
                                protected void onPostExecute(List<ProductTypes> productTypes) {
                                    super.onPostExecute(productTypes);
                                    if (myProgressDialog != null) {
                                        if (myProgressDialog.isShowing()) {
                                            myProgressDialog.dismiss();
                                            if (status) {
                                                Toast.makeText(getApplicationContext(), "ProductTypes Downloaded succesfully", Toast.LENGTH_LONG).show();
                                            } else {
                                                Toast.makeText(getApplicationContext(), "ProductTypes Downloading Failed", Toast.LENGTH_LONG).show();
                                            }
                                        }
                                    }
                                }

                            };
                            // Runs this tile's task once. Another tap creates a separate instance.
                            productTypesTask.execute();
                            break;
                        case 2:
                            // Models tile. When the reply is non-empty, it replaces the models
                            // table through clearModelsData and the models DAO.
                            allModelsTask = new AsyncTask<Void, Void, List<AllModels>>() {
                                List<AllModels> allModelse;
                                boolean status;

                                @Override
                                protected List<AllModels> doInBackground(Void... params) {
                                    try {
                                        allModelse = new AllModelsJsonParser().getData();
                                        // A null or empty reply leaves the stored models as they
                                        // were, and status stays false.
                                        if (allModelse != null && allModelse.size() > 0) {
                                            // The table is emptied just before its rows are
                                            // re-inserted. Both steps belong to this one
                                            // background pass.
                                            LoadContext.getDatabaseHelper().clearModelsData();
                                            for (AllModels models : allModelse) {
                                                LoadContext.getAllModelsDao().insert(models);
                                            }
                                            // Only reached once every model row has been inserted.
                                            status = true;
                                        }

                                    } catch (Exception e) {
                                        // Parser or database errors end the pass here, and the
                                        // failure toast follows.
                                        e.printStackTrace();
                                    }
                                    // Returned for onPostExecute, whose toast depends on status
                                    // only.
                                    return allModelse;
                                }

                                // Calls super and then swaps in a fresh shared dialog for this
                                // download.
                                @Override
                                protected void onPreExecute() {
                                    super.onPreExecute();
                                    if (myProgressDialog != null) {
                                        myProgressDialog = null;
                                    }
                                    // A new dialog for every run. The old reference is dropped
                                    // just above.
                                    myProgressDialog = new ProgressDialog(context);
                                    myProgressDialog.setMessage("Getting AllModels data from server...");
                                    myProgressDialog.setCancelable(false);
                                    myProgressDialog.setCanceledOnTouchOutside(false);
                                    myProgressDialog.show();


                                }

                                // Dismisses the dialog only while it is still showing, then
                                // reports this tile's result.
                                @Override
                                protected void onPostExecute(List<AllModels> allModelses) {
                                    super.onPostExecute(allModelses);

                                    if (myProgressDialog != null) {
                                        // If another task's callback already dismissed the dialog,
                                        // this task ends without a toast.
                                        if (myProgressDialog.isShowing()) {
                                            myProgressDialog.dismiss();
                                            if (status) {
                                                Toast.makeText(getApplicationContext(), "AllModelse Downloaded succesfully", Toast.LENGTH_LONG).show();
                                            } else {
                                                Toast.makeText(getApplicationContext(), "AllModelse Downloading Failed", Toast.LENGTH_LONG).show();
                                            }
                                        }
                                    }
                                }

                                ;
                            };
                            allModelsTask.execute();
                            break;
                        case 3:
                            // Status types tile. It follows the same pattern against the status
                            // types table.
                            statusTypesTask = new AsyncTask<Void, Void, List<StatusTypes>>() {
                                boolean status;
                                List<StatusTypes> statusTypes;


                                @Override
                                protected List<StatusTypes> doInBackground(Void... params) {
                                    try {
                                        // A null reply and an empty list both skip saving and lead
                                        // to the failure toast.
                                        statusTypes = new StatusTypesJsonParser().getData();
                                        if (statusTypes != null && statusTypes.size() > 0) {
                                            // The table is cleared before the log line and the
                                            // inserts, so every step from here to the flag must
                                            // succeed for success to be reported.
                                            LoadContext.getDatabaseHelper().clearStatusTypesData();
                                            System.out.println("Saving statustypes");
                                            for (StatusTypes s : statusTypes) {
                                                LoadContext.getStatusTypesDao().insert(s);
                                            }
                                            // The flag marks a complete replacement of the status
                                            // types table.
                                            status = true;
                                        }
                                    } catch (Exception e) {
                                        // An exception keeps the flag false. Rows inserted before
                                        // it stay in the cleared table.
                                        e.printStackTrace();
                                    }
                                    return statusTypes;
                                }

                                // Does not call super and goes straight to replacing the shared
                                // dialog.
                                @Override
                                protected void onPreExecute() {

                                    if (myProgressDialog != null) {
                                        myProgressDialog = null;
                                    }
                                    myProgressDialog = new ProgressDialog(context);
                                    myProgressDialog.setMessage("Getting Status data from server...");
                                    myProgressDialog.setCancelable(false);
                                    myProgressDialog.setCanceledOnTouchOutside(false);
                                    myProgressDialog.show();


                                }

                                // Reads status, set on the worker thread, to choose between the
                                // two toasts.
                                @Override
                                protected void onPostExecute(List<StatusTypes> statusTypes) {
                                    super.onPostExecute(statusTypes);
                                    if (myProgressDialog != null) {
                                        if (myProgressDialog.isShowing()) {
                                            myProgressDialog.dismiss();
                                            if (status) {
                                                Toast.makeText(getApplicationContext(), "statusTypes Downloaded succesfully", Toast.LENGTH_LONG).show();
                                            } else {
                                                Toast.makeText(getApplicationContext(), "statusTypes Downloading Failed", Toast.LENGTH_LONG).show();
                                            }
                                        }
                                    }
                                }
                            };
                            statusTypesTask.execute();
                            break;
                        case 4:
                            // Spares tile. It clears the spares table and inserts each downloaded
                            // row through getSapresDao.
                            sparesTask = new AsyncTask<Void, Void, List<Spares>>() {
                                List<Spares> sparesTypes;
                                boolean status;

                                @Override
                                protected List<Spares> doInBackground(Void... params) {
                                    try {
                                        // Fetches the spares list. A non-empty reply is the only
                                        // case that changes the table.
                                        sparesTypes = new SparesJsonParser().getData();
                                        if (sparesTypes != null && sparesTypes.size() > 0) {
                                            // Cleared only when rows are available, so an empty
                                            // reply keeps the existing spares.
                                            LoadContext.getDatabaseHelper().clearSparesData();
                                            System.out.println("Saving sparesTypes");
                                            for (Spares sp : sparesTypes) {
                                                LoadContext.getSapresDao().insert(sp);
                                            }
                                            // Set after the loop completes without an exception.
                                            status = true;
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    return sparesTypes;
                                }

                                // Replaces the shared dialog. The old one is not dismissed here.
                                @Override
                                protected void onPreExecute() {
                                    if (myProgressDialog != null) {
                                        myProgressDialog = null;
                                    }
                                    myProgressDialog = new ProgressDialog(context);
                                    myProgressDialog.setMessage("Getting  Spares data from server...");
                                    myProgressDialog.setCancelable(false);
                                    myProgressDialog.setCanceledOnTouchOutside(false);
                                    myProgressDialog.show();

                                }

                                // Dismisses the dialog if it is still showing and reports success
                                // or failure from status.
                                @Override
                                protected void onPostExecute(List<Spares> sparesTypes) {
                                    super.onPostExecute(sparesTypes);
                                    if (myProgressDialog != null) {
                                        if (myProgressDialog.isShowing()) {
                                            myProgressDialog.dismiss();
                                            if (status) {
                                                Toast.makeText(getApplicationContext(), "SparesTypes Downloaded succesfully", Toast.LENGTH_LONG).show();
                                            } else {
                                                Toast.makeText(getApplicationContext(), "SparesTypes Downloading Failed", Toast.LENGTH_LONG).show();
                                            }
                                        }

                                    }
                                }
                            };
                            sparesTask.execute();
                            break;
                        case 5:
                            // Warranty modes tile. It replaces the warranty modes table with a
                            // non-empty download.
                            warrantymodesTask = new AsyncTask<Void, Void, List<WarrantyModes>>() {
                                boolean status;
                                List<WarrantyModes> warrantyModes;

                                @Override
                                protected List<WarrantyModes> doInBackground(Void... params) {
                                    try {
                                        // Returns null or a list, and only a non-empty list is
                                        // stored.
                                        warrantyModes = new WarrantyModesJsonParser().getData();
                                        if (warrantyModes != null && warrantyModes.size() > 0) {
                                            // Emptying and refilling happen in the same worker
                                            // pass, after the reply is known to hold rows.
                                            LoadContext.getDatabaseHelper().clearWarrantyModesData();
                                            System.out.println("Saving warrantyModes");
                                            for (WarrantyModes wm : warrantyModes) {
                                                LoadContext.getWarrantyModesDao().insert(wm);
                                            }
                                            // Marks success only after all warranty modes were
                                            // inserted.
                                            status = true;
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    return warrantyModes;
                                }

                                // Shows the blocking dialog for this download.
                                @Override
                                protected void onPreExecute() {
                                    if (myProgressDialog != null) {
                                        myProgressDialog = null;
                                    }
                                    myProgressDialog = new ProgressDialog(context);
                                    myProgressDialog.setMessage("Getting Warrantymodes data from server...");
                                    myProgressDialog.setCancelable(false);
                                    myProgressDialog.setCanceledOnTouchOutside(false);
                                    myProgressDialog.show();
                                }

                                // Uses the status flag, since the returned list may be null after
                                // a failure.
                                @Override
                                protected void onPostExecute(List<WarrantyModes> warrantyModes) {
                                    super.onPostExecute(warrantyModes);

                                    if (myProgressDialog != null) {
                                        if (myProgressDialog.isShowing()) {
                                            myProgressDialog.dismiss();
                                            if (status) {
                                                Toast.makeText(getApplicationContext(), "Warrantymodes Downloaded succesfully", Toast.LENGTH_LONG).show();
                                            } else {
                                                Toast.makeText(getApplicationContext(), "Warrantymodes Downloading Failed", Toast.LENGTH_LONG).show();
                                            }
                                        }
                                    }
                                }
                            };
                            warrantymodesTask.execute();
                            break;
                        case 6:
                            // Reported issue names tile. It replaces the names table through
                            // clearRepotedIssue_NamesData and the names DAO.
                            reportedIssue_NamesTask = new AsyncTask<Void, Void, List<ReportedIssues_Names>>() {
                                List<ReportedIssues_Names> reportedIssues;
                                boolean status;

                                @Override
                                protected List<ReportedIssues_Names> doInBackground(Void... params) {
                                    try {
                                        // The fetched names drive both the table contents and the
                                        // success flag.
                                        reportedIssues = new ReportedIssues_NamesJsonParser().getData();
                                        if (reportedIssues != null && reportedIssues.size() > 0) {
                                            // Cleared only after a non-empty reply, keeping the
                                            // old names when nothing arrives.
                                            LoadContext.getDatabaseHelper().clearRepotedIssue_NamesData();
                                            for (ReportedIssues_Names rn : reportedIssues) {
                                                LoadContext.getReportedIssues_NamesDao().insert(rn);
                                            }
                                            // Set once every name row was inserted.
                                            status = true;
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    return reportedIssues;
                                }

                                // Replaces the shared dialog before the background work starts.
                                @Override
                                protected void onPreExecute() {
                                    if (myProgressDialog != null) {
                                        myProgressDialog = null;
                                    }
                                    myProgressDialog = new ProgressDialog(context);
                                    myProgressDialog.setMessage("Getting ReportedIssue data from server...");
                                    myProgressDialog.setCancelable(false);
                                    myProgressDialog.setCanceledOnTouchOutside(false);
                                    myProgressDialog.show();

                                }

                                // Toasts from status after dismissing the still-showing dialog.
                                @Override
                                protected void onPostExecute(List<ReportedIssues_Names> reportedIssues) {
                                    super.onPostExecute(reportedIssues);


                                    if (myProgressDialog != null) {
                                        if (myProgressDialog.isShowing()) {
                                            myProgressDialog.dismiss();
                                            if (status) {
                                                Toast.makeText(getApplicationContext(), "ReportedIssue Downloaded succesfully", Toast.LENGTH_LONG).show();
                                            } else {
                                                Toast.makeText(getApplicationContext(), " ReportedIssue Downloading Failed", Toast.LENGTH_LONG).show();
                                            }
                                        }
                                    }
                                }
                            };
                            reportedIssue_NamesTask.execute();
                            break;
                        case 7:
                            // Branches tile. The request takes the user name from DeviceUses, and
                            // an empty reply also raises an alert dialog besides the failure
                            // toast.
                            branchesTask = new AsyncTask<Void, Void, List<Branches>>() {
                                List<Branches> branches;
                                boolean status;

                                @Override
                                protected List<Branches> doInBackground(Void... params) {
                                    try {
                                        // The user name is passed to the parser as is. Unlike the
                                        // assignments tile, no check on it is made here.
                                        branches = new BranchesJsonParser(DeviceUses.getUserName()).getData();
                                        // Logs the reply size, treating null as 0.
                                        System.out.println("Branches Size:::" + (branches != null ? branches.size() : 0));
                                        if (branches != null && branches.size() > 0) {
                                            // Cleared only once branches arrived, so the stored
                                            // branches stay when the reply is null or empty.
                                            LoadContext.getDatabaseHelper().clearBranchData();
                                            System.out.println("Saving Branche");
                                            for (Branches b : branches) {
                                                LoadContext.getBranchesDao().insert(b);
                                            }
                                            // Set after every branch row was inserted.
                                            status = true;
                                        } else {
                                            // doInBackground runs off the main thread, so the
                                            // alert, which inflates views and shows a dialog, is
                                            // posted to the UI thread instead of being built here.
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // This alert's buttons dismiss the shared progress
                                                    // dialog as well. status stays false in this case,
                                                    // so onPostExecute also shows the failure toast.
                                                    getAlert("Problem While DownLoading Branches Data Please Check Internet");
                                                }
                                            });
                                        }

                                    } catch (Exception e) {
                                        // An exception skips the alert. Only the failure toast
                                        // reports it.
                                        e.printStackTrace();
                                    }
                                    return branches;
                                }

                                // Calls super and then shows the blocking dialog for the branches
                                // download.
                                @Override
                                protected void onPreExecute() {
                                    super.onPreExecute();
                                    if (myProgressDialog != null) {

                                        myProgressDialog = null;
                                    }
                                    myProgressDialog = new ProgressDialog(context);
                                    myProgressDialog.setMessage("Getting Branches data from server...");

                                    myProgressDialog.setCancelable(false);
                                    myProgressDialog.setCanceledOnTouchOutside(false);
                                    myProgressDialog.show();
                                }

                                // Dismisses the dialog and toasts. On an empty reply, this runs
                                // alongside the alert posted from doInBackground.
                                @Override
                                protected void onPostExecute(List<Branches> branches) {
                                    super.onPostExecute(branches);
                                    if (myProgressDialog != null) {
                                        if (myProgressDialog.isShowing()) {
                                            myProgressDialog.dismiss();
                                            if (status) {
                                                Toast.makeText(getApplicationContext(), "Branches Downloaded succesfully", Toast.LENGTH_LONG).show();
                                            } else {
                                                Toast.makeText(getApplicationContext(), "Branches Downloading Failed", Toast.LENGTH_LONG).show();
                                            }

                                        }
                                    }

                                }
                            };
                            branchesTask.execute();
                            break;
                        // Assignments tile. It merges downloaded assignments into local storage by
                        // ticket number instead of replacing the table.
                        case 8:
                            // A second connectivity check, then a user name check. With a null or
                            // empty user name, nothing starts and no message is shown.
                            if (isNetworkAvailable()) {
                                if (DeviceUses.getUserName() != null && !DeviceUses.getUserName().isEmpty()) {
                                    assignmentInformationTask = new AsyncTask<Void, Void, List<Assignments>>() {
                                        boolean status;
                                        // Starts null, so an exception before the parser returns
                                        // still yields the failure path in onPostExecute.
                                        List<Assignments> assignments = null;


                                        @Override
                                        protected List<Assignments> doInBackground(Void... params) {

                                            try {
                                                // Fetched for the current user name, which was
                                                // checked as non-empty above.
                                                assignments = new AssignmentJsonParser(DeviceUses.getUserName()).getData();
                                                if (assignments != null && assignments.size() > 0) {
                                                    System.out.println("Assignment Size" + assignments.size());
                                                    // Stored assignments whose ticket is absent from the
                                                    // reply are left untouched, because no table clear
                                                    // runs for this tile.
                                                    for (Assignments as : assignments) {
                                                        System.out.println("Assignments id>>>>" + as.getId() + ">>>>>" + "Assignments getCustomer " + as.getCustomer());
                                                        // Looks up a stored assignment with the same ticket
                                                        // number to choose between replacing it and a plain
                                                        // insert.
                                                        Assignments assignmentses = LoadContext.getAssignmentDao().getAssignmentsByTicketNo(as.getTicketNo());
                                                        if (assignmentses != null) {
                                                            // The stored assignment's reported issues are
                                                            // deleted first, so none outlive the assignment row
                                                            // removed next.
                                                            if (assignmentses.getReportedIssue() != null && assignmentses.getReportedIssue().size() > 0) {
                                                                for (ReportedIssue ri : assignmentses.getReportedIssue()) {
                                                                    LoadContext.getReportedIssueDao().delete(ri);
                                                                }
                                                            }
                                                            // Replacement is a delete followed by an insert, so
                                                            // the stored row takes every field of the downloaded
                                                            // one.
                                                            LoadContext.getAssignmentDao().delete(assignmentses);
                                                            LoadContext.getAssignmentDao().insert(as);

                                                        } else {
                                                            // A ticket not yet stored is inserted as new.
                                                            LoadContext.getAssignmentDao().insert(as);
                                                        }
                                                        // Issues that came with the download are stored
                                                        // after their assignment row. Example: ticket T1
                                                        // stored with 2 issues and downloaded with 3 gives 2
                                                        // issue deletes, 1 assignment delete, 1 assignment
                                                        // insert and 3 issue inserts.
                                                        if (as.getReportedIssue() != null && as.getReportedIssue().size() > 0) {
                                                            for (ReportedIssue ri : as.getReportedIssue()) {
                                                                System.out.println("ReportedIssue Size>>" + (ri != null));
                                                                LoadContext.getReportedIssueDao().insert(ri);
                                                            }

                                                        }
                                                    }

                                                }
                                            } catch (Exception e) {
                                                // Rows written for assignments processed before the
                                                // exception stay in the database. Only the reported
                                                // result changes.
                                                e.printStackTrace();
                                                assignments = null; // not saved: shown as a failed download
                                            }
                                            // A non-empty list means success to onPostExecute, and
                                            // null or empty means failure.
                                            return assignments;
                                        }

                                        // Calls super and then shows the dialog for the assignment
                                        // download.
                                        @Override
                                        protected void onPreExecute() {
                                            super.onPreExecute();
                                            if (myProgressDialog != null) {
                                                myProgressDialog = null;
                                            }
                                            myProgressDialog = new ProgressDialog(context);
                                            myProgressDialog.setMessage("Getting AssignmentInformation data from server...");
                                            myProgressDialog.setCancelable(false);
                                            myProgressDialog.setCanceledOnTouchOutside(false);
                                            myProgressDialog.show();
                                        }

                                        // Success is judged from the returned list rather than a
                                        // flag. An empty reply and an exception both lead to the
                                        // short toast and then the alert that offers a return to
                                        // the home page.
                                        @Override
                                        protected void onPostExecute(List<Assignments> assignments) {
                                            super.onPostExecute(assignments);
                                            if (myProgressDialog != null) {
                                                if (myProgressDialog.isShowing()) {
                                                    myProgressDialog.dismiss();
                                                    System.out.println("comming assingn");
                                                    if (assignments != null && assignments.size() > 0) {
                                                        System.out.println("comming assingn not null>>>>>>>>>>>>>>>");
                                                        Toast.makeText(AdminDownloads_Activity.this, "Assignments Data Downloaded successfully ", Toast.LENGTH_SHORT).show();
                                                    } else {
                                                        System.out.println("comming assingn is null>>>>>>>>>>>>>>>");
                                                        Toast.makeText(AdminDownloads_Activity.this, "No Tickets Are Assigned /Server TimedOut ", Toast.LENGTH_SHORT).show();
                                                        // Value 0 makes the alert's button dismiss the
                                                        // progress dialog and open the home page.
                                                        getAlert("No Tickets....", 0);
                                                    }
                                                }
                                            }
                                        }

                                        ;
                                    };
                                    // Runs only when both the connectivity check and the user name
                                    // check passed.
                                    assignmentInformationTask.execute();

                                }
                            }
                            break;
                        case 9:
                            // Problem observed tile. It replaces the problem observed table with a
                            // non-empty download.
                            problemObservedTask = new AsyncTask<Void, Void, List<ProblemObserved>>() {
                                List<ProblemObserved> problemObserved;
                                boolean status;

                                @Override
                                protected List<ProblemObserved> doInBackground(Void... params) {
                                    try {
                                        // The parser reply decides both what is stored and whether
                                        // success is reported.
                                        problemObserved = new ProblemObservedJsonParser().getData();
                                        System.out.println("problemObserve Size:::" + (problemObserved != null ? problemObserved.size() : 0));
                                        if (problemObserved != null && problemObserved.size() > 0) {
                                            // Cleared only once rows are in hand, so an empty
                                            // reply keeps the existing entries.
                                            LoadContext.getDatabaseHelper().clearProblemObservedData();
                                            System.out.println("Saving problemObserve");
                                            for (ProblemObserved po : problemObserved) {
                                                LoadContext.getProblemObservedDao().insert(po);
                                            }
                                            // Set after all rows were inserted without an
                                            // exception.
                                            status = true;
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    return problemObserved;
                                }

                                // Calls super and then shows the blocking dialog for this kind.
                                @Override
                                protected void onPreExecute() {
                                    super.onPreExecute();
                                    if (myProgressDialog != null) {

                                        myProgressDialog = null;
                                    }
                                    myProgressDialog = new ProgressDialog(context);
                                    myProgressDialog.setMessage("Getting ProblemObserved data from server...");

                                    myProgressDialog.setCancelable(false);
                                    myProgressDialog.setCanceledOnTouchOutside(false);
                                    myProgressDialog.show();

                                }

                                // Dismisses the dialog if it is still showing and toasts from
                                // status.
                                @Override
                                protected void onPostExecute(List<ProblemObserved> problemObserved) {
                                    super.onPostExecute(problemObserved);
                                    if (myProgressDialog != null) {
                                        if (myProgressDialog.isShowing()) {
                                            myProgressDialog.dismiss();
                                            if (status) {
                                                Toast.makeText(getApplicationContext(), "ProblemObserved Downloaded succesfully", Toast.LENGTH_LONG).show();
                                            } else {
                                                Toast.makeText(getApplicationContext(), " ProblemObserved Downloading Failed", Toast.LENGTH_LONG).show();
                                            }
                                        }
                                    }

                                }

                                ;
                            };
                            problemObservedTask.execute();
                            break;
                        case 10:
                            // Indent lists tile. It stores each IndentList and then every
                            // component in that list's getList3 collection.
                            indentListTask = new AsyncTask<Void, Void, List<IndentList>>() {
                                List<IndentList> indent_lists;
                                // Inverted flag. It starts true and becomes false only after every
                                // list and component was inserted.
                                boolean gettingNull = true;

                                @Override
                                protected List<IndentList> doInBackground(Void... params) {
                                    try {
                                        // Fetched for the user name from DeviceUses, which is not
                                        // checked here.
                                        indent_lists = new Indent_List_JsonParser(DeviceUses.getUserName()).getData();
                                        if (indent_lists != null && indent_lists.size() > 0) {
                                            // The list table and the component table are emptied
                                            // together, so components belonging to removed lists
                                            // do not remain.
                                            LoadContext.getDatabaseHelper().clearIndentList();
                                            LoadContext.getDatabaseHelper().clearIndentComponentListData();
                                            System.out.println("Saving IndentList");
                                            for (IndentList il : indent_lists) {

                                                LoadContext.getIndent_listDao().insert(il);
                                                // Components are inserted right after their parent
                                                // list. A null getList3 would throw a
                                                // NullPointerException, caught below, which leaves
                                                // gettingNull true and the tables partly filled.
                                                for(IndentComponentList icl:il.getList3()){
                                                    LoadContext.getIndentComponentListDao().insert(icl);
                                                }
                                            }
                                            // Reached only when the whole loop finished, which
                                            // marks the download as successful.
                                            gettingNull = false;
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    return indent_lists;
                                }

                                // Calls super and then shows the dialog for the indent list
                                // download.
                                @Override
                                protected void onPreExecute() {

                                    super.onPreExecute();

                                    if (myProgressDialog != null) {
                                        myProgressDialog = null;
                                    }
                                    myProgressDialog = new ProgressDialog(context);
                                    myProgressDialog.setMessage("Getting IndentList data from server...");
                                    myProgressDialog.setCancelable(false);
                                    myProgressDialog.setCanceledOnTouchOutside(false);
                                    myProgressDialog.show();
                                }

                                // Shows the success toast only when gettingNull was cleared.
                                @Override
                                protected void onPostExecute(List<IndentList> indent_lists) {
                                    super.onPostExecute(indent_lists);

                                    if (myProgressDialog != null) {
                                        if (myProgressDialog.isShowing()) {
                                            myProgressDialog.dismiss();
                                            // A false gettingNull means a non-empty reply was
                                            // fully stored.
                                            if (!gettingNull) {
                                                Toast.makeText(getApplicationContext(), "IndentList Downloaded succesfully", Toast.LENGTH_LONG).show();
                                            } else {
                                                Toast.makeText(getApplicationContext(), " IndentList Downloading Failed", Toast.LENGTH_LONG).show();
                                            }
                                        }
                                    }
                                }


                            };
                            indentListTask.execute();
                            break;
                        case 11:
                            // Download-all tile. It runs twelve fetches one after another in a
                            // single worker pass, and each has its own success flag except
                            // resolutions.
                            alltasks = new AsyncTask<Void, Void, Void>() {
                                List<AllModels> allModelse;
                                boolean allModelseDownloaded;
                                List<Branches> branches;
                                boolean branchesDownloaded;
                                List<Customers> customerse;
                                boolean customerseDownloaded;
                                // Resolutions get no flag, so no toast in onPostExecute reports
                                // their outcome.
                                List<Resolution> resolutions;
                                List<IndentList> indent_lists;
                                boolean indent_listsDownloaded;
                                List<StockAvailability> stockAvailabilities;
                                boolean stockAvailabilitiesDownloaded;
                                List<ProductTypes> productTypes;
                                boolean productTypesDownloaded;
                                List<StatusTypes> statusTypes;
                                boolean statusTypesDownloaded;
                                List<Spares> sparesTypes;
                                boolean sparesTypesDownloaded;
                                List<WarrantyModes> warrantyModes;
                                boolean warrantyModesDownloaded;
                                List<ReportedIssues_Names> reportedIssues;
                                boolean reportedIssuesDownloaded;
                                List<ProblemObserved> problemObserved;
                                boolean problemObservedDownloaded;

                                @Override
                                protected Void doInBackground(Void... params) {
                                    // One try covers all steps, so an exception in one fetch skips
                                    // every later fetch and leaves their flags false, while
                                    // earlier kinds stay saved. Example: if the customers fetch
                                    // throws, models and branches are stored and nine failure
                                    // toasts follow.
                                    try {
                                        // Models come first, with the same clear-on-non-empty rule
                                        // as tile 2.
                                        allModelse = new AllModelsJsonParser().getData();
                                        if (allModelse != null && allModelse.size() > 0) {
                                            LoadContext.getDatabaseHelper().clearModelsData();
                                            for (AllModels models : allModelse) {
                                                LoadContext.getAllModelsDao().insert(models);
                                            }
                                            allModelseDownloaded = true;
                                        }
                                        // An empty branches reply here only leaves the flag false.
                                        // No alert is raised, unlike tile 7.
                                        branches = new BranchesJsonParser(DeviceUses.getUserName()).getData();
                                        System.out.println("Branches Size:::" + (branches != null ? branches.size() : 0));
                                        if (branches != null && branches.size() > 0) {
                                            LoadContext.getDatabaseHelper().clearBranchData();
                                            System.out.println("Saving Branche");
                                            for (Branches b : branches) {
                                                LoadContext.getBranchesDao().insert(b);
                                            }
                                            branchesDownloaded = true;
                                        }

                                        // Customers follow branches. Each kind is stored before
                                        // the next request is made.
                                        customerse = new CustomerJsonParser().getData();
                                        System.out.println("customerse Size:::" + (customerse != null ? customerse.size() : 0));
                                        if (customerse != null && customerse.size() > 0) {
                                            LoadContext.getDatabaseHelper().clearCustomersData();
                                            System.out.println("Saving customerse");
                                            for (Customers c : customerse) {
                                                LoadContext.getCustomersDao().insert(c);
                                            }
                                            customerseDownloaded = true;
                                        }
                                        // Product types use the same rule. A null or empty reply
                                        // keeps the stored rows and the flag false.
                                        productTypes = new ProductTypesJsonParser().getData();
                                        if (productTypes != null && productTypes.size() > 0) {


                                            System.out.println("Saving productTypes");

                                            LoadContext.getDatabaseHelper().clearProductTypeData();
                                            for (ProductTypes pr : productTypes) {
                                                LoadContext.getProductTypesDao().insert(pr);
                                            }
                                            productTypesDownloaded = true;
                                        }
                                        // Status types replace their table only when rows arrive.
                                        statusTypes = new StatusTypesJsonParser().getData();
                                        if (statusTypes != null && statusTypes.size() > 0) {
                                            LoadContext.getDatabaseHelper().clearStatusTypesData();
                                            System.out.println("Saving statustypes");
                                            for (StatusTypes s : statusTypes) {
                                                LoadContext.getStatusTypesDao().insert(s);
                                            }
                                            statusTypesDownloaded = true;
                                        }

                                        // Spares are written through getSapresDao, as in tile 4.
                                        sparesTypes = new SparesJsonParser().getData();
                                        if (sparesTypes != null && sparesTypes.size() > 0) {
                                            LoadContext.getDatabaseHelper().clearSparesData();
                                            System.out.println("Saving sparesTypes");
                                            for (Spares sp : sparesTypes) {
                                                LoadContext.getSapresDao().insert(sp);
                                            }
                                            sparesTypesDownloaded = true;
                                        }
                                        // Warranty modes use the same clear-then-insert rule,
                                        // applied only when the reply has rows.
                                        warrantyModes = new WarrantyModesJsonParser().getData();
                                        if (warrantyModes != null && warrantyModes.size() > 0) {
                                            LoadContext.getDatabaseHelper().clearWarrantyModesData();
                                            System.out.println("Saving warrantyModes");
                                            for (WarrantyModes wm : warrantyModes) {
                                                LoadContext.getWarrantyModesDao().insert(wm);
                                            }
                                            warrantyModesDownloaded = true;
                                        }
                                        // Reported issue names are cleared and re-inserted only on
                                        // a non-empty reply.
                                        reportedIssues = new ReportedIssues_NamesJsonParser().getData();
                                        if (reportedIssues != null && reportedIssues.size() > 0) {
                                            LoadContext.getDatabaseHelper().clearRepotedIssue_NamesData();
                                            System.out.println("Saving reportedIssue");
                                            for (ReportedIssues_Names reportedIssues_names : reportedIssues) {
                                                LoadContext.getReportedIssues_NamesDao().insert(reportedIssues_names);
                                            }
                                            reportedIssuesDownloaded = true;
                                        }
                                        // Problem observed rows use the same rule as tile 9.
                                        problemObserved = new ProblemObservedJsonParser().getData();
                                        if (problemObserved != null && problemObserved.size() > 0) {
                                            LoadContext.getDatabaseHelper().clearProblemObservedData();
                                            System.out.println("Saving problemObserved");
                                            for (ProblemObserved pb : problemObserved) {
                                                LoadContext.getProblemObservedDao().insert(pb);
                                            }
                                            problemObservedDownloaded = true;
                                        }

                                        // Resolutions are fetched only in this task within this
                                        // screen, and their table is replaced on a non-empty
                                        // reply.
                                        resolutions = new ResolutionJsonParser().getData();
                                        if (resolutions != null && resolutions.size() > 0) {
                                            LoadContext.getDatabaseHelper().clearResolutionSavedData();
                                            System.out.println("Saving resolutions");
                                            for (Resolution rl : resolutions) {
                                                LoadContext.getResolutionDao().insert(rl);
                                            }
                                        }
                                        indent_lists = new Indent_List_JsonParser(DeviceUses.getUserName()).getData();
                                        if (indent_lists != null && indent_lists.size() > 0) {
                                            // Only IndentList rows are inserted in this step. The
                                            // component table is cleared here but gets no rows
                                            // from this task, unlike tile 10.
                                            LoadContext.getDatabaseHelper().clearIndentList();
                                            LoadContext.getDatabaseHelper().clearIndentComponentListData();
                                            System.out.println("Saving Indent List");
                                            for (IndentList il : indent_lists) {
                                                LoadContext.getIndent_listDao().insert(il);
                                            }
                                            indent_listsDownloaded = true;
                                        }
                                        // Stock availability is fetched for the user name and
                                        // appears only in this task.
                                        stockAvailabilities = new StockAvailabilityJsonParser(DeviceUses.getUserName()).getData();
                                        if (stockAvailabilities != null && stockAvailabilities.size() > 0) {
                                            LoadContext.getDatabaseHelper().clearStockAvailability();
                                            System.out.println("Saving stockAvailabilities");
                                            for (StockAvailability sl : stockAvailabilities) {
                                                LoadContext.getStockAvailabilityDao().insert(sl);
                                            }
                                            stockAvailabilitiesDownloaded = true;
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // Results live in the per-kind flags, so nothing is returned.
                                    return null;
                                }

                                // Calls super and then shows one dialog that covers the whole
                                // pass.
                                @Override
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

                                // Shows one success toast only when all eleven flags are true,
                                // then one failure toast per false flag. A single run can
                                // therefore show several toasts in a row.
                                @Override
                                protected void onPostExecute(Void aVoid) {
                                    super.onPostExecute(aVoid);
                                    if (myProgressDialog != null) {
                                        if (myProgressDialog.isShowing()) {
                                            myProgressDialog.dismiss();
                                            // Resolutions are not part of this test, so their
                                            // outcome cannot block the success toast.
                                            if (allModelseDownloaded && branchesDownloaded && customerseDownloaded && productTypesDownloaded && statusTypesDownloaded && sparesTypesDownloaded && warrantyModesDownloaded && reportedIssuesDownloaded && problemObservedDownloaded && indent_listsDownloaded && stockAvailabilitiesDownloaded) {
                                                Toast.makeText(getApplicationContext(), "Data Downloaded Successfully", Toast.LENGTH_LONG).show();
                                            }
                                            if (!allModelseDownloaded) {
                                                Toast.makeText(getApplicationContext(), "Models Data Downloadig Failed", Toast.LENGTH_LONG).show();
                                            }
                                            if (!branchesDownloaded) {
                                                Toast.makeText(getApplicationContext(), "Branch Data Downloadig Failed", Toast.LENGTH_LONG).show();
                                            }
                                            if (!customerseDownloaded) {
                                                Toast.makeText(getApplicationContext(), "Customers Data Downloadig Failed", Toast.LENGTH_LONG).show();
                                            }
                                            if (!productTypesDownloaded) {
                                                Toast.makeText(getApplicationContext(), "ProductType Data Downloadig Failed", Toast.LENGTH_LONG).show();
                                            }
                                            if (!statusTypesDownloaded) {
                                                Toast.makeText(getApplicationContext(), "StatusTypes Data Downloadig Failed", Toast.LENGTH_LONG).show();
                                            }
                                            if (!sparesTypesDownloaded) {
                                                Toast.makeText(getApplicationContext(), "Spares Data Downloadig Failed", Toast.LENGTH_LONG).show();
                                            }
                                            if (!problemObservedDownloaded) {
                                                Toast.makeText(getApplicationContext(), "ProblemObserved Data Downloadig Failed", Toast.LENGTH_LONG).show();
                                            }
                                            if (!warrantyModesDownloaded) {
                                                Toast.makeText(getApplicationContext(), "WarrantyModes Data Downloadig Failed", Toast.LENGTH_LONG).show();
                                            }
                                            if (!indent_listsDownloaded) {
                                                Toast.makeText(getApplicationContext(), "indent_listsDownloaded Data Downloadig Failed", Toast.LENGTH_LONG).show();
                                            }
                                            if (!stockAvailabilitiesDownloaded) {
                                                Toast.makeText(getApplicationContext(), "stockAvailabilitiesDownloaded Data Downloadig Failed", Toast.LENGTH_LONG).show();
                                            }
                                            if (!reportedIssuesDownloaded) {
                                                Toast.makeText(getApplicationContext(), "reportedIssuesDownloaded Data Downloadig Failed", Toast.LENGTH_LONG).show();
                                            }


                                        }
                                    }

                                }
                            };
                            // Starts the combined download.
                            alltasks.execute();
                            break;
                    }
                }else{
                    // Shown instead of starting anything when no connected network is found.
                    Toast.makeText(AdminDownloads_Activity.this,"Please Check InterNet Not Available ",Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The back control closes this screen rather than navigating anywhere else.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ends this activity, returning to the screen beneath it in the task.
                finish();
            }
        });

    }

    /**
     * Shows a custom confirmation layout with the given message. The positive button and the close
     * text both dismiss the shared progress dialog and then cancel the alert. It needs
     * myProgressDialog to be set, and its only caller here, the branches task, sets it in
     * onPreExecute before this can run.
     */
    public void getAlert(String message) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                this);
        // Inflated with a null parent because the dialog supplies the container once the view is
        // set on the builder.
        View promptsView = getLayoutInflater().inflate(
                R.layout.alert_dialouge_for_confirmation, null);
        alertDialogBuilder.setView(promptsView);
        Button btn_positive = (Button) promptsView.findViewById(R.id.dialog_positive_btn);
        TextView close = (TextView) promptsView.findViewById(R.id.close);
        TextView dialog_tv = (TextView) promptsView.findViewById(R.id.dialog_tv);
        // The message is the only variable content. The buttons come from the layout.
        dialog_tv.setText(message);

        // Created before the listeners so they can capture it as a final local and close it.
        final AlertDialog dialog = alertDialogBuilder.create();
        btn_positive.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                myProgressDialog.dismiss();
                dialog.cancel();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myProgressDialog.dismiss();
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * Variant without a close handler. The positive button cancels the alert in every case, and
     * when value is 0 it first dismisses the progress dialog and opens HomePage_Activity. The
     * assignments task is its caller here and passes 0.
     */
    public void getAlert(String message, final int value) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                this);
        View promptsView = getLayoutInflater().inflate(
                R.layout.alert_dialouge_for_confirmation, null);
        alertDialogBuilder.setView(promptsView);
        Button btn_positive = (Button) promptsView.findViewById(R.id.dialog_positive_btn);
        TextView dialog_tv = (TextView) promptsView.findViewById(R.id.dialog_tv);
        dialog_tv.setText(message);
        // Created before the listener so the listener can cancel this exact dialog.
        final AlertDialog dialog = alertDialogBuilder.create();
        btn_positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only value 0 triggers navigation. Any other value just closes the alert.
                if (value == 0) {
                    myProgressDialog.dismiss();
                    // Built against this activity, so the home page opens in the same task as this
                    // screen.
                    Intent i = new Intent(AdminDownloads_Activity.this, HomePage_Activity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP); // the open home screen, not a second one
                    // With FLAG_ACTIVITY_CLEAR_TOP, if a HomePage_Activity is already in this
                    // task, every activity above it, this one included, is finished.
                    startActivity(i);
                }
                dialog.cancel();
            }
        });
        dialog.show();
    }


    /**
     * Reports whether an active default network exists and is connected. getActiveNetworkInfo
     * returns null when there is none, which maps to false. It does not tell whether the server
     * answers.
     */
    private boolean isNetworkAvailable() {
        // Looked up through the activity context on every call, so the result reflects the moment
        // of the tap.
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
