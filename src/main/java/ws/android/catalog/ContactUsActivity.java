/*
 * Shows the retailer's contact details. onCreate sets up the views and the up arrow, then fetches
 * the contact data in the background for the retailer id from the global login response. While the
 * request runs, the spinner is visible and the details block is hidden. The reply is parsed into
 * ResponseContactUs, and a non-null result fills the text fields and starts the logo load.
 */
package ws.android.catalog;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;

import jsonutils.ResponseContactUs;
import jsonutils.WebServices;

import utility.Global;

public class ContactUsActivity extends ActionBarActivity {

    private ProgressBar progressBar;
    private LinearLayout layoutContactUs;
    private ImageView imageCompanyLogo;
    private TextView textCompanyName;
    private TextView textCompanyAddress;
    private TextView textCompanyCity;
    private TextView textCompanyEmail;
    private TextView textCompanyContactNo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contactus);

        UiInitialize();


        // UiInitialize must come first because the task's callbacks use the progress bar and the
        // layout fields.
        new Contact_US().execute(Global.response.Result.id);
    }

    private void UiInitialize() {

        SetActionBarParam();
        progressBar  = (ProgressBar)findViewById(R.id.progressBar);
        layoutContactUs = (LinearLayout)findViewById(R.id.layoutContactUs);
        imageCompanyLogo = (ImageView)findViewById(R.id.imageCompanyLogo);
        textCompanyName = (TextView)findViewById(R.id.textCompanyName);
        textCompanyAddress = (TextView)findViewById(R.id.textCompanyAddress);
        textCompanyCity = (TextView)findViewById(R.id.textCompanyCity);
        textCompanyEmail = (TextView)findViewById(R.id.textCompanyEmail);
        textCompanyContactNo = (TextView)findViewById(R.id.textCompanyContactNo);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the up button acts, closing this screen.
        if(item.getItemId() == android.R.id.home){
            finish();
        }

        // Returning true for every item marks all menu selections as handled, not just home.
        return true;
    }

    /**
     * Enables the action bar's up arrow, whose taps reach onOptionsItemSelected as
     * android.R.id.home.
     */
    private void SetActionBarParam(){

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }


    /**
     * Requires ResultContactUs to be non-null, since every field is read from it without a check.
     * The logo path is joined to a fixed host prefix before being handed to the image loader.
     */
    private void SetCompanyInfoData(ResponseContactUs responseContactUs){

        textCompanyName.setText(responseContactUs.ResultContactUs.Company_Name);
        textCompanyAddress.setText(responseContactUs.ResultContactUs.Address);
        textCompanyCity.setText(responseContactUs.ResultContactUs.City);
        textCompanyEmail.setText(responseContactUs.ResultContactUs.EmailId);
        textCompanyContactNo.setText(responseContactUs.ResultContactUs.MobileNo);

        ImageLoader.getInstance().displayImage("http://shop.example"+responseContactUs.ResultContactUs.Logo, imageCompanyLogo, Global.displayImageOptions);
    }

    class Contact_US extends AsyncTask<String,Void,String>{

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
            // The details block stays hidden until a parsed reply is available.
            layoutContactUs.setVisibility(View.GONE);
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            Log.d("Contact_Us", s);

           // Gson returns null for a null or empty string but throws on malformed JSON, so only
           // the former reaches the check below.
           ResponseContactUs responseContactUs = new Gson().fromJson(s,ResponseContactUs.class);

            progressBar.setVisibility(View.GONE);
            // A failed or empty reply parses to null: the content stays hidden
            if (responseContactUs == null) {
                Toast.makeText(ContactUsActivity.this, "Something went wrong..", Toast.LENGTH_SHORT).show();
                return;
            }
            layoutContactUs.setVisibility(View.VISIBLE);


           SetCompanyInfoData(responseContactUs);
        }

        @Override
        protected String doInBackground(String... params) {
            // params[0] is the retailer id from onCreate.
            return WebServices.Contact_US(params[0]);
        }
    }

}
