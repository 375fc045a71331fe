/*
 * Reads the category index from the launching intent and shows that category of Global.response in
 * a GridView through ItemGridAdapter. The action bar's search filters the adapter on each change.
 * The view action switches between two columns of images and one column with prices, tells the
 * adapter which row layout to build, and redraws.
 */
package ws.android.catalog;

import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.GridView;

import jsonutils.Category;

import utility.Constants;
import utility.Global;
import utility.ItemGridAdapter;

/**
 * The items of the category at the CategoryIndex extra, as a grid or a list. Quantities typed here
 * go into Global.placeOrders, and a click opens ProductActivity (both done by ItemGridAdapter).
 */
public class ItemActivity extends DrawerBaseActivity {

    private GridView gridItems;
    private ItemGridAdapter itemGridAdapter;
    private boolean isGrid = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_item);
        UiInitialize();
    }

    private void UiInitialize() {
        // A missing extra gives 0, the first category.
        int categoryIndex = getIntent().getIntExtra(Constants.CategoryIndex, 0);
        // Global.response must hold a login result, and an index past the end of the list throws
        // IndexOutOfBoundsException.
        Category category = Global.response.Result.User_detail.Category.get(categoryIndex);
        getSupportActionBar().setTitle(category.CategoryName);

        gridItems = (GridView) findViewById(R.id.gridItems);
        // isGrid goes in so the first rows match the starting mode.
        itemGridAdapter = new ItemGridAdapter(this, category.ItemsList, categoryIndex, isGrid);
        gridItems.setAdapter(itemGridAdapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_item, menu);

        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.action_search));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                itemGridAdapter.filter(newText);
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_view) {
            // Switches between the grid of images and the list with prices
            isGrid = !isGrid;
            // The title names the mode a tap will switch to, not the current one.
            item.setTitle(isGrid ? R.string.show_list : R.string.show_grid);
            gridItems.setNumColumns(isGrid ? 2 : 1);
            // Changing the column count alone does not rebuild rows; the adapter must also be told
            // the mode and refreshed so each row uses the new layout.
            itemGridAdapter.SetView(isGrid);
            itemGridAdapter.notifyDataSetChanged();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
