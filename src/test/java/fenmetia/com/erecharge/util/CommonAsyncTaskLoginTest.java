/*
 * Runs the two-step login against a StandInServer that is started before each test and stopped
 * after it. The OTP step goes through StandIn.sendOtp. The verify step builds the JSON {UserName,
 * OTP, LogOut: 0}, encrypts it with a key derived from KEY and a fresh IV, and sends both through
 * CommonAsyncTask.loginprocess. The task's callback stores the result in reply, and the test waits
 * until that field is set. It then decrypts the session data with the same derived key and the IV
 * that came back in the reply.
 */
package fenmetia.com.erecharge.util;

import android.app.Activity;

import com.google.gson.Gson;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import fenmetia.com.erecharge.StandIn;
import fenmetia.com.erecharge.model.DataForLogin;
import fenmetia.com.erecharge.model.LoginDataAfterDecryption;
import fenmetia.com.erecharge.model.OtpData;
import stubserver.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The login's two requests through CommonAsyncTask to the stand-in server, over the real protocol. */
@RunWith(RobolectricTestRunner.class)
public class CommonAsyncTaskLoginTest {

    private static final String KEY = "ENCRYPTION_KEY_PLACEHOLDER";
    private StandInServer server;
    private Activity activity;
    /**
     * Set by the task's callback and never cleared, so a second verify in the same test would
     * return at once with the first reply.
     */
    private Object reply;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private OtpData sendOtp(String mobile, String password) throws Exception {
        return StandIn.sendOtp(activity, mobile, password);
    }

    private DataForLogin verify(String mobile, String otp) throws Exception {
        String iv = CryptLib.generateRandomIV(16);
        String json = new JSONObject().put("UserName", mobile).put("OTP", otp).put("LogOut", 0).toString();
        new CommonAsyncTask(activity, (data, tag) -> reply = data).loginprocess(iv, DataEncrtDecrypt.getEncryptedData(json, CryptLib.SHA256(KEY, 16), iv), "login");
        StandIn.await(() -> reply != null);
        return (DataForLogin) reply;
    }

    @Test
    public void otpThenVerifyGivesTheUsersSession() throws Exception {
        assertEquals("1", sendOtp("9000000002", "dist1234").getStatus());
        DataForLogin reply = verify("9000000002", server.otpFor("9000000002"));

        assertEquals("1", reply.getStatus());
        String json = DataEncrtDecrypt.getDecryptedData(reply.getData(), CryptLib.SHA256(KEY, 16), reply.getIv());
        LoginDataAfterDecryption session = new Gson().fromJson(json, LoginDataAfterDecryption.class);
        assertEquals(4, session.getRoleId());
        assertEquals(2, session.getUserId());
        assertEquals(25000.0, session.getBalance(), 0.001);
        assertNotNull(session.getToken());
    }

    @Test
    public void wrongPasswordAndWrongOtpAreRefused() throws Exception {
        OtpData refused = sendOtp("9000000002", "wrong");
        assertEquals("0", refused.getStatus());
        assertEquals("Invalid mobile number or password", refused.getMessage());

        // A successful send comes first so that server.otpFor has an OTP for this number and the
        // wrong one can be chosen to differ from it.
        sendOtp("9000000002", "dist1234");
        String otp = server.otpFor("9000000002");
        // Picks an OTP that surely differs from the issued one: an issued "000000" gives "111111",
        // and anything else gives "000000".
        DataForLogin wrongOtp = verify("9000000002", otp.equals("000000") ? "111111" : "000000");
        assertEquals("0", wrongOtp.getStatus());
        assertEquals("Invalid OTP", wrongOtp.getMessage());
    }
}
