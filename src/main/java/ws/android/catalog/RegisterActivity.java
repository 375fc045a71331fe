/*
 * Signup screen: a tap first checks the network, then checks the four fields in order and toasts
 * only the first failure. A valid form runs the Register task, which shows a progress dialog,
 * calls WebServices.RegisterUser off the main thread with the stored GCM id, and parses the answer
 * with Gson. The service's message is always toasted, and only code "1" closes the screen.
 */
package ws.android.catalog;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.Gson;

import jsonutils.RegisterResponse;
import jsonutils.WebServices;

import utility.Constants;
import utility.Global;

/**
 * Signs a new retailer up under Constants.UserId and closes once the service accepts it.
 */
public class RegisterActivity extends ActionBarActivity implements View.OnClickListener {

    private EditText editName;
    private EditText editEmail;
    private EditText editMobileNo;
    private EditText editPassword;
    private Button buttonRegister;
    /**
     * Package-private, created by the task the first time and reused on later submissions.
     */
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        UiInitialize();
        buttonRegister.setOnClickListener(this);
    }

    private void UiInitialize() {
        editName = (EditText) findViewById(R.id.editName);
        editEmail = (EditText) findViewById(R.id.editEmail);
        editMobileNo = (EditText) findViewById(R.id.editMobileNo);
        editPassword = (EditText) findViewById(R.id.editPassword);
        buttonRegister = (Button) findViewById(R.id.buttonRegister);
    }

    @Override
    public void onClick(View button) {
        if (Global.ConnectionDetector.isConnectingToInternet()) {
            // Validation runs only when online, so an offline tap shows just the network toast.
            if (IsValidateParam()) {
                new Register().execute();
            }
        } else {
            Toast.makeText(this, "Network not available..", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns true only when every check passes; checking stops at the first failure, so a form
     * with both an empty name and a short number reports only the name.
     */
    private boolean IsValidateParam() {
        boolean flag = false;
        if (!(editName.getText().toString().length() > 0)) {
            Toast.makeText(this, "Enter name..", Toast.LENGTH_SHORT).show();
        } else if (!(editEmail.getText().toString().length() > 0)) {
            Toast.makeText(this, "Enter email address..", Toast.LENGTH_SHORT).show();
        } else if (editMobileNo.getText().length() < 10) {
            Toast.makeText(this, "Enter valid mobile no. ", Toast.LENGTH_SHORT).show();
        } else if (!(editPassword.getText().toString().length() > 0)) {
            Toast.makeText(this, "Enter Password..", Toast.LENGTH_SHORT).show();
        } else {
            flag = true;
        }
        return flag;
    }

    class Register extends AsyncTask<Void, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(RegisterActivity.this);
            }
            progressDialog.setMessage("Registering..");
            // A dialog that cannot be cancelled keeps the form from being resubmitted while the
            // request runs.
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // An empty response is treated as failure; any other text is parsed as a
            // RegisterResponse.
            if (!response.equals("")) {
                RegisterResponse registerResponse = new Gson().fromJson(response, RegisterResponse.class);
                Toast.makeText(RegisterActivity.this, registerResponse.registerResult.Message, Toast.LENGTH_SHORT).show();
                // Any code other than "1", such as for an email already registered, leaves the
                // form open for correction.
                if (registerResponse.registerResult.Code.equals("1")) {
                    finish();
                }
            } else {
                Toast.makeText(RegisterActivity.this, "Something went wrong.", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        protected String doInBackground(Void... args) {
            // The stored GCM id falls back to empty when RegisterToGCM has not saved one.
            return WebServices.RegisterUser(Constants.UserId, editPassword.getText().toString(),
                    editEmail.getText().toString(), editMobileNo.getText().toString(),
                    editName.getText().toString(), "",
                    Global.Prefser.get(Constants.Pref_GcmRegId, String.class, ""));
        }
    }
}
