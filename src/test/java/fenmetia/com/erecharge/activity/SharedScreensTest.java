/*
 * Robolectric tests for the shared password, PIN, about, contact and refer screens. Each test runs
 * against a fresh StandInServer with user 4 logged in. Forms are filled in and sent with the same
 * click a user makes. Results are checked through the toast text, whether the screen finishes, and
 * what the server's store or a new login request now shows. The helpers open screens with the
 * Retailer extra and gather their texts.
 */
package fenmetia.com.erecharge.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import fenmetia.com.erecharge.R;
import fenmetia.com.erecharge.StandIn;
import stubserver.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The activity/ screens that every home's drawer opens. */
@RunWith(RobolectricTestRunner.class)
public class SharedScreensTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // A new server per test starts each one from the seeded store, so a password changed in
        // one test cannot reach another.
        server = StandIn.start();
        // The assertions below rely on user 4's seeded values: mobile 9000000004, password ret1234
        // and PIN 4444.
        StandIn.session(server, 4);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private <T extends Activity> T open(Class<T> screen) {
        // Every screen gets activityName=Retailer, and setup() takes it through create, start and
        // resume.
        return Robolectric.buildActivity(screen, new Intent().putExtra("activityName", "Retailer")).setup().get();
    }

    private void submit(Activity screen, String current, String next) throws Exception {
        ((EditText) screen.findViewById(R.id.input_old)).setText(current);
        ((EditText) screen.findViewById(R.id.input_new)).setText(next);
        StandIn.click(screen.findViewById(R.id.login));
        // The screen shows a toast once the server replies, whether or not the change is accepted.
        // A form-check failure shows none, so this wait suits only valid input.
        StandIn.await(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void resetPasswordChangesWhatTheServerAcceptsAtLogin() throws Exception {
        ResetPasswordActivity screen = open(ResetPasswordActivity.class);
        submit(screen, "ret1234", "newpass9");

        assertEquals("Password changed successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        // Two fresh login requests check that the new password is accepted and the old one no
        // longer is, not merely that the new one was added.
        assertEquals("1", StandIn.sendOtp(screen, "9000000004", "newpass9").getStatus());
        assertEquals("0", StandIn.sendOtp(screen, "9000000004", "ret1234").getStatus());
    }

    @Test
    public void wrongCurrentPasswordIsRefusedWithTheServersMessage() throws Exception {
        ResetPasswordActivity screen = open(ResetPasswordActivity.class);
        submit(screen, "wrong", "newpass9");

        assertEquals("Current password is incorrect", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // Reading the store directly confirms that the refused request changed nothing.
        assertEquals("ret1234", server.store.userById(4).Password);
    }

    @Test
    public void emptyFieldIsRefusedOnTheForm() {
        ResetPasswordActivity screen = open(ResetPasswordActivity.class);
        // With both fields empty, the form check stops the request, so no toast appears and no
        // await is needed.
        StandIn.click(screen.findViewById(R.id.login));

        assertNotNull(((EditText) screen.findViewById(R.id.input_old)).getError());
        // Robolectric resets ShadowToast between tests, so null means this screen showed no toast
        // at all.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resetPinStoresTheNewPin() throws Exception {
        ResetPinActivity screen = open(ResetPinActivity.class);
        submit(screen, "4444", "9876");

        assertEquals("PIN changed successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("9876", server.store.userById(4).Pin);
    }

    @Test
    public void plainScreensShowTheirTexts() {
        assertTrue(text(open(AboutUsActivity.class)).contains(string(R.string.about_text)));
        assertTrue(text(open(ContactUsActivity.class)).contains(string(R.string.contact_email)));
        assertTrue(text(open(ReferAndEarnActivity.class)).contains(string(R.string.invite_text)));
    }

    @Test
    public void referAndEarnSharesTheInviteText() {
        ReferAndEarnActivity screen = open(ReferAndEarnActivity.class);
        StandIn.click(screen.findViewById(R.id.share));

        // Sharing goes through a chooser, so the ACTION_SEND intent travels inside the chooser's
        // EXTRA_INTENT.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(string(R.string.invite_text), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    private static String string(int id) {
        return org.robolectric.RuntimeEnvironment.getApplication().getString(id);
    }

    private static String text(Activity screen) {
        StringBuilder all = new StringBuilder();
        collect(screen.getWindow().getDecorView(), all);
        return all.toString();
    }

    /**
     * Unlike AppLauncher's print, this collects hidden views as well and adds no hint for empty
     * fields.
     */
    private static void collect(android.view.View view, StringBuilder all) {
        if (view instanceof TextView) {
            all.append(((TextView) view).getText()).append('\n');
        } else if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), all);
            }
        }
    }
}
