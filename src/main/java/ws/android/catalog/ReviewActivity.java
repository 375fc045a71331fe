/*
 * Order review: Global.placeOrders is created empty if absent, shown through ReviewAdapter, and
 * summed into a grand total kept both on screen and in Global.GrandTotal. When online, submitting
 * passes the checked payment button's text to SubmitOrder, which sends the orders through
 * WebServices.SubmitOrder behind a progress dialog. On code "1" the shared list is cleared in
 * place, so the adapter, which holds that same list, and the total both drop to empty.
 */
package ws.android.catalog;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;

import java.util.ArrayList;

import jsonutils.RegisterResponse;
import jsonutils.WebServices;

import utility.Global;
import utility.PlaceOrder;
import utility.ReviewAdapter;

/**
 * The order in Global.placeOrders with its grand total; sends it with the chosen payment option and
 * empties it once the service accepts it.
 */
public class ReviewActivity extends ActionBarActivity implements View.OnClickListener {

    private ListView listReview;
    private TextView textGrandTotal;
    private RadioGroup radioPayment;
    private Button buttonSubmit;
    private ReviewAdapter reviewAdapter;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review);
        UiInitialize();
        buttonSubmit.setOnClickListener(this);
    }

    private void UiInitialize() {
        listReview = (ListView) findViewById(R.id.listReview);
        textGrandTotal = (TextView) findViewById(R.id.textGrandTotal);
        radioPayment = (RadioGroup) findViewById(R.id.radioPayment);
        buttonSubmit = (Button) findViewById(R.id.buttonSubmit);

        // Creating the list here gives the adapter and other screens one shared, non-null list.
        if (Global.placeOrders == null) {
            Global.placeOrders = new ArrayList<>();
        }
        reviewAdapter = new ReviewAdapter(this, Global.placeOrders);
        listReview.setAdapter(reviewAdapter);
        SetGrandTotal();
    }

    private void SetGrandTotal() {
        double total = 0;
        for (PlaceOrder placeOrder : Global.placeOrders) {
            // Quantity is stored as text and parsed per line: 2 at 85.5 adds 171.0, and text that
            // is not a number throws NumberFormatException.
            total += placeOrder.getItemsList().Price * Double.parseDouble(placeOrder.getQuantity());
        }
        // Stored unformatted; only the label text goes through decimalFormat.
        Global.GrandTotal = String.valueOf(total);
        textGrandTotal.setText("Grand Total : \u20b9 " + Global.decimalFormat.format(total));
    }

    @Override
    public void onClick(View button) {
        if (Global.ConnectionDetector.isConnectingToInternet()) {
            // The radio group must have a checked button, since its text is sent as the payment
            // option.
            RadioButton option = (RadioButton) findViewById(radioPayment.getCheckedRadioButtonId());
            new SubmitOrder().execute(option.getText().toString());
        } else {
            Toast.makeText(this, "Network not available..", Toast.LENGTH_SHORT).show();
        }
    }

    class SubmitOrder extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(ReviewActivity.this);
            }
            progressDialog.setMessage("Sending order..");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (!response.equals("")) {
                RegisterResponse registerResponse = new Gson().fromJson(response, RegisterResponse.class);
                Toast.makeText(ReviewActivity.this, registerResponse.registerResult.Message, Toast.LENGTH_SHORT).show();
                if (registerResponse.registerResult.Code.equals("1")) {
                    // Clearing in place rather than replacing the list keeps the adapter's
                    // reference valid, so notifying it empties the rows.
                    Global.placeOrders.clear();
                    reviewAdapter.notifyDataSetChanged();
                    // Recomputes to zero so Global.GrandTotal and the label match the empty order.
                    SetGrandTotal();
                }
            } else {
                Toast.makeText(ReviewActivity.this, "Something went wrong.", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        protected String doInBackground(String... params) {
            // The shared list itself is passed, so it must not change on the UI thread while the
            // request runs.
            return WebServices.SubmitOrder(Global.placeOrders, null, null, params[0]);
        }
    }
}
