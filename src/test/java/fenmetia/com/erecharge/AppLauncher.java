/*
 * Boots the activity that the manifest's launcher intent names, under Robolectric. StandInServer
 * is started only when nothing already answers at base_url. The run then prints every visible text
 * and saves a PNG of the window. answers() decides whether the server starts, print() walks the
 * view tree, and a server started here is stopped at the end.
 */
package fenmetia.com.erecharge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import stubserver.StandInServer;

/**
 * The launch run, not a test (the test command leaves it out): starts the app in its host,
 * Robolectric, from the manifest's launcher intent, with the stand-in server in-process unless the
 * base_url setting already answers; prints the texts of the visible views and writes
 * target/launch.png. Run it with: mvn -B test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Probing the address first lets a server already listening there be used as it is,
        // instead of a second one trying to take the same host and port.
        StandInServer server = answers(context.getString(R.string.base_url)) ? null : StandIn.start();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launcher component gives a class name. Narrowing it to an Activity subclass lets
        // buildActivity drive create, start and resume with the real launcher intent.
        Class<? extends Activity> screen = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, launcher).setup().get();

        View root = activity.getWindow().getDecorView();
        System.out.println("Started " + screen.getName() + (server == null ? "" : " with the stand-in server at " + server.address()));
        print(root);
        // The bitmap takes the decor view's laid-out size; NATIVE graphics mode is what makes
        // drawing produce real pixels rather than a blank image.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative, so it resolves against the working directory, and FileOutputStream
        // throws if target/ does not exist there.
        try (FileOutputStream out = new FileOutputStream("target/launch.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to target/launch.png");
        // Only a server this run started is stopped; one found already answering is left running.
        if (server != null) {
            server.stop();
        }
    }

    private static boolean answers(String address) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
            connection.setConnectTimeout(500);
            // Any HTTP status, error codes included, counts as answering. Only a connection
            // failure or the 500 ms connect timeout returns false.
            connection.getResponseCode();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private static void print(View view) {
        // Hidden and gone views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty TextView, EditText included, prints its hint in brackets, so blank form
            // fields still show what they are.
            System.out.println("  " + (text.getText().length() > 0 ? text.getText() : "[" + text.getHint() + "]"));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
