/*
 * Robolectric tests that drive the catalog screens against ServiceTest's service: customer search
 * and choice, the category screen's auto-scrolling gallery and search, quantity entry in grid and
 * list modes, and product pages that record visits, expand descriptions, share the item image and
 * zoom with a pinch. The helpers reach a screen's search view through the shadow options menu,
 * read the horizontal scale from an image matrix, and build multi-finger touch events on one
 * horizontal line. Constants.IsShowItemDetail is static, so it is reset after each test to keep
 * later tests on plain product pages.
 */
package ws.android.catalog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import utility.Constants;
import utility.Global;
import utility.ItemAdapter;
import utility.TouchImageView;
import utility.autoscrollviewpager.AutoScrollViewPager;

/**
 * Customers, categories, items and product pages, each reached as the app reaches it.
 */
public class CatalogTest extends ServiceTest {

    @After
    public void plainProductPages() {
        Constants.IsShowItemDetail = false;
    }

    static void search(android.app.Activity activity, String query) {
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(
                shadowOf(activity).getOptionsMenu().findItem(R.id.action_search));
        // Not submitting means only the text-change listener runs, and that is where the screens
        // filter.
        searchView.setQuery(query, false);
    }

    static float scaleOf(ImageView image) {
        float[] values = new float[9];
        image.getImageMatrix().getValues(values);
        // The zoom scales both axes by the same factor, so the horizontal value is enough.
        return values[Matrix.MSCALE_X];
    }

    /** Touches the view with one finger at each x, on one line. */
    static void touch(View view, int action, float... xs) {
        MotionEvent.PointerProperties[] fingers = new MotionEvent.PointerProperties[xs.length];
        MotionEvent.PointerCoords[] places = new MotionEvent.PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            fingers[i] = new MotionEvent.PointerProperties();
            // Ids follow the index, so the second finger is pointer index 1 with id 1.
            fingers[i].id = i;
            fingers[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            places[i] = new MotionEvent.PointerCoords();
            places[i].x = xs[i];
            places[i].y = 100;
        }
        // All fingers share y = 100, so the distance between them is just the spread of the xs.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, xs.length, fingers, places, 0, 0, 1, 1, 0, 0,
                InputDevice.SOURCE_TOUCHSCREEN, 0));
    }

    @Test
    public void customersAreSearchedAndOpenTheCategories() throws Exception {
        CustomerActivity activity = Robolectric.buildActivity(CustomerActivity.class,
                login("ravi@retail.example", "ravi123")).setup().get();
        AbsListView list = (AbsListView) activity.findViewById(R.id.listCustomer);
        // The account has three customers; "MART" keeps only "City Mart", so case is ignored.
        assertEquals(3, list.getAdapter().getCount());
        search(activity, "MART");
        assertEquals("City Mart", ((TextView) row(list, 0)).getText().toString());
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        next(activity, CategoryActivity.class);
    }

    @Test
    public void categoriesShowTheGallerySearchAndRefuseAnEmptyCategory() throws Exception {
        CategoryActivity activity = categories();
        AutoScrollViewPager gallery = (AutoScrollViewPager) activity.findViewById(R.id.pagerGallery);
        assertEquals(2, gallery.getAdapter().getCount());
        // With two pages, the first 3000 ms step moves to page 1 and the second wraps back to 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(1, gallery.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(0, gallery.getCurrentItem());

        AbsListView list = (AbsListView) activity.findViewById(R.id.listCategory);
        assertEquals(3, list.getAdapter().getCount());
        search(activity, "sea");
        assertEquals(1, list.getAdapter().getCount());
        // "sea" leaves one category; clicking it toasts instead of starting another screen, as the
        // next assertion checks.
        list.performItemClick(null, 0, 0);
        assertEquals("Item not available", toast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        // Clearing the query brings back the full list.
        search(activity, "");
        assertEquals(3, list.getAdapter().getCount());
    }

    @Test
    public void itemQuantitiesInGridAndListFillTheOrder() throws Exception {
        ItemActivity activity = items();
        AbsListView grid = (AbsListView) activity.findViewById(R.id.gridItems);
        assertEquals(3, grid.getAdapter().getCount());
        TextView quantity = (TextView) row(grid, 0).findViewById(R.id.editQuantity);
        quantity.setText("3");
        quantity.setText("5");
        // Two edits to one row replace its quantity instead of adding a second order line.
        assertEquals(1, Global.placeOrders.size());
        assertEquals("5", Global.placeOrders.get(0).getQuantity());

        // Switches to the one-column list, whose rows show price and unit.
        shadowOf(activity).clickMenuItem(R.id.action_view);
        TextView price = (TextView) row(grid, 1).findViewById(R.id.textItemPriceAndQuantity);
        assertEquals("Price/Type : \u20B9 85.50 / Packet", price.getText().toString());
        // The quantity typed in grid mode survives the row rebuild, so it is kept outside the row
        // views.
        assertEquals("5", ((TextView) row(grid, 0).findViewById(R.id.editQuantity)).getText().toString());
        ((TextView) row(grid, 1).findViewById(R.id.editQuantity)).setText("2");
        ((TextView) row(grid, 0).findViewById(R.id.editQuantity)).setText("");
        // Emptying a quantity removes that order, leaving only the second item's.
        assertEquals(1, Global.placeOrders.size());
        assertEquals("Filter Coffee", Global.placeOrders.get(0).getItemsList().ItemName);

        search(activity, "juice");
        assertEquals(1, grid.getAdapter().getCount());
        row(grid, 0).performClick();
        next(activity, ProductActivity.class);

        // The plus/minus list keeps one entry an item, with the whole quantity, and none once cleared
        ItemAdapter plusMinus = new ItemAdapter(activity, Global.response.Result.User_detail.Category.get(0).ItemsList);
        quantity = (TextView) plusMinus.getView(0, null, grid).findViewById(R.id.editQuantity);
        quantity.setText("1");
        quantity.setText("12");
        assertEquals(1, Global.placeOrdersPlusMinus.size());
        assertEquals("12", Global.placeOrdersPlusMinus.get(0).getQuantity());
        quantity.setText("");
        assertEquals(0, Global.placeOrdersPlusMinus.size());
    }

    @Test
    public void productPagesCountViewsAndReadMore() throws Exception {
        ItemActivity items = items();
        row((AbsListView) items.findViewById(R.id.gridItems), 1).performClick();
        ProductActivity plain = next(items, ProductActivity.class);
        // Without IsShowItemDetail the product page hides the action bar.
        assertFalse(plain.getSupportActionBar().isShowing());
        // Visits are reported in the background; the map is keyed by item id, with views counted
        // at index 0.
        waitFor(() -> service.visits.containsKey("102"));

        Constants.IsShowItemDetail = true;
        row((AbsListView) items.findViewById(R.id.gridItems), 0).performClick();
        ProductActivity detail = next(items, ProductActivity.class);
        // With the flag set, the title shows the category name.
        assertEquals("Beverages", detail.getSupportActionBar().getTitle());
        waitFor(() -> service.visits.containsKey("101"));
        View page = ((android.view.ViewGroup) detail.findViewById(R.id.pagerProduct)).getChildAt(0);
        TextView readMore = (TextView) page.findViewById(R.id.buttonReadMore);
        readMore.performClick();
        assertEquals("Read Less", readMore.getText().toString());
        // Expanding the description raises the item's second counter.
        waitFor(() -> service.visits.get("101")[1] == 1);
        readMore.performClick();
        assertEquals("Read More", readMore.getText().toString());

        shadowOf(detail).clickMenuItem(R.id.menu_item_share);
        // The share action starts a chooser, and the real share intent is its EXTRA_INTENT.
        Intent share = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        File shared = new File(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        // The image file is written in the background, so the test waits for it before comparing
        // it byte for byte with what the service serves.
        waitFor(shared::exists);
        try (InputStream served = new URL(Constants.ImagePath + "/items/101.png").openStream()) {
            assertArrayEquals(served.readAllBytes(), Files.readAllBytes(shared.toPath()));
        }

        TouchImageView picture = (TouchImageView) page.findViewById(R.id.imageItem2);
        // Waits for the image to load so the fitted matrix reflects a real bitmap.
        waitFor(() -> picture.getDrawable() instanceof BitmapDrawable);
        // The scale the layout's fit gives, taken before the pinch switches to MATRIX.
        float fitted = scaleOf(picture);
        touch(picture, MotionEvent.ACTION_DOWN, 150);
        // A second finger at index 1 starts a two-finger gesture 200 apart.
        touch(picture, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 150, 350);
        touch(picture, MotionEvent.ACTION_MOVE, 100, 400);
        touch(picture, MotionEvent.ACTION_MOVE, 47, 453);
        assertEquals(ImageView.ScaleType.MATRIX, picture.getScaleType());
        // The expected factor is the change in finger distance from the 300 of the first move to
        // the 406 between 47 and 453.
        assertEquals(fitted * 406 / 300, scaleOf(picture), 0.01f);
        // 406 / 300 and back by 200 / 406 rounds to just under 1 when the factors are multiplied
        touch(picture, MotionEvent.ACTION_MOVE, 150, 350);
        // Clamping to 1x restores the scale type read when the view was built, here FIT_CENTER.
        assertEquals(ImageView.ScaleType.FIT_CENTER, picture.getScaleType());
        // Each product page was opened once, so each view count is 1 even after the read-more
        // taps.
        assertEquals(1, service.visits.get("101")[0]);
        assertEquals(1, service.visits.get("102")[0]);
    }
}
