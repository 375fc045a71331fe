/*
 * Shows the items of one category in a swipeable pager, opened at a chosen item, with a circle
 * indicator and a share action. The category and item positions come from intent extras and index
 * into Global.response, which must already hold the logged-in user's categories. Each displayed
 * item, the first and every page selected afterwards, is reported through Counter when online.
 * Constants.IsShowItemDetail switches between a titled view and a full-screen black display
 * without an action bar.
 */
package ws.android.catalog;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.viewpagerindicator.CirclePageIndicator;

import java.io.File;

import utility.Constants;
import utility.Counter;
import utility.Global;
import utility.PagerAdapter;

public class ProductActivity extends ActionBarActivity {

    private CirclePageIndicator indicator;
    private ViewPager pagerProduct;
    private LinearLayout layoutMain;

    /**
     * Positions into Global.response's Category list and into that category's ItemsList; both stay
     * 0 unless the intent supplies them in SetActionBarParam.
     */
    private int CategoryIndex = 0;
    private int ProductIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The title bar is hidden in UiInitialize, which needs it to set the title first
        if (!Constants.IsShowItemDetail) {
            //Making it full screen
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_product);
        // Must precede the Counter call, because it reads the indices from the intent; without it,
        // item 0 of category 0 would be counted.
        UiInitialize();

        if (Global.ConnectionDetector.isConnectingToInternet()) {
            // The listener below is attached after UiInitialize already called setCurrentItem, so
            // that jump never reaches onPageSelected. This call counts the first shown item
            // instead.
            new Counter(Global.response.Result.User_detail.Category
                    .get(CategoryIndex).ItemsList
                    .get(ProductIndex).ItemID + "",Global.response.Result.id,"1","0").execute();
        }

        // ViewPager keeps a single listener set this way, so the indicator's scroll and selection
        // updates are forwarded to it by hand.
        pagerProduct.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                indicator.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageSelected(int position) {
                // position indexes the same ItemsList that backs the adapter, so it maps directly
                // to the item now shown.
                if (Global.ConnectionDetector.isConnectingToInternet()) {
                    new Counter(Global.response.Result.User_detail.Category
                            .get(CategoryIndex).ItemsList
                            .get(position).ItemID + "",Global.response.Result.id,"1","0").execute();
                }
                indicator.onPageSelected(position);
            }
        });
    }


    /**
     * Calls SetActionBarParam first because the adapter and starting page need CategoryIndex and
     * ProductIndex, and the title must be set before the bar may be hidden.
     */
    private void UiInitialize() {
        SetActionBarParam();
        pagerProduct = (ViewPager) findViewById(R.id.pagerProduct);
        layoutMain = (LinearLayout) findViewById(R.id.layoutMain);
        if (!Constants.IsShowItemDetail) {
            layoutMain.setBackgroundColor(getResources().getColor(android.R.color.black));
            getSupportActionBar().hide();
        }
        indicator = (CirclePageIndicator) findViewById(R.id.indicator);
        PagerAdapter pagerAdapter = new PagerAdapter(ProductActivity.this,
                Global.response.Result.User_detail.Category
                        .get(CategoryIndex).ItemsList);
        pagerProduct.setAdapter(pagerAdapter);
        indicator.setViewPager(pagerProduct);
        // Opens at ProductIndex; for example, an extra of 3 shows the fourth item.
        pagerProduct.setCurrentItem(ProductIndex);
    }

    /**
     * Besides setting up the action bar, this is where the intent's indices are read; both default
     * to 0 when the extras are absent.
     */
    private void SetActionBarParam() {

        if (getIntent() != null) {
            CategoryIndex = getIntent().getIntExtra(Constants.CategoryIndex, 0);
            ProductIndex = getIntent().getIntExtra(Constants.ProductIndex, 0);
        }

        getSupportActionBar().setTitle(Global.response.Result.User_detail.Category.get(CategoryIndex).CategoryName);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_product, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item; Up finishes the activity and share builds the chooser.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.menu_item_share:shareIntent();break;
        }
        return true;
    }

    /**
     * Shares the image of the page currently shown, not the one the screen opened on, with
     * Constants.ShareMessage as the text. The chooser title names the item, for example "Share
     * (Chair) via" for an item named Chair. Any exception is only logged.
     */
    private void shareIntent() {
        try {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);

            sharingIntent.setType("image/*");
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, Constants.ShareMessage);

            // the image is shared from the image loader's disk cache
            final File photoFile = ImageLoader.getInstance().getDiskCache().get(Constants.ImagePath + Global.response.Result.User_detail.Category
                    .get(CategoryIndex).ItemsList
                    .get(pagerProduct.getCurrentItem()).Image);

            sharingIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(photoFile));

            startActivity(Intent.createChooser(sharingIntent, "Share (" + Global.response.Result.User_detail.Category
                    .get(CategoryIndex).ItemsList.get(pagerProduct.getCurrentItem()).ItemName + ") via"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
