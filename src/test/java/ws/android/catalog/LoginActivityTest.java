/*
 * Tests the login screen against the local service. A good login opens the next screen by account:
 * asha reaches the categories and the second account reaches the customer list. A wrong password
 * shows the service's message and opens nothing. An empty email is refused at once while the
 * developer line still loads. login and waitFor poll the main looper, so background replies are
 * awaited for up to ten seconds rather than assumed.
 */
package ws.android.catalog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import utility.Global;

public class LoginActivityTest extends ServiceTest {

    @Test
    public void retailerLogsInToCategoriesAndAdminFlagToCustomers() throws Exception {
        // Background work starts late, as GCM's registration does, so the first tap has no id yet
        ShadowPausedAsyncTask.overrideExecutor(task -> new Thread(() -> {
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                // An interrupted delay drops the task without running it.
                return;
            }
            task.run();
        }).start());
        // login polls until a screen starts, so the delayed registration only slows the first
        // tap's result.
        Intent next = login("asha@retail.example", "asha123");
        assertEquals(CategoryActivity.class.getName(), next.getComponent().getClassName());
        // The id that the service returned is kept in Global.response for later requests.
        assertEquals("11", Global.response.Result.id);

        next = login("ravi@retail.example", "ravi123");
        assertEquals(CustomerActivity.class.getName(), next.getComponent().getClassName());
        // The customer list is fetched during this login; the service holds three customers.
        assertEquals(3, Global.CustomerList.CustomerList.size());
    }

    @Test
    public void wrongPasswordShowsTheServiceMessage() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(activity, R.id.editEmail, "asha@retail.example");
        type(activity, R.id.editPassword, "wrong");
        activity.findViewById(R.id.buttonSave).performClick();
        waitFor(() -> "Invalid email or password".equals(toast()));
        // No started activity means the refused login stayed on this screen.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void emptyFieldIsRefusedAndDeveloperIsShown() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(activity, R.id.editEmail, "");
        activity.findViewById(R.id.buttonSave).performClick();
        // The empty field is refused in the click itself, so the toast is checked without waiting.
        assertEquals("Enter email address..", toast());
        // The developer line is filled from a service call as the name, a newline and the number
        // in parentheses.
        waitFor(() -> ((TextView) activity.findViewById(R.id.textDeveloper)).getText().toString()
                .equals("Catalog Apps\n( 9800000099 )"));
    }
}
