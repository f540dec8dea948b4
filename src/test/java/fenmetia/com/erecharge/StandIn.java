package fenmetia.com.erecharge;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.google.gson.Gson;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import fenmetia.com.erecharge.appcontroller.AppController;
import fenmetia.com.erecharge.model.LoginDataAfterDecryption;
import fenmetia.com.erecharge.model.OtpData;
import fenmetia.com.erecharge.util.CommonAsyncTask;
import fenmetia.com.erecharge.util.CryptLib;
import fenmetia.com.erecharge.util.DataEncrtDecrypt;
import stubserver.StandInServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: the stand-in server at the app's base_url setting, and waiting for its replies.
 */
public final class StandIn {

    private StandIn() {
    }

    /** A new server with a freshly seeded store; stop it after the test. */
    public static StandInServer start() throws Exception {
        Uri uri = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.base_url));
        return new StandInServer(uri.getHost(), uri.getPort()).start();
    }

    /** Saves the user's session under "user_json", as the login does, with the token the seed gives. */
    public static void session(StandInServer server, int userId) {
        Gson gson = AppController.getInstance().getGson();
        String json = gson.toJson(server.loginData(server.store.userById(userId)));
        LoginDataAfterDecryption session = gson.fromJson(json, LoginDataAfterDecryption.class);
        AppController.getInstance().getPreferenceEditor().putString("user_json", gson.toJson(session)).commit();
    }

    /** The login's first request, user/SendOTP, as CommonAsyncTask sends it. */
    public static OtpData sendOtp(Activity activity, String mobile, String password) throws Exception {
        String iv = CryptLib.generateRandomIV(16);
        String json = new JSONObject().put("username", mobile).put("password", password).toString();
        String text = DataEncrtDecrypt.getEncryptedData(json, CryptLib.SHA256("ENCRYPTION_KEY_PLACEHOLDER", 16), iv);
        Object[] reply = new Object[1];
        new CommonAsyncTask(activity, (data, tag) -> reply[0] = data).sendOtpLogin(iv, text, "otp");
        await(() -> reply[0] != null);
        return (OtpData) reply[0];
    }

    /**
     * Clicks as a user does, then idles the main looper: ButterKnife's click listeners ignore
     * clicks until a task they post there has run.
     */
    public static void click(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper, where replies are handled, until the condition holds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("no reply from the stand-in server", condition.getAsBoolean());
    }
}
