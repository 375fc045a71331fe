/*
 * Lists customers from Global.CustomerList, which must be filled before this screen opens, through
 * a CustomerAdapter that the action bar's search narrows as the text changes. Tapping any row
 * opens CategoryActivity, and the chosen position is not passed along.
 */
package ws.android.catalog;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import utility.CustomerAdapter;
import utility.Global;

/**
 * The admin's customers from Global.CustomerList; choosing one opens the categories.
 */
public class CustomerActivity extends ActionBarActivity {

    private ListView listCustomer;
    private CustomerAdapter customerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer);

        listCustomer = (ListView) findViewById(R.id.listCustomer);
        // Global.CustomerList must already be set; if the wrapper is null, reading its field
        // throws here.
        customerAdapter = new CustomerAdapter(this, Global.CustomerList.CustomerList);
        listCustomer.setAdapter(customerAdapter);

        listCustomer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The intent carries no extra, so CategoryActivity gets nothing that identifies
                // the chosen customer.
                startActivity(new Intent(CustomerActivity.this, CategoryActivity.class));
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Reuses the category screen's menu to get its search action.
        getMenuInflater().inflate(R.menu.menu_category, menu);

        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.action_search));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filters on every keystroke; returning false leaves the SearchView's default
                // handling in place.
                customerAdapter.filter(newText);
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }
}
