/*
 * Drives the three drawer entries against the local SOAP service: entry 0, opened from the items
 * screen, reviews and submits the cart, while entries 1 and 2, opened from the categories screen,
 * load the contact and developer details. Each test reaches its screen through ServiceTest's login
 * helpers, so all of them share the service that ServiceTest starts once for the class and the
 * orders it records. failedReplyKeepsTheContentHidden points WebServices.Ws_Url at a bad path and
 * leaves it there. ServiceTest's @Before resets it, so the tests call it only after their main
 * checks.
 */
package ws.android.catalog;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import jsonutils.WebServices;

import org.junit.Test;
import org.robolectric.Robolectric;

import utility.Global;

/**
 * The drawer's entries, from the categories screen: the order review, contact us and the developer
 * company.
 */
public class DrawerTest extends ServiceTest {

    /**
     * Clicks the drawer row with no view, passing the position as the id too. next then asserts
     * that the screen started is of the expected class and builds it from that intent.
     */
    static <T extends android.app.Activity> T entry(DrawerBaseActivity activity, int position, Class<T> screen) {
        ((AbsListView) activity.findViewById(R.id.listDrawer)).performItemClick(null, position, position);
        return next(activity, screen);
    }

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens the screen with the service on a missing path: it tells so and shows no fields. */
    static void failedReplyKeepsTheContentHidden(Class<? extends android.app.Activity> screen) throws InterruptedException {
        // The service serves only the .asmx path as SOAP, so this path falls to its picture
        // handler, which finds no such image and answers 404. The transport turns that 404 into an
        // IOException.
        WebServices.Ws_Url = service.url().replace(".asmx", ".missing");
        android.app.Activity failed = Robolectric.buildActivity(screen).setup().get();
        waitFor(() -> "Something went wrong..".equals(toast()));
        // Both screens this is called with are checked on the same layoutContactUs id.
        assertEquals(View.GONE, failed.findViewById(R.id.layoutContactUs).getVisibility());
    }

    @Test
    public void orderIsReviewedAndSubmitted() throws Exception {
        ItemActivity items = items();
        AbsListView grid = (AbsListView) items.findViewById(R.id.gridItems);
        ((TextView) row(grid, 0).findViewById(R.id.editQuantity)).setText("3");
        ((TextView) row(grid, 1).findViewById(R.id.editQuantity)).setText("2");

        // Drawer entry 0 is taken from the items screen, so the review opens with the two
        // quantities just typed.
        ReviewActivity activity = entry(items, 0, ReviewActivity.class);
        assertEquals(2, ((AbsListView) activity.findViewById(R.id.listReview)).getAdapter().getCount());
        // From the second line's 171.0 for quantity 2 (85.50 apiece), the first line's quantity 3
        // accounts for the other 360.00 of 531.00.
        assertEquals("Grand Total : \u20b9 531.00", text(activity, R.id.textGrandTotal));
        activity.findViewById(R.id.radioCheque).performClick();
        activity.findViewById(R.id.buttonSubmit).performClick();
        // "number 1" holds only while this is the only test in the class that places an order,
        // because the service numbers orders by its count since startup.
        waitFor(() -> "Order placed, number 1".equals(toast()));

        // The service runs in this JVM, so the order it parsed can be read straight from its list.
        JsonObject order = service.orders.get(0).getAsJsonObject();
        assertEquals("Cheque", order.get("PaymentOption").getAsString());
        assertEquals("531.0", order.get("Total").getAsString());
        // 11 is the id that the service gave asha at login.
        assertEquals("11", order.get("Retailer_id").getAsString());
        // Lines keep the grid's order, so index 1 is the second row, with quantity 2.
        assertEquals("{\"Prod_id\":\"102\",\"Quantity\":\"2\",\"Total\":\"171.0\"}",
                order.getAsJsonArray("Lines").get(1).toString());
        // A placed order empties the shared cart and resets the shown total.
        assertEquals(0, Global.placeOrders.size());
        assertEquals("Grand Total : \u20b9 00.00", text(activity, R.id.textGrandTotal));

        activity.findViewById(R.id.buttonSubmit).performClick();
        // The cart is now empty, so the request carries no PlaceOrder lines and the service
        // refuses it.
        waitFor(() -> "Order not accepted".equals(toast()));
    }

    @Test
    public void contactUsShowsTheRetailersContact() throws Exception {
        ContactUsActivity activity = entry(categories(), 1, ContactUsActivity.class);
        // The details arrive from a background call, so the test idles the looper until the name
        // appears.
        waitFor(() -> text(activity, R.id.textCompanyName).equals("Catalog Wholesale"));
        assertEquals("Pune", text(activity, R.id.textCompanyCity));

        failedReplyKeepsTheContentHidden(ContactUsActivity.class);
    }

    @Test
    public void developerCompanyShowsItsDetails() throws Exception {
        DeveloperCompanyActivity activity = entry(categories(), 2, DeveloperCompanyActivity.class);
        waitFor(() -> text(activity, R.id.textCompanyName).equals("Catalog Apps"));
        assertEquals("hello@dev.example", text(activity, R.id.textCompanyEmail));

        failedReplyKeepsTheContentHidden(DeveloperCompanyActivity.class);
    }
}
