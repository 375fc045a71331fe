/*
 * Logs a retailer in with email and password, then loads the customer list before opening the next
 * screen. onCreate fills the fields from saved preferences and starts a task that shows developer
 * contact details. On Save, a push registration is started if no id is stored, and RetailerLogin
 * posts the credentials. Its parsed reply is kept in Global.response, which GetAllCustomer checks
 * again before saving the credentials and choosing CustomerActivity or CategoryActivity by the
 * user's Flag. Both tasks use one ProgressDialog, shown by RetailerLogin and dismissed by
 * whichever finishes first.
 */
package ws.android.catalog;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;

import gcm.RegisterToGCM;

import jsonutils.CustomerList;
import jsonutils.Response;
import jsonutils.ResponseContactUs;
import jsonutils.WebServices;

import utility.Constants;
import utility.Global;

public class LoginActivity extends ActionBarActivity implements View.OnClickListener{

    private EditText editEmail;
    private EditText editPassword;
    private Button buttonSave;
    private Button buttonRegister;
    /**
     * Created lazily by RetailerLogin and reused across later login attempts.
     */
    ProgressDialog progressDialog;
    private TextView textForgot;
    private TextView textDeveloper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Runs before UiInitialize and the tasks below, all of which read the shared Global state.
        Constants.InitializeGlobalData(getApplicationContext());
        UiInitialize();

        // Started on every creation, independent of whether the user logs in.
        new DeveloperCompanyInfo().execute();

        //Clicks
        buttonSave.setOnClickListener(this);
        buttonRegister.setOnClickListener(this);
        textForgot.setOnClickListener(this);
    }

    private void UiInitialize() {
        editEmail = (EditText) findViewById(R.id.editEmail);
        editPassword = (EditText) findViewById(R.id.editPassword);
        buttonSave = (Button) findViewById(R.id.buttonSave);
        buttonRegister = (Button) findViewById(R.id.buttonRegister);

        textForgot = (TextView) findViewById(R.id.textForgot);
        textDeveloper = (TextView) findViewById(R.id.textDeveloper);

        // Prefilled with the values GetAllCustomer saves after a successful login; both fall back
        // to "" when nothing is stored.
        editEmail.setText(Global.Prefser.get(Constants.UserName, String.class,""));
        editPassword.setText(Global.Prefser.get(Constants.Password, String.class,""));
    }

    @Override
    public void onClick(View button) {
      if(button == buttonSave){
          if (Global.ConnectionDetector.isConnectingToInternet()) {
              if(IsValidateParam()){
                  try {
                      // A missing key and a stored empty string both count as unregistered.
                      // RegisterToGCM runs asynchronously, so the login below reads whatever id is
                      // stored at this moment, which is the "" default on a first run.
                      if(!Global.Prefser.contains(Constants.Pref_GcmRegId) || Global.Prefser.get(Constants.Pref_GcmRegId, String.class).equals("")){
                          new RegisterToGCM().execute(this);
                      }
                      Log.d("GCMID",Global.Prefser.get(Constants.Pref_GcmRegId, String.class, ""));
                      // The device id is the stored push id, and imeiId is always passed as "".
                      new  RetailerLogin(editEmail.getText().toString(),
                              editPassword.getText().toString(),
                              Global.Prefser.get(Constants.Pref_GcmRegId, String.class, ""),"").execute();
                  } catch (Exception ex) {
                      ex.printStackTrace();
                  }
              }
          }else {
              Toast.makeText(LoginActivity.this, "Network not available..",Toast.LENGTH_SHORT).show();
          }
      }else if(button == buttonRegister){
          startActivity(new Intent(this,RegisterActivity.class));
      }else if(button == textForgot){
          startActivity(new Intent(this, ForgotPasswordActivity.class));
      }
    }

    /**
     * Checks only that each field is non-empty; the first empty field shows its toast and the
     * method returns false.
     */
    private boolean IsValidateParam(){
        boolean flag = false;
        if(!(editEmail.getText().toString().length() > 0)){
            Toast.makeText(this,"Enter email address..",Toast.LENGTH_SHORT).show();
        }else if(!(editPassword.getText().toString().length() > 0)){
            Toast.makeText(this,"Enter Password address..",Toast.LENGTH_SHORT).show();
        }else{
            flag = true;
        }
        return flag;
    }

    /**
     * Posts the credentials and stores the parsed reply in Global.response for GetAllCustomer to
     * read.
     */
    class RetailerLogin extends AsyncTask<Void, Void, String> {

        String email;
        String password;
        String deviceId;
        String imeiId;

        RetailerLogin(String email, String password,String deviceId,String imeiId){
            this.email = email;
            this.password = password;
            this.deviceId = deviceId;
            this.imeiId = imeiId;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if(progressDialog == null){
                progressDialog = new ProgressDialog(LoginActivity.this);
            }
            progressDialog.setMessage("Logging..");
            // Not cancelable, so the user cannot dismiss it while the request is running.
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);
            if(progressDialog.isShowing()){
                progressDialog.dismiss();
            }
            if(!response.equals("")) {
                // Cleared first so that a result from an earlier attempt is never read when this
                // reply fails to parse or lacks "Result".
                Global.response = null;
                if (response.contains("Result")) {
                    try {
                        Global.response = new Gson().fromJson(response, Response.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if(Global.response == null){
                    Toast.makeText(LoginActivity.this, "Something went wrong..",Toast.LENGTH_SHORT).show();
                }else if(Integer.parseInt(Global.response.Result.id) > 0){
                    // A user with an empty Category list is refused here even with a valid id.
                    if(Global.response.Result.User_detail.Category.size() != 0){
                        // for success login: GetAllCustomer saves the login and opens the next screen
                        new GetAllCustomer().execute(Constants.UserId);
                    }else {
                        Toast.makeText(LoginActivity.this, "Category not available", Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(LoginActivity.this, Global.response.Result.Message,Toast.LENGTH_SHORT).show();
                }
            }else{
                Toast.makeText(LoginActivity.this, "Something went wrong.",Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        protected String doInBackground(Void... args) {
            return WebServices.RetailerLogin(Constants.UserId,email,password,deviceId,imeiId);
        }
    }

    /**
     * Fetches developer contact details, caches them in Prefser and shows them under the form.
     */
    class DeveloperCompanyInfo extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);
            Log.d("DeveloperInfo", "" + response);
            // A null or empty reply shows a toast and leaves textDeveloper unchanged.
            if ((response != null && !response.equals(""))) {
                if (Global.ConnectionDetector.isConnectingToInternet()) {
                    // Stored only while online; the display below always reads back from Prefser,
                    // so the stored copy is what gets shown.
                    Global.Prefser.put(Constants.DeveloperInfo, new Gson().fromJson(response, ResponseContactUs.class));
                }
                if (Global.Prefser.contains(Constants.DeveloperInfo)) {
                    ResponseContactUs dcInfo = Global.Prefser.get(Constants.DeveloperInfo, ResponseContactUs.class);
                    // Shown as two lines, with the company name on the first and the mobile number
                    // in "( … )" on the second.
                    textDeveloper.setText(dcInfo.ResultContactUs.Company_Name + "\n" + "( "+ dcInfo.ResultContactUs.MobileNo +" )");
                }
            } else {
                Toast.makeText(LoginActivity.this, "Something went wrong..!", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        protected String doInBackground(String... args) {
            return WebServices.Websmith_detail();
        }
    }

    /**
     * Runs with Constants.UserId as args[0], then finishes the login that RetailerLogin started.
     */
    class GetAllCustomer extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);
            // RetailerLogin's onPostExecute dismisses the dialog first, so this check normally
            // finds it already hidden.
            if(progressDialog != null && progressDialog.isShowing()){
                progressDialog.dismiss();
            }

            // A parse failure is only logged, and navigation below goes ahead either way, keeping
            // the earlier Global.CustomerList.
            try {
                Global.CustomerList = new Gson().fromJson(response, CustomerList.class);
                Log.d("CustomerSize",Global.CustomerList.CustomerList.size()+"");
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Repeats RetailerLogin's checks on the same Global.response object that task set.
            if(Global.response == null){
                Toast.makeText(LoginActivity.this, "Something went wrong..",Toast.LENGTH_SHORT).show();
            }else if(Integer.parseInt(Global.response.Result.id) > 0){
                if(Global.response.Result.User_detail.Category.size() != 0){
                    // for success login
                    Global.Prefser.put(Constants.UserName,editEmail.getText().toString());
                    Global.Prefser.put(Constants.Password,editPassword.getText().toString());
                    // Flag "1" opens CustomerActivity; any other value opens CategoryActivity.
                    if(Global.response.Result.User_detail.Flag.equals("1")) {
                        startActivity(new Intent(LoginActivity.this, CustomerActivity.class));
                    }else{
                        startActivity(new Intent(LoginActivity.this, CategoryActivity.class));
                    }
                }else{
                    Toast.makeText(LoginActivity.this, "Category not available",Toast.LENGTH_SHORT).show();
                }
            }else{
                Toast.makeText(LoginActivity.this, Global.response.Result.Message,Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        protected String doInBackground(String... args) {
            return WebServices.GetAllCustomer(args[0]);
        }
    }
}
