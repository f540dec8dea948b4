/*
 * Drives the login screen under Robolectric against a server started fresh for each test and
 * stopped after it. Every test builds a new LoginActivity, whose launch first starts a permission
 * request; the helpers then type the credentials, tap login, wait for the reply's toast, fill the
 * OTP dialog with the code the server issued and return the Intent the screen starts next. The
 * tests cover routing each role to its home screen, logout followed by a new login, refused input,
 * OTP resend, password visibility and the forgot-password check.
 */
package fenmetia.com.erecharge.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.support.design.widget.NavigationView;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import fenmetia.com.erecharge.R;
import fenmetia.com.erecharge.StandIn;
import fenmetia.com.erecharge.appcontroller.AppController;
import fenmetia.com.erecharge.distributorpanel.DistributorMainActivity;
import fenmetia.com.erecharge.fospanel.FosPanelMainActivity;
import fenmetia.com.erecharge.masterdistributorpanle.MDistributorHome;
import fenmetia.com.erecharge.retailer.ERechargeNewActivity;
import stubserver.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private StandInServer server;
    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        open();
    }

    /** The launcher screen, past its request for the phone-state permission. */
    private void open() {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // getNextStartedActivity consumes the permission request here, so the next started Intent
        // a test reads is the one sent after login.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(login).getNextStartedActivity().getAction());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private Dialog sendOtp(String mobile, String password) throws Exception {
        type(login, R.id.et_email_mobile, mobile);
        type(login, R.id.et_password, password);
        StandIn.click(login.findViewById(R.id.login_btn));
        // The toast is the only sign that the login request has finished. Any earlier toast ends
        // this wait at once, so callers that log in again reset ShadowToast first.
        StandIn.await(() -> ShadowToast.getTextOfLatestToast() != null);
        // The latest dialog is taken to be the OTP prompt. When the login is refused there is no
        // such dialog, and refusals() ignores the return value.
        return ShadowDialog.getLatestDialog();
    }

    private Intent logIn(String mobile, String password) throws Exception {
        Dialog otp = sendOtp(mobile, password);
        ((EditText) otp.findViewById(R.id.et_otp)).setText(server.otpFor(mobile));
        StandIn.click(otp.findViewById(R.id.countinue));
        // peek leaves the Intent queued so the wait does not use it up, and getNextStartedActivity
        // then hands it to the caller.
        StandIn.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        return shadowOf(login).getNextStartedActivity();
    }

    @Test
    public void eachRoleLandsOnItsHome() throws Exception {
        assertEquals(ERechargeNewActivity.class.getName(), logIn("9000000004", "ret1234").getComponent().getClassName());
        assertTrue(login.isFinishing());
        // The retailer's session is stored as JSON under user_json, and its RoleId is 6.
        assertTrue(AppController.getPreferences("user_json", "").contains("\"RoleId\":6"));
        String[][] roles = {{"9000000001", "md1234", MDistributorHome.class.getName()},
                {"9000000002", "dist1234", DistributorMainActivity.class.getName()},
                {"9000000003", "fos1234", FosPanelMainActivity.class.getName()}};
        for (String[] role : roles) {
            // The previous LoginActivity finished after its login, so each role needs a fresh
            // screen. Resetting the toast stops sendOtp's wait from passing on the last login's
            // toast.
            open();
            ShadowToast.reset();
            assertEquals(role[2], logIn(role[0], role[1]).getComponent().getClassName());
        }
    }

    @Test
    public void logoutReturnsHereAndANewLoginWorks() throws Exception {
        // The Intent that login started is used to build the home screen, so home receives exactly
        // the extras login passed.
        ERechargeNewActivity home = Robolectric.buildActivity(ERechargeNewActivity.class, logIn("9000000004", "ret1234")).setup().get();
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.logout, 0);

        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Logout sets user_json back to the empty string, and that counts as no session.
        assertEquals("", AppController.getPreferences("user_json", ""));
        open();
        ShadowToast.reset();
        assertEquals(ERechargeNewActivity.class.getName(), logIn("9000000004", "ret1234").getComponent().getClassName());
    }

    @Test
    public void refusals() throws Exception {
        // Five digits fail the local check. The field error together with no toast shows that no
        // request was sent.
        type(login, R.id.et_email_mobile, "90000");
        StandIn.click(login.findViewById(R.id.login_btn));
        assertNotNull(((EditText) login.findViewById(R.id.et_email_mobile)).getError());
        assertNull(ShadowToast.getTextOfLatestToast());

        sendOtp("9000000004", "wrong");
        assertEquals("Invalid mobile number or password", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        Dialog otp = sendOtp("9000000004", "ret1234");
        ((EditText) otp.findViewById(R.id.et_otp)).setText("1234567");
        // This reset sits between typing the OTP and tapping continue, so the wait below matches
        // the verification reply and not the toast from sending the code.
        ShadowToast.reset();
        StandIn.click(otp.findViewById(R.id.countinue));
        StandIn.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Invalid OTP", ShadowToast.getTextOfLatestToast());
        // A wrong OTP must not start any screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void resendOtpSendsANewOne() throws Exception {
        Dialog otp = sendOtp("9000000004", "ret1234");
        String first = server.otpFor("9000000004");
        // Layout check that the continue button in the OTP dialog is wider than half the display.
        assertTrue(otp.findViewById(R.id.countinue).getWidth() > login.getResources().getDisplayMetrics().widthPixels / 2);
        ShadowToast.reset();
        StandIn.click(otp.findViewById(R.id.resendOtp));
        StandIn.await(() -> ShadowToast.getTextOfLatestToast() != null);
        // Resend must make the server issue a different code for the same mobile.
        assertTrue(!first.equals(server.otpFor("9000000004")));
        // Only one OTP dialog may be showing after a resend, so the dialogs do not pile up.
        long shown = ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d.findViewById(R.id.et_otp) != null).count();
        assertEquals(1, shown);
    }

    @Test
    public void showAndHidePassword() {
        EditText password = login.findViewById(R.id.et_password);
        // The hide icon reveals the text, and the other icon masks it again.
        StandIn.click(login.findViewById(R.id.img_view_password_hide));
        assertTrue(password.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        StandIn.click(login.findViewById(R.id.img_view_password));
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void forgotPasswordChecksMobileAndEmailTogether() throws Exception {
        StandIn.click(login.findViewById(R.id.txt_password));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.input_mobile)).setText("9000000004");
        ((EditText) dialog.findViewById(R.id.input_email)).setText("dist@erecharge.test");
        StandIn.click(dialog.findViewById(R.id.submit));
        StandIn.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Mobile number and email do not match", ShadowToast.getTextOfLatestToast());

        StandIn.click(login.findViewById(R.id.txt_password));
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.input_mobile)).setText("9000000004");
        ((EditText) dialog.findViewById(R.id.input_email)).setText("retailer@erecharge.test");
        // The mismatch toast from the first attempt is still the latest one, so it is cleared or
        // the wait below would pass at once.
        ShadowToast.reset();
        StandIn.click(dialog.findViewById(R.id.submit));
        StandIn.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Your password has been sent to your registered email", ShadowToast.getTextOfLatestToast());
    }
}
