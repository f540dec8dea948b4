package fenmetia.com.erecharge;

import android.net.Uri;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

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
