/*
 * Checks the two Firebase services under Robolectric. A message whose msg field holds notification
 * JSON posts a notification carrying that message text. A token refresh stores the current token
 * in the firebaseToken preference.
 */
package fenmetia.com.erecharge.fcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import fenmetia.com.erecharge.appcontroller.AppController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FirebaseServicesTest {

    @Test
    public void receivedMessagePostsItsNotification() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // This message has only a title key; since exactly one notification exists afterwards, it
        // posted none.
        service.onMessageReceived(new RemoteMessage(Collections.singletonMap("title", "A notification message")));
        // The msg value is JSON text with notification code and message, and the message becomes
        // the notification's text.
        service.onMessageReceived(new RemoteMessage(Collections.singletonMap("msg",
                "{\"notification\":{\"code\":1,\"message\":\"Your recharge of 199 succeeded\"}}")));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Your recharge of 199 succeeded", notification.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void tokenRefreshStoresTheToken() {
        Robolectric.setupService(MyFirebaseInstanceIDService.class).onTokenRefresh();

        // The stored preference must equal whatever getToken returns now, with "" as the default
        // when nothing was stored.
        assertEquals(FirebaseInstanceId.getInstance().getToken(), AppController.getPreferences("firebaseToken", ""));
    }
}
