/*
 * Shows the home screen as a grid of nine menu tiles and routes each tap, by its grid position,
 * either to another screen or to a background download. On creation it starts two periodic sync
 * services, and onDestroy shuts them down again. The ticket tile and the indent tile run
 * AsyncTasks that fetch JSON data for the current user name and replace matching rows in the local
 * DAOs on a worker thread. They then report back on the UI thread through the shared progress
 * dialog and toasts. A failed or empty ticket download ends in a confirmation alert that brings
 * this screen back to the top.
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
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.lorrenex.visiontek.serviceapp.adapter.HomePage_Button_Names;
import com.lorrenex.visiontek.serviceapp.adapter.MainMenuGridAdapter;
import com.lorrenex.visiontek.serviceapp.domain.Assignments;
import com.lorrenex.visiontek.serviceapp.domain.IndentComponentList;
import com.lorrenex.visiontek.serviceapp.domain.IndentList;
import com.lorrenex.visiontek.serviceapp.domain.ReportedIssue;
import com.lorrenex.visiontek.serviceapp.jsonparsers.AssignmentJsonParser;
import com.lorrenex.visiontek.serviceapp.jsonparsers.Indent_List_JsonParser;
import com.lorrenex.visiontek.serviceapp.service.LoadContext;
import com.lorrenex.visiontek.serviceapp.util.DeviceUses;
import com.lorrenex.visiontek.serviceapp.util.DownloadTicketPeriodicSyncService;
import com.lorrenex.visiontek.serviceapp.util.PeriodicSyncService;

import java.util.LinkedList;
import java.util.List;

public class HomePage_Activity extends Activity {

    private MainMenuGridAdapter mainMenuGridAdapter;
    /**
     * Backing list for the grid adapter, filled by initializeMenu; a tile's index here is the
     * position the click switch receives.
     */
    private LinkedList<HomePage_Button_Names> mainMenus = new LinkedList<>();

    /**
     * names and menuImages are paired by index in initializeMenu, so their order decides which
     * image goes with which label.
     */
    private String[] names;
    private int[] menuImages;
    GridView gridView;
    Button back;
    /**
     * Shared by both download tasks: each task's onPreExecute replaces it with a new dialog, and
     * onPostExecute reports a result only while that dialog is still showing.
     */
    private ProgressDialog myProgressDialog;
    AsyncTask<Void, Void, List<Assignments>> assignmentInformationTask;
    AsyncTask<Void, Void, List<IndentList>> indentListTask;
    private  PeriodicSyncService periodicSyncService;
    private DownloadTicketPeriodicSyncService downloadTicketPeriodicSyncService;
    /**
     * Set to this in onCreate; the progress dialogs and the connectivity lookup read it, so
     * neither can run before onCreate assigns it.
     */
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_page_);
        // Each sync service started here is shut down in onDestroy, so any service added here
        // needs a matching shutdown there.
        periodicSyncService = new PeriodicSyncService(this);
        periodicSyncService.doBackgroundSync();
        downloadTicketPeriodicSyncService = new DownloadTicketPeriodicSyncService(this);
        downloadTicketPeriodicSyncService.doBackgroundSync();
        back = (Button) findViewById(R.id.Back);
        context = this;

        // The order of entries in R.array.menu must match both the image order below and the case
        // numbers in the click switch, since all three are tied only by position.
        names = getResources().getStringArray(R.array.menu);

        menuImages = new int[]{R.drawable.admin, R.drawable.service, R.drawable.message, R.drawable.downloadassign, R.drawable.indent,
                R.drawable.feedback, R.drawable.reports, R.drawable.reverse, R.drawable.stock};

        gridView = (GridView) findViewById(R.id.gridView);

        // Clearing first keeps the tiles from doubling if the list already holds entries.
        mainMenus.clear();
        initializeMenu();
        mainMenuGridAdapter = new MainMenuGridAdapter(this, mainMenus);
        gridView.setAdapter(mainMenuGridAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions map to tiles in menu order: 0 admin downloads, 1 new assignments, 2
                // broadcast, 3 ticket download, 4 indent download, 5 feedback, 6 reports, 7
                // reverse indent, 8 stock; any other position does nothing.
                switch (position) {
                    case 0:
                        try {
                            Toast.makeText(getApplicationContext(), "Service Call", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(HomePage_Activity.this, AdminDownloads_Activity.class);
                            startActivity(intent);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        break;

                    case 1:
                        try {
                            Intent tickets = new Intent(HomePage_Activity.this, New_Assignments_Activity.class);
                            startActivity(tickets);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        break;

                    case 2:
                        Intent broadcast = new Intent(HomePage_Activity.this, BroadCast_Activity.class);
                        startActivity(broadcast);
                        break;

                    case 3:
                        // Without a stored user name the tap is ignored: no task, no dialog and no
                        // message.
                        if (DeviceUses.getUserName() != null && !DeviceUses.getUserName().isEmpty()) {
                            assignmentInformationTask = new AsyncTask<Void, Void, List<Assignments>>() {
                                List<Assignments> assignments = null;

                                @Override
                                protected List<Assignments> doInBackground(Void... voids) {
                                    try {
                                        // Runs on the worker thread; any exception in the fetch or
                                        // the saves below is caught, so onPostExecute still runs
                                        // and sees a null list.
                                        assignments = new AssignmentJsonParser(DeviceUses.getUserName()).getData();
                                        if (assignments != null && assignments.size() > 0) {
                                            System.out.println("Assignment Size" + assignments.size());

                                            for (Assignments assignment : assignments) {
                                                System.out.println("Assignments id>>>>" + assignment.getId() + ">>>>>Assignments getCustomer " + assignment.getCustomer());
                                                // Each downloaded assignment replaces any local one
                                                // with the same ticket number. For example, if local
                                                // ticket T1 holds three reported issues and the
                                                // download brings T1 with two, the three are
                                                // deleted, the old T1 row is removed, the new T1 is
                                                // inserted and its two issues are added.
                                                Assignments assignmentses = LoadContext.getAssignmentDao().getAssignmentsByTicketNo(assignment.getTicketNo());

                                                if (assignmentses != null) {
                                                    if (assignmentses.getReportedIssue() != null && assignmentses.getReportedIssue().size() > 0) {
                                                        for (ReportedIssue reportedIssue : assignmentses.getReportedIssue()) {
                                                            LoadContext.getReportedIssueDao().delete(reportedIssue);
                                                        }
                                                    }
                                                    LoadContext.getAssignmentDao().delete(assignmentses);
                                                    LoadContext.getAssignmentDao().insert(assignment);
                                                } else {
                                                    LoadContext.getAssignmentDao().insert(assignment);
                                                }

                                                // Runs for both the new and the replace path, after
                                                // the assignment itself has been inserted.
                                                if (assignment.getReportedIssue() != null && assignment.getReportedIssue().size() > 0) {
                                                    for (ReportedIssue ri : assignment.getReportedIssue()) {
                                                        System.out.println("ReportedIssue Size>>"+(ri != null));
                                                        LoadContext.getReportedIssueDao().insert(ri);
                                                    }
                                                }
                                            }

                                        }
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                        assignments = null; // not saved: shown as a failed download
                                    }
                                    return assignments;
                                }

                                @Override
                                protected void onPreExecute() {
                                    super.onPreExecute();
                                    if (myProgressDialog != null)
                                        myProgressDialog = null;
                                    // The dialog cannot be cancelled by back or by an outside
                                    // touch, so it stays up until onPostExecute dismisses it.
                                    myProgressDialog = new ProgressDialog(context);
                                    myProgressDialog.setMessage("Getting data from server...");
                                    myProgressDialog.setCancelable(false);
                                    myProgressDialog.setCanceledOnTouchOutside(false);
                                    myProgressDialog.show();
                                }

                                @Override
                                protected void onPostExecute(List<Assignments> assignments) {
                                    super.onPostExecute(assignments);
                                    // The outcome is reported only while the dialog is still
                                    // showing; if it has already been dismissed, no toast or alert
                                    // appears.
                                    if (myProgressDialog != null)
                                        if (myProgressDialog.isShowing()) {
                                            myProgressDialog.dismiss();
                                            System.out.println("comming assingn");
                                            // A null list (from an exception) and an empty list
                                            // both count as failure and lead to the "No Tickets"
                                            // alert with value 0.
                                            if (assignments != null && assignments.size() > 0) {
                                                System.out.println("comming assingn not null>>>>>>>>>>>>>>>");
                                                Toast.makeText(getApplicationContext(), "Assignments Data Downloaded successfully ", Toast.LENGTH_SHORT).show();
                                            } else {
                                                System.out.println("comming assingn is null>>>>>>>>>>>>>>>");
                                                Toast.makeText(getApplicationContext(), "Assignments Data Downloaded Failed Please Check InterNet while downLoading Data/Server TimedOut ", Toast.LENGTH_SHORT).show();
                                                getAlert("No Tickets....", 0);
                                            }

                                        }
                                }
                            };
                            assignmentInformationTask.execute();
                        }
                        break;

                    case 4:
                        // Without a connection no task runs, and the indent list screen opens
                        // directly on the locally stored data.
                        if (isNetworkAvailable()) {
                            indentListTask = new AsyncTask<Void, Void, List<IndentList>>() {
                                List<IndentList> indent_lists;
                                // Set only after every downloaded indent and all of its components
                                // are inserted; onPostExecute uses this flag, not the returned
                                // list, to choose its message.
                                boolean gettingResponse;

                                @Override
                                protected List<IndentList> doInBackground(Void... voids) {
                                    try {
                                        indent_lists = new Indent_List_JsonParser(DeviceUses.getUserName()).getData();
                                        if (indent_lists != null && indent_lists.size() > 0) {
                                            // Local indent tables are cleared only when the server
                                            // returned at least one indent, so an empty download
                                            // keeps the previous rows. For example, two indents
                                            // with three and four components give two indent rows
                                            // and seven component rows.
                                            LoadContext.getDatabaseHelper().clearIndentList();
                                            LoadContext.getDatabaseHelper().clearIndentComponentListData();
                                            System.out.println("Saving IndentList");
                                            for (IndentList indent_list : indent_lists) {
                                                LoadContext.getIndent_listDao().insert(indent_list);
                                                for (IndentComponentList indentComponentList : indent_list.getList3()) {
                                                    LoadContext.getIndentComponentListDao().insert(indentComponentList);
                                                }
                                            }
                                            gettingResponse = true;
                                        }

                                    } catch (Exception ex) {
                                        // On an exception gettingResponse stays false; if the
                                        // exception came after the clear, the tables keep only the
                                        // rows inserted before it.
                                        ex.printStackTrace();
                                    }
                                    return indent_lists;
                                }

                                @Override
                                protected void onPreExecute() {
                                    super.onPreExecute();
                                    if (myProgressDialog != null)
                                        myProgressDialog = null;
                                    myProgressDialog = new ProgressDialog(context);
                                    myProgressDialog.setMessage("Getting IndentList data from server...");
                                    myProgressDialog.setCancelable(false);
                                    myProgressDialog.setCanceledOnTouchOutside(false);
                                    myProgressDialog.show();
                                }

                                @Override
                                protected void onPostExecute(List<IndentList> indent_lists) {
                                    super.onPostExecute(indent_lists);
                                    if (myProgressDialog != null)
                                        if (myProgressDialog.isShowing()) {
                                            myProgressDialog.dismiss();
                                            // Both branches open Indent_List_Activity; only the
                                            // toast differs.
                                            if (gettingResponse) {
                                                Intent indent = new Intent(HomePage_Activity.this, Indent_List_Activity.class);
                                                startActivity(indent);
                                                Toast.makeText(getApplicationContext(), "IndentList Downloaded succesfully", Toast.LENGTH_LONG).show();
                                            } else {
                                                Toast.makeText(getApplicationContext(), "No Indent / Server Problem", Toast.LENGTH_LONG).show();
                                                Intent indent = new Intent(HomePage_Activity.this, Indent_List_Activity.class);
                                                startActivity(indent);
                                            }
                                        }

                                }
                            };
                            indentListTask.execute();
                        } else {
                            Intent indent = new Intent(HomePage_Activity.this, Indent_List_Activity.class);
                            startActivity(indent);
                            Toast.makeText(getApplicationContext(), "IndentList DownLoading id Failed / Please Check your Internet", Toast.LENGTH_LONG).show();

                        }
                        break;

                    case 5:
                        Intent feedback = new Intent(HomePage_Activity.this, FeedBack_Activity.class);
                        startActivity(feedback);
                        break;

                    case 6:
                        Intent reports = new Intent(getApplicationContext(), Reports_Activity.class);
                        startActivity(reports);
                        break;

                    case 7:
                        Intent reverseIndent = new Intent(HomePage_Activity.this, ReverseIndent_Activity.class);
                        startActivity(reverseIndent);
                        break;

                    case 8:
                        Intent stock = new Intent(HomePage_Activity.this, Stock_Activity.class);
                        startActivity(stock);
                        break;
                }
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns to the login screen; FLAG_ACTIVITY_CLEAR_TOP removes the activities
                // above an existing login instance in the task, this one included.
                Intent intent = new Intent(HomePage_Activity.this, Login_Activity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Stops the two sync services started in onCreate before the activity is torn down.
        periodicSyncService.shutdownAndAwaitTermination();
        downloadTicketPeriodicSyncService.shutdownAndAwaitTermination();
        super.onDestroy();
    }

    /**
     * Builds one tile per name and takes the image at the same index. menuImages holds nine
     * entries, so a menu array longer than nine throws ArrayIndexOutOfBoundsException, and a
     * shorter one leaves the trailing images unused.
     */
    private void initializeMenu(){
        int i = 0;
        for (String name: names){
            HomePage_Button_Names mainMenu = new HomePage_Button_Names();
            mainMenu.setImage(menuImages[i]);
            mainMenu.setName(name);
            mainMenus.add(mainMenu);
            i+=1;
        }
    }

    /**
     * Shows a one-button custom dialog with the given message. With value 0 the button dismisses
     * the progress dialog and brings this screen back to the top of the task before closing; any
     * other value only closes the dialog. Only value 0 is passed within this class.
     */
    public void getAlert(String message, final int value) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(HomePage_Activity.this);
        LayoutInflater inflater = this.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.alert_dialouge_for_confirmation, null);

        dialogBuilder.setView(dialogView);
        Button btn_positive = (Button) dialogView.findViewById(R.id.dialog_positive_btn);
        TextView text = (TextView) dialogView.findViewById(R.id.dialog_tv);
        text.setText(message);
        final AlertDialog dialog = dialogBuilder.create();
        btn_positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (value == 0) {

                    myProgressDialog.dismiss();
                    Intent i = new Intent(HomePage_Activity.this, HomePage_Activity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP); // this home screen, not a second one
                    startActivity(i);

                    dialog.cancel();
                } else {
                    dialog.cancel();
                }
            }
        });

        dialog.show();
    }

    private boolean isNetworkAvailable() {
        // Looks up the active network through the context field; no active network, or one that is
        // not connected, gives false.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
