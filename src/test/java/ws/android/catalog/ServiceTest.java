package ws.android.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.function.BooleanSupplier;

import jsonutils.WebServices;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import soapservice.ProductDataService;
import utility.Global;

/**
 * Runs the screens against the SOAP service stand-in on 127.0.0.1, entering through the login as
 * the app does. The stand-in is also the HTTP proxy, so the pictures' hosts reach it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServiceTest {

    static final File SmsLog = new File("target/sms.log");
    static ProductDataService service;

    @BeforeClass
    public static void startService() throws Exception {
        service = new ProductDataService(SmsLog);
        WebServices.Ws_Url = service.url();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(new java.net.URL(service.url()).getPort()));
    }

    @AfterClass
    public static void stopService() {
        service.stop();
    }

    @Before
    public void clearOrder() {
        Global.placeOrders = null;
        WebServices.Ws_Url = service.url();
    }

    @After
    public void stopImageLoader() {
        ImageLoader.getInstance().destroy();
    }

    /** Idles the main looper until the condition holds, for at most ten seconds. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Opens the screen that the activity started last, which must be of that class. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Logs in on the login screen and returns the intent of the screen it opens. */
    static Intent login(String email, String password) throws InterruptedException {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(activity, R.id.editEmail, email);
        type(activity, R.id.editPassword, password);
        activity.findViewById(R.id.buttonSave).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Opens the categories of the retailer with Flag "0", once its gallery has arrived. */
    static CategoryActivity categories() throws InterruptedException {
        Global.GalleryResponse = null;
        CategoryActivity activity = Robolectric.buildActivity(CategoryActivity.class,
                login("asha@retail.example", "asha123")).setup().get();
        waitFor(() -> Global.GalleryResponse != null);
        return activity;
    }

    /** The list's child at that position, once the list is laid out. */
    static View row(AbsListView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return list.getChildAt(position);
    }

    /** Opens the items of the first category, Beverages. */
    static ItemActivity items() throws InterruptedException {
        CategoryActivity categories = categories();
        ((AbsListView) categories.findViewById(R.id.listCategory)).performItemClick(null, 0, 0);
        return next(categories, ItemActivity.class);
    }
}
