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

import java.util.HashMap;
import java.util.Map;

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
    private CommonAsyncTask task;
    private final Map<String, Object> replies = new HashMap<>();

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        task = new CommonAsyncTask(activity, (data, tag) -> replies.put(tag, data));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Object send(String tag, String json) throws Exception {
        String iv = CryptLib.generateRandomIV(16);
        String text = DataEncrtDecrypt.getEncryptedData(json, CryptLib.SHA256(KEY, 16), iv);
        if (tag.equals("otp")) {
            task.sendOtpLogin(iv, text, tag);
        } else {
            task.loginprocess(iv, text, tag);
        }
        StandIn.await(() -> replies.containsKey(tag));
        return replies.remove(tag);
    }

    private OtpData sendOtp(String mobile, String password) throws Exception {
        return (OtpData) send("otp", new JSONObject().put("username", mobile).put("password", password).toString());
    }

    private DataForLogin verify(String mobile, String otp) throws Exception {
        return (DataForLogin) send("login", new JSONObject().put("UserName", mobile).put("OTP", otp).put("LogOut", 0).toString());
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

        sendOtp("9000000002", "dist1234");
        String otp = server.otpFor("9000000002");
        DataForLogin wrongOtp = verify("9000000002", otp.equals("000000") ? "111111" : "000000");
        assertEquals("0", wrongOtp.getStatus());
        assertEquals("Invalid OTP", wrongOtp.getMessage());
    }
}
