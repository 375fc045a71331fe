package ws.android.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import utility.Constants;
import utility.Global;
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
        searchView.setQuery(query, false);
    }

    @Test
    public void customersAreSearchedAndOpenTheCategories() throws Exception {
        CustomerActivity activity = Robolectric.buildActivity(CustomerActivity.class,
                login("ravi@retail.example", "ravi123")).setup().get();
        AbsListView list = (AbsListView) activity.findViewById(R.id.listCustomer);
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
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(1, gallery.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(0, gallery.getCurrentItem());

        AbsListView list = (AbsListView) activity.findViewById(R.id.listCategory);
        assertEquals(3, list.getAdapter().getCount());
        search(activity, "sea");
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        assertEquals("Item not available", toast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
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
        assertEquals(1, Global.placeOrders.size());
        assertEquals("5", Global.placeOrders.get(0).getQuantity());

        shadowOf(activity).clickMenuItem(R.id.action_view);
        TextView price = (TextView) row(grid, 1).findViewById(R.id.textItemPriceAndQuantity);
        assertEquals("Price/Type : \u20B9 85.50 / Packet", price.getText().toString());
        assertEquals("5", ((TextView) row(grid, 0).findViewById(R.id.editQuantity)).getText().toString());
        ((TextView) row(grid, 1).findViewById(R.id.editQuantity)).setText("2");
        ((TextView) row(grid, 0).findViewById(R.id.editQuantity)).setText("");
        assertEquals(1, Global.placeOrders.size());
        assertEquals("Filter Coffee", Global.placeOrders.get(0).getItemsList().ItemName);

        search(activity, "juice");
        assertEquals(1, grid.getAdapter().getCount());
        row(grid, 0).performClick();
        next(activity, ProductActivity.class);
    }

    @Test
    public void productPagesCountViewsAndReadMore() throws Exception {
        ItemActivity items = items();
        row((AbsListView) items.findViewById(R.id.gridItems), 1).performClick();
        ProductActivity plain = next(items, ProductActivity.class);
        assertFalse(plain.getSupportActionBar().isShowing());
        waitFor(() -> service.visits.containsKey("102"));

        Constants.IsShowItemDetail = true;
        row((AbsListView) items.findViewById(R.id.gridItems), 0).performClick();
        ProductActivity detail = next(items, ProductActivity.class);
        assertEquals("Beverages", detail.getSupportActionBar().getTitle());
        waitFor(() -> service.visits.containsKey("101"));
        View page = ((android.view.ViewGroup) detail.findViewById(R.id.pagerProduct)).getChildAt(0);
        TextView readMore = (TextView) page.findViewById(R.id.buttonReadMore);
        readMore.performClick();
        assertEquals("Read Less", readMore.getText().toString());
        waitFor(() -> service.visits.get("101")[1] == 1);
        readMore.performClick();
        assertEquals("Read More", readMore.getText().toString());

        shadowOf(detail).clickMenuItem(R.id.menu_item_share);
        Intent share = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.fromFile(ImageLoader.getInstance().getDiskCache().get(Constants.ImagePath + "/items/101.png")),
                share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals(1, service.visits.get("101")[0]);
        assertEquals(1, service.visits.get("102")[0]);
    }
}
