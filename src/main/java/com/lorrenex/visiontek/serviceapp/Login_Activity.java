/*
 * Runs the sign-in screen. On start it opens the local SQLite database, and if the stored business
 * date is not today's date it clears each local table whose unsynced-records query returned null.
 * The login button accepts the entered credentials if they match the stored LoginDetails record;
 * otherwise getLogInChecker checks them with the server on a background task and replaces the
 * stored record on success. Both successful paths call downloadTickets and then start
 * HomePage_Activity at once, without waiting for the download. Both background tasks share the
 * myProgressDialog field, and downloadTickets reads the user name that the login paths put into
 * deviceUses.
 */
package com.lorrenex.visiontek.serviceapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lorrenex.visiontek.serviceapp.domain.Assignments;
import com.lorrenex.visiontek.serviceapp.domain.BusinessDate;
import com.lorrenex.visiontek.serviceapp.domain.FeedBackSavedData;
import com.lorrenex.visiontek.serviceapp.domain.IndentData;
import com.lorrenex.visiontek.serviceapp.domain.LoginDetails;
import com.lorrenex.visiontek.serviceapp.domain.ReportedIssue;
import com.lorrenex.visiontek.serviceapp.domain.ReverseIndentData;
import com.lorrenex.visiontek.serviceapp.domain.UpdatedTickets;
import com.lorrenex.visiontek.serviceapp.domain.UploadTicketDetails;
import com.lorrenex.visiontek.serviceapp.jsonparsers.AssignmentJsonParser;
import com.lorrenex.visiontek.serviceapp.jsonparsers.LogIn_JsonParsers;
import com.lorrenex.visiontek.serviceapp.service.LoadContext;
import com.lorrenex.visiontek.serviceapp.util.DeviceUses;
import com.lorrenex.visiontek.serviceapp.util.URLUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class Login_Activity extends Activity {
    EditText userName;
    Button    quit,deviceId;
    Context context;
    Button login;
    /**
     * Written on the background thread by the login task. Its onPostExecute reads this field
     * rather than its own parameter.
     */
    boolean result;
    String androidDeviceId,tenant,deviceCode;
    /**
     * Stored credentials, loaded once in onCreate. They stay null if the load fails, and a
     * successful server login does not refresh this field.
     */
    LoginDetails loginDetails=null;
    AsyncTask<Void,Void,Boolean> logInTask ;
    AsyncTask<Void,Void,List<Assignments>> assignmentInformationTask ;
    /**
     * Shared by both background tasks. Each onPreExecute replaces it with a new dialog, and
     * onPostExecute only acts while it is non-null and showing.
     */
    private ProgressDialog myProgressDialog;
    Boolean logIn_jsonParsers;
    SharedPreferences sharedPreferences;
    /**
     * Carries the user name and device id. downloadTickets skips the fetch unless the user name
     * has been set here first.
     */
    DeviceUses deviceUses;
    EditText password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_);
        deviceUses=new DeviceUses();
        context=this;
        userName=(EditText)findViewById(R.id.User_Name);
        password =(EditText)findViewById(R.id.password);
        login=(Button)findViewById(R.id.login);
        quit = (Button)findViewById(R.id.quit);
        deviceId = (Button)findViewById(R.id.deviceid);

        URLUtil.init(this);
        // This id is sent with every server login request in getLogInChecker.
        androidDeviceId = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        System.out.println("androidDeviceId>>>>>>>>>"+androidDeviceId);
        // Must run before any LoadContext DAO call below, because it initialises LoadContext with
        // the database file (the given name plus ".sqlite").
        openDataBase("Visiontek_Service");
        // A missing business date record throws here and is caught below
        try {
            loginDetails = LoadContext.getLoginDetailsDao().getLoginDetails();
            BusinessDate businessDate = LoadContext.getBusinessDateDao().getCurrentDayChecker();
            // The check is an exact string comparison against today's date in yyyy-MM-dd form. A
            // stored value in any other format counts as a different day and triggers the cleanup.
            if (businessDate.getBusinessDate() != null) {
                if (!businessDate.getBusinessDate().toString().equals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()).toString())) {
                    System.out.println("Business Date >>>>" + businessDate.getBusinessDate().toString() + "Date>>>>>" + new SimpleDateFormat("yyyy-MM-dd").format(new Date()).toString());
//To Delete all the Synced FeedBack Saved Data
                    List<FeedBackSavedData> feedBackSavedDatas = LoadContext.getFeedBackSavedDataDao().getUnSyncedFeedBackSavedData();
                    // Only a null result clears the table. A non-null result, even an empty list,
                    // leaves every row in place.
                    if (feedBackSavedDatas == null) {
                        LoadContext.getDatabaseHelper().clearFeedbackSavedData();
                        System.out.println("clearing all Synced FeedbackSavedData");
                    }
//To Delete all the Synced IndentData
                    List<IndentData> indentDatas = LoadContext.getIndentDataDao().getUnSyncIndentData();
                    if (indentDatas == null) {
                        LoadContext.getDatabaseHelper().clearTotalIndentData();
                        System.out.println("clearing all Synced IndentData");
                    }
                    List<ReverseIndentData> reverseIndentDatas = LoadContext.getReverseIndentDataDao().getUnSyncReverseIndentData();
                    if (reverseIndentDatas == null) {
                        LoadContext.getDatabaseHelper().clearTotalReverseIndentData();
                        System.out.println("clearing all Synced ReverseIndent");
                    }
//To Delete all the Synced UpadetedTickets
                    List<UpdatedTickets> updatedTicketses = LoadContext.getUpdatedTicketsDao().getUnSyncUpdatedUpdatedTicketsDetails();
                    if (updatedTicketses == null) {
                        // Reported issues attached to updated tickets are cleared together with
                        // the updated tickets themselves.
                        LoadContext.getDatabaseHelper().clearUpdateTIcketReportedIssues();
                        LoadContext.getDatabaseHelper().clearUpdatedTickets();
                        System.out.println("clearing all Synced UpadetedTickets");
                    }
                    List<UploadTicketDetails> uploadTicketDetailses = LoadContext.getUploadTicketDetailsDao().getUnSyncNewUploadTicketDetails();
                    if (uploadTicketDetailses == null) {
                        LoadContext.getDatabaseHelper().clearUploadTicketData();
                        System.out.println("clearing all Synced UploadTicketDetails");
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // Needs to be set before getLogInChecker can run, because that method writes the user name
        // through this object.
        sharedPreferences=PreferenceManager.getDefaultSharedPreferences(context);
       // Restore the stored user name from the shared preferences (an older install may still hold a password)
        userName.setText(sharedPreferences.getString("username",""));
        System.out.println("userName:::::::::"+sharedPreferences.getString("username",""));
        // getLogInChecker removes the "password" key, so after one server check this fills the
        // field with an empty string.
        password.setText(sharedPreferences.getString("password",""));
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                System.out.println("userName>>>>>"+ userName.getText().toString().replaceAll("\\s", "%20"));
                // Both fields must be non-empty. Otherwise validate only marks the empty ones, and
                // no login is tried.
                if (userName.getText() != null && !userName.getText().toString().isEmpty()&&password.getText() != null && !password.getText().toString().isEmpty()) {
                    if (loginDetails != null) {
                       System.out.println("comming");
                       // Offline path with no network request. The user name is compared ignoring
                       // case and the password with case. For example, a stored "Tech" matches a
                       // typed "tech".
                       if (loginDetails.getUserName() != null && !loginDetails.getUserName().isEmpty()&&loginDetails.getPassword()!=null&&!loginDetails.getPassword().isEmpty()) {
                           if (loginDetails.getUserName().equalsIgnoreCase(userName.getText().toString())&& loginDetails.getPassword().equals(password.getText().toString())) {
                               // Spaces become %20 only on this path, so "a b" is stored as
                               // "a%20b". The server path puts the raw name into deviceUses.
                               deviceUses.setUserName(userName.getText().toString().replaceAll("\\s", "%20"));
                               deviceUses.setDeviceId(androidDeviceId);
                               // downloadTickets only starts the asynchronous fetch. The home page
                               // opens straight away while the fetch and its progress dialog still
                               // belong to this activity.
                               downloadTickets();
                               Intent i = new Intent(Login_Activity.this, HomePage_Activity.class);
                               startActivity(i);
                           }else{
                                   // When the stored credentials do not match, the entered ones
                                   // are checked with the server instead.
                                   getLogInChecker(userName.getText().toString(),password.getText().toString());

                           }
                       }else{
                            getLogInChecker(userName.getText().toString(),password.getText().toString());
                       }
                   }else{
                        getLogInChecker(userName.getText().toString(),password.getText().toString());
                   }
                }else {
                    validate();




                }
            }
        });
        quit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.out.println("Closing the Application>>>>>>>>>>>");
                finish();
            }
        });

        deviceId.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // This local Intent hides the deviceId button field inside this handler.
                Intent deviceId = new Intent(Login_Activity.this,DeviceId.class);
                startActivity(deviceId);
            }
        });
    }
    /**
     * Checks the credentials with the server in the background. On success it replaces the stored
     * LoginDetails, then downloads tickets and opens the home page. With no network it only shows
     * a toast.
     */
    public void getLogInChecker(final String username,final String password){
        if (isNetworkAvailable()) {
            logInTask = new AsyncTask<Void,Void,Boolean>() {
                @Override
                protected Boolean doInBackground(Void... params) {
                    try {
                        // Any exception in the request or the parsing sets result to false, which
                        // is treated the same as rejected credentials.
                        result = new LogIn_JsonParsers(username, password,androidDeviceId).getData();
                        if (result) {
                            try {
                                // The record that getLoginDetails returns is deleted before the
                                // new one is inserted, so the next start loads these credentials.
                                LoginDetails loginData = LoadContext.getLoginDetailsDao().getLoginDetails();
                                if (loginData != null) {
                                    LoadContext.getLoginDetailsDao().delete(loginData);
                                    loginData = new LoginDetails();
                                } else {
                                    loginData = new LoginDetails();
                                }
                                deviceUses.setUserName(username);
                                deviceUses.setDeviceId(androidDeviceId);
                                loginData.setUserName(username);
                                loginData.setPassword(password);
                                // Always true here, because this block runs only after a
                                // successful check.
                                loginData.setResponse(result);
                                LoadContext.getLoginDetailsDao().insert(loginData);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        result = false;
                    }
                    return result;
                }
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    // The old dialog reference is dropped without being dismissed before it is
                    // replaced.
                    if (myProgressDialog != null) {
                        myProgressDialog = null;
                    }
                    myProgressDialog = new ProgressDialog(context);
                    myProgressDialog.setMessage("Getting data from server...");
                    myProgressDialog.setCancelable(false);
                    myProgressDialog.setCanceledOnTouchOutside(false);
                    myProgressDialog.show();
                }
                 @Override
                 protected void onPostExecute(Boolean aBoolean) {
                    super.onPostExecute(aBoolean);
                     // If onDestroy has already dismissed and cleared the dialog, the outcome is
                     // ignored and no screen is opened.
                     if (myProgressDialog != null) {
                         if (myProgressDialog.isShowing()) {
                             myProgressDialog.dismiss();
                             myProgressDialog = null;
                             if (result) {
                                 downloadTickets();
                                 Intent i = new Intent(Login_Activity.this, HomePage_Activity.class);
                                 startActivity(i);
                             } else {
                                 Toast.makeText(getApplicationContext(), "Please Enter Correct UserName and Password", Toast.LENGTH_LONG).show();
                                 // Marks both fields as wrong whatever they contain, unlike
                                 // validate.
                                 validate1();
                             }
                         }
                     }
                 }
                @Override
                protected void onProgressUpdate(Void... values) {
                    super.onProgressUpdate(values);
                    Toast.makeText(getApplicationContext(), "Please Enter Correct USER NAME and PASSWORD", Toast.LENGTH_LONG).show();
                }

            };
            // The task runs asynchronously, so the lines below save the user name before the
            // server has answered. A rejected attempt still stores the name for the next start.
            logInTask.execute();

            // Remember the user name for the next start; the password is not kept
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("username",username);
            editor.remove("password");
            editor.commit();

        }else{
            Toast.makeText(getApplicationContext(), "Please Connect To Internet", Toast.LENGTH_LONG).show();
        }

    }


    /**
     * Reports only that an active network is connected. It does not prove the server can be
     * reached.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
    /**
     * Shows a one-button message. When value is 0, tapping the button also dismisses the progress
     * dialog, cancels the login task and closes this activity.
     */
    public void getAlert(String message, final int value){
        AlertDialog.Builder builder = new AlertDialog.Builder(Login_Activity.this);
        View dialogView = getLayoutInflater().inflate(R.layout.alert_dialouge_for_nodata,null);
        builder.setView(dialogView);
        final Button btn_positive = (Button)dialogView.findViewById(R.id.dialog_positive_btn);
        final TextView messageTextView = (TextView) dialogView.findViewById(R.id.dialog_tv);
        messageTextView.setText(message);
        final AlertDialog dialog = builder.create();
        btn_positive.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                if (value == 0) {
                    // Still non-null when reached from the assignment task, because that task's
                    // onPostExecute dismisses the dialog without clearing the field.
                    myProgressDialog.dismiss();
                    logInTask.cancel(true);
                    finish();
                }
                dialog.dismiss();
                Toast.makeText(getApplicationContext(), "Application Closed", Toast.LENGTH_LONG).show();
            }

        });


        dialog.show();
        if(dialog!= null){
            dialog.dismiss();
        }

    }



    /**
     * Initialises LoadContext, which backs every DAO used in this class.
     */
    private void openDataBase(String dataBaseName) {
        System.out.println("OpeningDstsBase");
        LoadContext.init(context, dataBaseName + ".sqlite");
        System.out.println("Database opened");
    }
    /**
     * Sets or clears the error on each field independently, so an empty password is flagged even
     * when the user name is filled.
     */
    public void validate(){
        String email= userName.getText().toString();
        String pass=password.getText().toString();
         if(email.isEmpty()){
           userName.setError("enter a valid email address");
        }else{
           userName.setError(null);
        }
         if(pass.isEmpty() ){
            password.setError("enter a correct password");
        }else{
            password.setError(null);
        }
    }
    public void validate1(){
        String email= userName.getText().toString();
        String pass=password.getText().toString();

            userName.setError("enter a valid email address");
            password.setError("enter a correct password");

    }

    /**
     * Fetches the user's assignments, stores them, and stamps today's business date. It does
     * nothing unless deviceUses already holds a non-empty user name, and it shows a toast when
     * offline.
     */
    public void downloadTickets() {
        if (isNetworkAvailable()) {
            if (deviceUses.getUserName() != null && !deviceUses.getUserName().isEmpty()) {
                assignmentInformationTask = new AsyncTask<Void,Void,List<Assignments>>() {
                    List<Assignments> assignments = null;

                    @Override
                    protected List<Assignments> doInBackground(Void... params) {
                        try {
                            // The user name is passed as stored in deviceUses, which holds %20 for
                            // spaces only after an offline login.
                            assignments = new AssignmentJsonParser(deviceUses.getUserName()).getData();
                            if (assignments != null&&assignments.size()>0) {
                              System.out.println("Assignment Size"+assignments.size());
                                for (Assignments as : assignments) {
                                    System.out.println("Assignments id>>>>"+as.getId()+">>>>>Assignments getCustomer "+as.getCustomer());

                                    // Matching is by ticket number. The local copy's reported
                                    // issues are deleted first, then the copy itself, then the
                                    // server copy is inserted. For example, a local ticket with 3
                                    // issues and a server copy with 2 ends with 2 issue rows, not
                                    // 5.
                                    Assignments assignmentses=LoadContext.getAssignmentDao().getAssignmentsByTicketNo(as.getTicketNo());
                                    if(assignmentses!=null) {
                                        if(assignmentses.getReportedIssue()!=null&&assignmentses.getReportedIssue().size()>0) {
                                            for (ReportedIssue re : assignmentses.getReportedIssue()) {
                                                LoadContext.getReportedIssueDao().delete(re);
                                            }
                                        }
                                        LoadContext.getAssignmentDao().delete(assignmentses);
                                        LoadContext.getAssignmentDao().insert(as);
                                    }else {
                                        LoadContext.getAssignmentDao().insert(as);
                                    }
                                            // Reported issues are stored through their own DAO,
                                            // separately from the assignment insert.
                                            if (as.getReportedIssue() != null && as.getReportedIssue().size() > 0) {
                                                for (ReportedIssue ri : as.getReportedIssue()) {
                                                    System.out.println("ReportedIssue Size>>" +( ri!= null));
                                                    LoadContext.getReportedIssueDao().insert(ri);
                                                }
                                            }

                                }
                                }
                            // Runs even when the server returned no assignments. The inner try
                            // keeps a business-date failure from discarding assignments already
                            // stored. Once today's date is written, a later start on the same day
                            // skips the cleanup in onCreate.
                            try{
                            BusinessDate businessDate = LoadContext.getBusinessDateDao().getCurrentDayChecker();
                            if(businessDate!=null){
                                System.out.println("Setting Business Date::::::::::::::::"+ businessDate.getBusinessDate()+">>>>>>>>Present day"+ new SimpleDateFormat("yyyy-MM-dd").format(new Date()).toString());
                               System.out.println("Not null::::::::::::::::");
                                // An existing record is updated in place, and only when its date
                                // differs from today.
                                if (!businessDate.getBusinessDate().equals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()).toString())) {
                                    System.out.println("Comming::::::::::::::::");
                                    businessDate.setBusinessDate(new SimpleDateFormat("yyyy-MM-dd").format(new Date()).toString());
                                    LoadContext.getBusinessDateDao().update(businessDate);
                                }
                            }else{
                               System.out.println("insertingBusinessDate");
                                BusinessDate businessDate1=new BusinessDate();
                                businessDate1.setBusinessDate(new SimpleDateFormat("yyyy-MM-dd").format(new Date()).toString());
                                LoadContext.getBusinessDateDao().insert(businessDate1);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        }catch (Exception e){
                            e.printStackTrace();
                            // Null tells onPostExecute that the fetch failed, which leads to the
                            // same no-tickets message as an empty list.
                            return null;
                        }
                        return assignments;
                    }

                    @Override
                    protected void onPreExecute() {
                        super.onPreExecute();
                        // The login task's dialog has already been dismissed by this point, so the
                        // field is simply replaced.
                        if (myProgressDialog != null) {
                            myProgressDialog = null;
                        }
                        myProgressDialog = new ProgressDialog(context);
                        myProgressDialog.setMessage("Getting data from server...");
                        myProgressDialog.setCancelable(false);
                        myProgressDialog.setCanceledOnTouchOutside(false);
                        myProgressDialog.show();
                    }

                    @Override
                    protected void onPostExecute(List<Assignments> assignments) {
                        super.onPostExecute(assignments);
                        if (myProgressDialog != null) {
                            if (myProgressDialog.isShowing()) {
                                myProgressDialog.dismiss();
                                System.out.println("comming assingn");
                                // A null or empty list shows the no-tickets toast and calls
                                // getAlert with 0, whose button closes this activity.
                                if (assignments != null && assignments.size() > 0) {
                                    System.out.println("comming assingn not null>>>>>>>>>>>>>>>");
                                    Toast.makeText(Login_Activity.this, "Assignments Data Downloaded successfully ", Toast.LENGTH_SHORT).show();
                                } else {
                                    System.out.println("comming assingn is null>>>>>>>>>>>>>>>");
                                    Toast.makeText(Login_Activity.this, "No Tickets Are Assigned /Server TimedOut ", Toast.LENGTH_SHORT).show();
                                    getAlert("No Tickets....", 0);

                                }
                            }
                        }
                    }
                };
                assignmentInformationTask.execute();
            }
        }else{
            Toast.makeText(getApplicationContext(), "Please Check Internet", Toast.LENGTH_LONG).show();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog window from outliving the activity. Clearing the field
        // makes any pending onPostExecute skip its work.
        if (myProgressDialog != null) {
            myProgressDialog.dismiss();
            myProgressDialog = null;
        }
    }


}
