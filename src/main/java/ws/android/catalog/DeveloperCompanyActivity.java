/*
 * Shows one fixed company's details in the same layout and flow as the contact screen. A
 * background call that takes no arguments fetches the data, which is parsed into ResponseContactUs
 * and shown in place of the spinner. The up arrow closes the screen, and every menu selection is
 * reported as handled. Unlike the contact screen, the logo value is handed to the image loader
 * exactly as received, with no host prefix.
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

public class DeveloperCompanyActivity extends ActionBarActivity{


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
        setContentView(R.layout.activity_developer_company);


        UiInitialize();

        // The retailer id is passed to execute but never read, because doInBackground ignores its
        // parameters.
        new DeveloperCompanyInfo().execute(Global.response.Result.id);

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

        // Only the up button acts. Returning true below marks every selection as handled.
        if(item.getItemId() == android.R.id.home){
            finish();
        }

        return true;
    }

    /**
     * Enables the up arrow so its taps arrive as android.R.id.home.
     */
    private void SetActionBarParam(){

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Fills the same five text fields as the contact screen. ResultContactUs must be non-null, or
     * these reads throw.
     */
    private void SetCompanyInfoData(ResponseContactUs responseContactUs){
        textCompanyName.setText(responseContactUs.ResultContactUs.Company_Name);
        textCompanyAddress.setText(responseContactUs.ResultContactUs.Address);
        textCompanyCity.setText(responseContactUs.ResultContactUs.City);
        textCompanyEmail.setText(responseContactUs.ResultContactUs.EmailId);
        textCompanyContactNo.setText(responseContactUs.ResultContactUs.MobileNo);
        // The logo string is used as the full image address, so the reply must carry a complete
        // location.
        ImageLoader.getInstance().displayImage(responseContactUs.ResultContactUs.Logo, imageCompanyLogo, Global.displayImageOptions);
    }

    class DeveloperCompanyInfo extends AsyncTask<String,Void,String> {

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

            // Concatenating with an empty string turns a null reply into the text null for the
            // log.
            Log.d("DeveloperInfo", "" + s);

            // Gson gives null for a null or empty reply and throws on malformed JSON.
            ResponseContactUs responseContactUs = new Gson().fromJson(s,ResponseContactUs.class);

            progressBar.setVisibility(View.GONE);
            // A failed or empty reply parses to null: the content stays hidden
            if (responseContactUs == null) {
                Toast.makeText(DeveloperCompanyActivity.this, "Something went wrong..", Toast.LENGTH_SHORT).show();
                return;
            }
            layoutContactUs.setVisibility(View.VISIBLE);

            SetCompanyInfoData(responseContactUs);
        }

        @Override
        protected String doInBackground(String... params) {
            // No argument is sent, so the result is the same whatever id the screen started with.
            return WebServices.Websmith_detail();
        }
    }

}
