/*
 * Static helpers for screen tests. start() puts a StandInServer at the host and port of base_url.
 * session() stores a logged-in user, and sendOtp() makes the login's first request directly.
 * click(), await(), online() and pickContact() drive the UI, the main looper, the network state
 * and the contact picker. Replies are handled on the main looper, so every wait idles it rather
 * than only sleeping. Callers stop each server they start.
 */
package fenmetia.com.erecharge;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;

import com.google.gson.Gson;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.function.BooleanSupplier;

import fenmetia.com.erecharge.appcontroller.AppController;
import fenmetia.com.erecharge.model.LoginDataAfterDecryption;
import fenmetia.com.erecharge.model.OtpData;
import fenmetia.com.erecharge.util.CommonAsyncTask;
import fenmetia.com.erecharge.util.CryptLib;
import fenmetia.com.erecharge.util.DataEncrtDecrypt;
import stubserver.StandInServer;

import static org.junit.Assert.assertEquals;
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
        // Uri.getPort() is -1 when base_url names no port, so the setting must carry one
        // explicitly.
        return new StandInServer(uri.getHost(), uri.getPort()).start();
    }

    /** Saves the user's session under "user_json", as the login does, with the token the seed gives. */
    public static void session(StandInServer server, int userId) {
        Gson gson = AppController.getInstance().getGson();
        // The JSON round trip turns the server's login data into the app's
        // LoginDataAfterDecryption class, the shape that is stored under user_json.
        String json = gson.toJson(server.loginData(server.store.userById(userId)));
        LoginDataAfterDecryption session = gson.fromJson(json, LoginDataAfterDecryption.class);
        // commit() writes synchronously, so the session is in place before an activity built next
        // reads it.
        AppController.getInstance().getPreferenceEditor().putString("user_json", gson.toJson(session)).commit();
    }

    /** The login's first request, user/SendOTP, as CommonAsyncTask sends it. */
    public static OtpData sendOtp(Activity activity, String mobile, String password) throws Exception {
        String iv = CryptLib.generateRandomIV(16);
        String json = new JSONObject().put("username", mobile).put("password", password).toString();
        // The random IV is sent with the request, and the key is the first 16 hex characters of
        // the passphrase hash, giving AES-128 with a 16-byte IV.
        String text = DataEncrtDecrypt.getEncryptedData(json, CryptLib.SHA256("ENCRYPTION_KEY_PLACEHOLDER", 16), iv);
        // A one-slot array lets the callback lambda store the reply, since the lambda cannot
        // assign to a local variable.
        Object[] reply = new Object[1];
        new CommonAsyncTask(activity, (data, tag) -> reply[0] = data).sendOtpLogin(iv, text, "otp");
        // await idles the main looper, where the task delivers its result; without that the slot
        // would stay null until the timeout.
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
        // The loop gives up after ten seconds of wall-clock time, and the assertion below then
        // fails with a message instead of hanging.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // Short sleeps give the server thread and any background work time between idles.
            Thread.sleep(10);
        }
        // One last idle runs work posted just as the condition became true, before the final
        // check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("no reply from the stand-in server", condition.getAsBoolean());
    }

    /**
     * Holds the real active network while offline so online(true) can put it back.
     */
    private static NetworkInfo network;

    /** Takes the device's network away, or gives it back, as ConnectionDetector reads it. */
    public static void online(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (!online) {
            network = manager.getActiveNetworkInfo();
        }
        // With null as the active network, ConnectionDetector reports offline.
        shadowOf(manager).setActiveNetworkInfo(online ? network : null);
    }

    /** Answers the contact picker that the screen started with one contact that has this number. */
    public static void pickContact(Activity screen, String number) {
        // Static because Robolectric builds the provider instance itself; query() reads the number
        // from here.
        Contacts.number = number;
        // Registering under the contacts authority routes the screen's ContactsContract queries to
        // Contacts.
        Robolectric.buildContentProvider(Contacts.class).create(ContactsContract.AUTHORITY);
        // The screen must already have started its picker for a result; the assertion checks that
        // request is an ACTION_PICK.
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The returned contact URI ends in id 7, matching the only row that Contacts serves.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
    }

    /** The contacts app's provider, holding the one contact that pickContact answers with. */
    public static class Contacts extends ContentProvider {
        static String number;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Every query gets the same single row of id 7, a has-phone flag of 1 and the number,
            // whatever the URI or projection, so contact and phone lookups both succeed.
            MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.Contacts._ID,
                    ContactsContract.Contacts.HAS_PHONE_NUMBER, ContactsContract.CommonDataKinds.Phone.NUMBER});
            cursor.addRow(new Object[]{"7", "1", number});
            return cursor;
        }

        /**
         * Writes and type lookups do nothing; they return null or 0.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
