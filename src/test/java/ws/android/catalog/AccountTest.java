/*
 * Robolectric tests against the service set up by ServiceTest: each starts at LoginActivity,
 * clicks a control, and follows the started intent into the signup or forgotten-password screen.
 * They cover a signup followed by a working login, the local mobile check and a refused duplicate
 * email, the SMS code flow with the code read back from the SMS log file, and a mobile that is not
 * registered.
 */
package ws.android.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;

import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Registering and the forgotten password, both opened from the login screen.
 */
public class AccountTest extends ServiceTest {

    /** Taps the view on the login screen and opens the screen it starts. */
    static <T extends Activity> T fromLogin(int id, Class<T> screen) {
        // setup() runs create, start and resume, so the views can take clicks.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(id).performClick();
        return next(login, screen);
    }

    static RegisterActivity register(String email, String mobile) {
        // On the login screen this id opens signup; on the signup screen the same id submits the
        // form.
        RegisterActivity activity = fromLogin(R.id.buttonRegister, RegisterActivity.class);
        type(activity, R.id.editName, "Nila Mart");
        type(activity, R.id.editEmail, email);
        type(activity, R.id.editMobileNo, mobile);
        type(activity, R.id.editPassword, "nila123");
        activity.findViewById(R.id.buttonRegister).performClick();
        return activity;
    }

    @Test
    public void newRetailerRegistersAndLogsIn() throws Exception {
        RegisterActivity activity = register("nila@retail.example", "9833333333");
        // Registering is asynchronous, so the test waits for finish() before reading the toast.
        waitFor(activity::isFinishing);
        assertEquals("Registered successfully", toast());
        assertEquals(CategoryActivity.class.getName(),
                login("nila@retail.example", "nila123").getComponent().getClassName());
    }

    @Test
    public void registerChecksTheMobileAndRefusesATakenEmail() throws Exception {
        // Five digits fail the 10-character check locally, so no request is sent.
        RegisterActivity activity = register("asha@retail.example", "98444");
        assertEquals("Enter valid mobile no. ", toast());
        type(activity, R.id.editMobileNo, "9844444444");
        activity.findViewById(R.id.buttonRegister).performClick();
        // The service refuses a taken email with a code other than "1", so the screen stays open.
        waitFor(() -> "Email id already registered".equals(toast()));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void smsCodeLetsThePasswordChange() throws Exception {
        ForgotPasswordActivity activity = fromLogin(R.id.textForgot, ForgotPasswordActivity.class);
        View layoutOtp = activity.findViewById(R.id.layoutOtp);
        View layoutPassword = activity.findViewById(R.id.layoutPassword);
        type(activity, R.id.editMobileNo, "9811111111");
        activity.findViewById(R.id.buttonSubmit).performClick();
        waitFor(() -> layoutOtp.getVisibility() == View.VISIBLE);

        List<String> sms = Files.readAllLines(SmsLog.toPath());
        // Each log line is the mobile number, a space, then the code, so removing that prefix
        // leaves the code.
        String code = sms.get(sms.size() - 1).replace("9811111111 ", "");
        // Adding one modulo 10000 and padding to four digits always gives a different four-digit
        // code, e.g. 9999 becomes 0000.
        type(activity, R.id.editOTP, String.format("%04d", (Integer.parseInt(code) + 1) % 10000));
        // Typing the code alone starts the check; no button is pressed.
        waitFor(() -> "Invalid OTP".equals(toast()));
        assertEquals(View.GONE, layoutPassword.getVisibility());
        type(activity, R.id.editOTP, code);
        waitFor(() -> layoutPassword.getVisibility() == View.VISIBLE);

        type(activity, R.id.editPassword, "fresh1");
        type(activity, R.id.editConfirmPassword, "fresh2");
        activity.findViewById(R.id.buttonChangePassword).performClick();
        // Mismatched passwords are refused before any request.
        assertEquals("Enter Password or Password do not match..", toast());
        type(activity, R.id.editConfirmPassword, "fresh1");
        activity.findViewById(R.id.buttonChangePassword).performClick();
        waitFor(activity::isFinishing);
        assertEquals("Password changed", toast());
        assertEquals(CategoryActivity.class.getName(),
                login("asha@retail.example", "fresh1").getComponent().getClassName());
    }

    @Test
    public void unknownMobileGetsNoCode() throws Exception {
        ForgotPasswordActivity activity = fromLogin(R.id.textForgot, ForgotPasswordActivity.class);
        type(activity, R.id.editMobileNo, "9899999999");
        activity.findViewById(R.id.buttonSubmit).performClick();
        waitFor(() -> "Mobile number not registered".equals(toast()));
        // No code is sent, so the code entry stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.layoutOtp).getVisibility());
    }
}
