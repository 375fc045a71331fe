/*
 * Home screen that lists categories from the global login response, with a search filter and an
 * auto-scrolling image gallery above it. UiInitialize must run before the background tasks start,
 * since their callbacks use the progress bar, pager and gallery layout. Two tasks send the
 * retailer id: the gallery reply is parsed into Global.GalleryResponse and fed to the pager, while
 * the contact reply is only logged. Tapping a category opens ItemActivity with its index, or shows
 * a toast when that category holds no items.
 */
package ws.android.catalog;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.gson.Gson;
import com.viewpagerindicator.CirclePageIndicator;

import jsonutils.GalleryResponseData;
import jsonutils.WebServices;

import utility.CategoryAdapter;
import utility.Constants;
import utility.Global;
import utility.autoscrollviewpager.AutoScrollViewPager;
import utility.autoscrollviewpager.GalleryPagerAdapter;

public class CategoryActivity extends DrawerBaseActivity {

    private ListView listView;
    private CategoryAdapter categoryAdapter;
    private ProgressBar progressBar;
    private AutoScrollViewPager pagerGallery;
    private CirclePageIndicator indicator;
    private RelativeLayout layoutGallery;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_category);

        UiInitialize();

        // Both tasks are started in this order but run independently, so either reply may arrive
        // first.
        new RetailerGallery().execute(Global.response.Result.id);

        new Contact_US().execute(Global.response.Result.id);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position indexes straight into the global category list, and the
                // same index is sent as the extra so the next screen reads that same list.
                if (Global.response.Result.User_detail.Category.get(position).ItemsList.size()!=0) {
                    startActivity(new Intent(CategoryActivity.this, ItemActivity.class).putExtra(Constants.CategoryIndex, position));
                }
                else{
                    Toast.makeText(CategoryActivity.this,"Item not available",Toast.LENGTH_SHORT).show();
                }


            }
        });

        // Forwards every page event to the dot indicator so the dots follow both swipes and
        // auto-scrolling.
        pagerGallery.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicator.onPageScrolled(position,positionOffset,positionOffsetPixels);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                indicator.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageSelected(int position) {
                indicator.onPageSelected(position);
            }
        });
    }

    private void UiInitialize() {

        listView = (ListView)findViewById(R.id.listCategory);
        pagerGallery = (AutoScrollViewPager)findViewById(R.id.pagerGallery);
        progressBar = (ProgressBar)findViewById(R.id.progressBar);
        indicator = (CirclePageIndicator)findViewById(R.id.indicator);
        layoutGallery = (RelativeLayout)findViewById(R.id.layoutGallery);

        // The adapter is built over the global category list that the click handler also indexes.
        categoryAdapter = new CategoryAdapter(this, Global.response.Result.User_detail.Category);

        listView.setAdapter(categoryAdapter);


    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_category, menu);

        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);

        // Filtering runs on each text change. Returning false from both callbacks leaves the
        // search view's default handling in place.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if(categoryAdapter!=null) {
                    categoryAdapter.filter(newText);
                }
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }


    /**
     * Loads the retailer gallery. The spinner shows and the pager stays hidden until the reply is
     * handled.
     */
    class RetailerGallery extends AsyncTask<String,Void,String>{

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
            pagerGallery.setVisibility(View.GONE);
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            Log.d("Gallery", s);

            progressBar.setVisibility(View.GONE);
            pagerGallery.setVisibility(View.VISIBLE);

            Gson gson = new Gson();
            // The parsed reply replaces any earlier value in Global.GalleryResponse.
            Global.GalleryResponse = gson.fromJson(s,GalleryResponseData.class);

            // With no gallery items, the whole gallery block is hidden. Otherwise the adapter is
            // set before the indicator is bound, so the indicator sees a populated pager, and
            // auto-scroll is then started and its interval set, both with 3000.
            if(Global.GalleryResponse.GalleryItemsList.GalleryItemList.size()==0){
                layoutGallery.setVisibility(View.GONE);
            }
            else {
                GalleryPagerAdapter pagerAdapter = new GalleryPagerAdapter(CategoryActivity.this, Global.GalleryResponse.GalleryItemsList.GalleryItemList);
                pagerGallery.setAdapter(pagerAdapter);
                indicator.setViewPager(pagerGallery);
                pagerGallery.startAutoScroll(3000);
                pagerGallery.setInterval(3000);
            }
        }

        @Override
        protected String doInBackground(String... params) {
            // params[0] is the retailer id passed to execute in onCreate.
            return WebServices.RetailerGallery(params[0]);
        }
    }


    /**
     * Fetches the contact data for the same retailer id, but the reply is only written to the log
     * and never shown on this screen.
     */
    class Contact_US extends AsyncTask<String,Void,String>{

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            Log.d("Contact_Us", s);
        }

        @Override
        protected String doInBackground(String... params) {
            return WebServices.Contact_US(params[0]);
        }
    }
}
