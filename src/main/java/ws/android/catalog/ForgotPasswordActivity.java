/*
 * Walks a user through resetting a password in three steps on one screen. First, a mobile number
 * requests a one-time code. Then a four-character code is checked, and finally a new password is
 * sent. Each step is an AsyncTask that shows its own progress bar, calls WebServices off the main
 * thread, parses the reply with Gson into RegisterResponse and treats Code "1" as success. Success
 * reveals the next section and disables the finished input, so the mobile number read by later
 * steps is the one the code was sent to. Each network action first checks
 * Global.ConnectionDetector and shows a toast when offline.
 */
package ws.android.catalog;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import jsonutils.RegisterResponse;
import jsonutils.WebServices;

import utility.Global;

/**
 * One onClick serves both buttons; they are told apart by comparing the clicked view with the
 * stored field references.
 */
public class ForgotPasswordActivity extends ActionBarActivity implements View.OnClickListener{

    private LinearLayout layoutMobile;
    private EditText editMobileNo;
    private Button buttonSubmit;
    private SmoothProgressBar progressBarSubmit;
    /**
     * Hidden in UiInitialize and shown only after SendOtp gets Code "1".
     */
    private LinearLayout layoutOtp;
    private TextView textOtpMessage;
    private EditText editOTP;
    private SmoothProgressBar progressBarOtp;
    /**
     * Holds the new password fields; hidden until CheckOtp gets Code "1".
     */
    private LinearLayout layoutPassword;
    private EditText editPassword;
    private EditText editConfirmPassword;
    private Button buttonChangePassword;
    private SmoothProgressBar progressBarChangePassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgotpassword);
        // Must run before the listeners below are attached, because it assigns the view fields
        // they use.
        UiInitialize();
        buttonSubmit.setOnClickListener(this);
        buttonChangePassword.setOnClickListener(this);
        editOTP.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            // Fires on any edit that leaves exactly four characters, for example typing the fourth
            // digit or deleting a fifth; three or five characters do nothing. A rejected code
            // leaves the field enabled, so editing it back to four characters sends a new check.
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // verify the OTP as soon as all 4 digits are entered
                if(charSequence.length() == 4){
                    if (Global.ConnectionDetector.isConnectingToInternet()) {
                        // The mobile field is disabled once SendOtp succeeds, and the OTP section
                        // only appears then, so this is the number the code was sent to.
                        new CheckOtp(editMobileNo.getText().toString(),editOTP.getText().toString()).execute();
                    }else{
                        Toast.makeText(ForgotPasswordActivity.this, "Network not available..",Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Binds the views, then hides the OTP and password sections and all three progress bars, so
     * only the mobile section shows when the screen opens.
     */
    private void UiInitialize() {
        SetActionBarParam();
        layoutMobile = (LinearLayout) findViewById(R.id.layoutMobile);
        editMobileNo = (EditText) findViewById(R.id.editMobileNo);
        buttonSubmit = (Button) findViewById(R.id.buttonSubmit);
        progressBarSubmit = (SmoothProgressBar) findViewById(R.id.progressBarSubmit);
        layoutOtp = (LinearLayout) findViewById(R.id.layoutOtp);
        textOtpMessage = (TextView) findViewById(R.id.textOtpMessage);
        editOTP = (EditText) findViewById(R.id.editOTP);
        progressBarOtp = (SmoothProgressBar) findViewById(R.id.progressBarOtp);
        layoutPassword = (LinearLayout) findViewById(R.id.layoutPassword);
        editPassword = (EditText) findViewById(R.id.editPassword);
        editConfirmPassword = (EditText) findViewById(R.id.editConfirmPassword);
        buttonChangePassword = (Button) findViewById(R.id.buttonChangePassword);
        progressBarChangePassword = (SmoothProgressBar) findViewById(R.id.progressBarChangePassword);


        layoutOtp.setVisibility(View.GONE);
        layoutPassword.setVisibility(View.GONE);

        progressBarSubmit.setVisibility(View.GONE);
        progressBarOtp.setVisibility(View.GONE);
        progressBarChangePassword.setVisibility(View.GONE);
    }


    /**
     * Returns true for every item; only the Up arrow finishes the activity.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home){
            finish();
        }
        return true;
    }

    /**
     * Turns on the Up arrow that onOptionsItemSelected handles by finishing.
     */
    private void SetActionBarParam() {
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onClick(View button) {
        // Connectivity is checked before the button is identified, so an offline tap on either
        // button gives the same toast.
        if (Global.ConnectionDetector.isConnectingToInternet()) {
            if(button == buttonSubmit){
                // Only a lower bound is enforced: 9 characters are rejected, while 10 or more are
                // accepted as typed.
                if(editMobileNo.getText().length() < 10){
                    Toast.makeText(this, "Enter valid mobile no. ", Toast.LENGTH_SHORT).show();
                }else{
                    // send otp
                    new SendOtp(editMobileNo.getText().toString()).execute();
                }
            }else if(button == buttonChangePassword){
                // Rejects when either field is empty or they differ; for example "abc" and "abd"
                // fail, while "abc" in both passes.
                if(editPassword.getText().length() == 0 ||
                        editConfirmPassword.getText().length() == 0 ||
                        !editPassword.getText().toString().equals(editConfirmPassword.getText().toString())){
                    Toast.makeText(ForgotPasswordActivity.this, "Enter Password or Password do not match..",Toast.LENGTH_SHORT).show();
                }else{
                    // Sends the confirm field, which equals the password field at this point, with
                    // the mobile number that was locked after SendOtp.
                    new ChangePassword(editMobileNo.getText().toString(),editConfirmPassword.getText().toString()).execute();
                }
            }
        }else{
            Toast.makeText(ForgotPasswordActivity.this, "Network not available..",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Final step: posts the mobile number and new password and closes the screen on success.
     */
    class ChangePassword extends AsyncTask<Void,Void,String>{

        String mobileNo;
        String password;

        ChangePassword(String mobileNo,String password){
            this.mobileNo = mobileNo;
            this.password = password;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBarChangePassword.setVisibility(View.VISIBLE);
        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);
            Log.d("Response ChangePassword",response);
            progressBarChangePassword.setVisibility(View.GONE);
            // An empty reply shows a generic toast; a reply that fails to parse is only logged, so
            // the user sees nothing in that case.
            if (!response.equals("")) {
                try {
                    RegisterResponse registerResponse = new Gson().fromJson(response, RegisterResponse.class);
                    Toast.makeText(ForgotPasswordActivity.this, registerResponse.registerResult.Message, Toast.LENGTH_SHORT).show();
                    // Code "1" leaves through onBackPressed, returning to the previous screen. Any
                    // other code keeps the form open for another try after the server's message is
                    // shown.
                    if (registerResponse.registerResult.Code.equals("1")) {
                        onBackPressed();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else{
                Toast.makeText(ForgotPasswordActivity.this, "Something went wrong.",Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        protected String doInBackground(Void... args) {
            return WebServices.ChangePassword(mobileNo, password);
        }
    }

    /**
     * Second step: checks the entered code for the mobile number and unlocks the password section
     * on success.
     */
    class CheckOtp extends AsyncTask<Void,Void,String>{

        String mobileNo;
        String otp;

        CheckOtp(String mobileNo,String otp){
            this.mobileNo = mobileNo;
            this.otp = otp;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBarOtp.setVisibility(View.VISIBLE);
        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);
            Log.d("Check Otp",response);
            progressBarOtp.setVisibility(View.GONE);
            if (!response.equals("")) {
                try {
                    RegisterResponse registerResponse = new Gson().fromJson(response, RegisterResponse.class);
                    Toast.makeText(ForgotPasswordActivity.this, registerResponse.registerResult.Message, Toast.LENGTH_SHORT).show();
                    // Disabling the OTP field also stops the watcher from firing again, since the
                    // user can no longer edit it.
                    if (registerResponse.registerResult.Code.equals("1")) {
                        layoutPassword.setVisibility(View.VISIBLE);
                        editOTP.setEnabled(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else{
                Toast.makeText(ForgotPasswordActivity.this, "Something went wrong.",Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        protected String doInBackground(Void... args) {
            return WebServices.FoodCheckOTP(mobileNo,otp);
        }
    }

    /**
     * First step: asks the server to send a code to the mobile number.
     */
    class SendOtp extends AsyncTask<Void,Void,String> {

        String mobileNo;

        SendOtp(String mobileNo) {
            this.mobileNo = mobileNo;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBarSubmit.setVisibility(View.VISIBLE);
        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);
            Log.d("Response Otp",response);
            progressBarSubmit.setVisibility(View.GONE);
            if (!response.equals("")) {
                try {
                    RegisterResponse sendOtp = new Gson().fromJson(response, RegisterResponse.class);
                    // Success locks the number and the submit button, so later steps reuse this
                    // number and no second request is made. Only a failure shows the server's
                    // message.
                    if (sendOtp.registerResult.Code.equals("1")) {
                        editMobileNo.setEnabled(false);
                        buttonSubmit.setEnabled(false);
                        layoutOtp.setVisibility(View.VISIBLE);
                    }else{
                        Toast.makeText(ForgotPasswordActivity.this, sendOtp.registerResult.Message, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(ForgotPasswordActivity.this, "Something went wrong.",Toast.LENGTH_SHORT).show();
                }
            }else{
                Toast.makeText(ForgotPasswordActivity.this, "Something went wrong.",Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        protected String doInBackground(Void... args){
            return WebServices.FoodSendOTP(mobileNo);
        }
    }
}
