/*
 * Base for screens shown inside a navigation drawer: a subclass calls the two-argument onCreate
 * with its own layout, which is inflated into the drawer layout's content frame. A drawer row's
 * position indexes DrawerScreens to choose the screen to start. An ActionBarDrawerToggle ties the
 * action bar's home button to opening and closing the drawer.
 */
package ws.android.catalog;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

/**
 * Shows a screen's layout inside a navigation drawer opened from the action bar. The drawer's
 * entries open the order review, contact us and developer company screens.
 */
public class DrawerBaseActivity extends ActionBarActivity {

    // In the order of R.array.drawer_entries
    private static final Class<?>[] DrawerScreens = {ReviewActivity.class,
            ContactUsActivity.class, DeveloperCompanyActivity.class};

    private DrawerLayout drawerLayout;
    private ListView listDrawer;
    private ActionBarDrawerToggle drawerToggle;

    /**
     * Subclasses call this instead of onCreate(Bundle); it calls the base onCreate itself and must
     * run before they look up views in their own layout.
     */
    protected void onCreate(Bundle savedInstanceState, int layoutId) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawer);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
        listDrawer = (ListView) findViewById(R.id.listDrawer);
        // Attaching to layoutContent puts the subclass views in this activity's hierarchy, so
        // findViewById still finds their ids.
        getLayoutInflater().inflate(layoutId, (FrameLayout) findViewById(R.id.layoutContent), true);

        listDrawer.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.drawer_entries)));
        listDrawer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                drawerLayout.closeDrawer(listDrawer);
                // The position indexes DrawerScreens directly, so drawer_entries may hold at most
                // three entries, in the same order.
                startActivity(new Intent(DrawerBaseActivity.this, DrawerScreens[position]));
            }
        });

        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.drawer_open,
                R.string.drawer_close);
        // With the toggle registered, it follows drawer slides and updates the home indicator.
        drawerLayout.addDrawerListener(drawerToggle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Syncing after the state restore makes the indicator match whether the drawer is open.
        drawerToggle.syncState();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle takes the home tap; every other item goes to the base class.
        return drawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }
}
