/*
 * Handles incoming FCM messages by reading the JSON string in the data field "msg". A notification
 * object with code 1 becomes a system notification showing its message. Any other code is turned
 * into a broadcast with action "com.lawkey.emergency" carrying name, mobile and picture. Messages
 * without "msg" are ignored.
 */
package fenmetia.com.erecharge.fcm;

import fenmetia.com.erecharge.R;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "MyFirebaseMsgService";
    private static final String CHANNEL_ID = "erecharge";


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {


        Log.e("FCM", "From: " + remoteMessage.getFrom());
        if (remoteMessage.getData() != null) {
            Log.d("FCM", "Notification Message Body: " + remoteMessage.getData());
            // Only the "msg" key of the data payload is used; other keys and any notification
            // payload are not read here.
            String data = remoteMessage.getData().get("msg");

            if (data != null) {
                parsejson(data);
            }
        }
    }



    private void parsejson(String message) {
            try {
                // Expects a shape like {"notification":{"code":1,"message":"..."}}; a missing key
                // or malformed JSON throws JSONException, which is printed, and nothing is shown
                // or sent.
                JSONObject jsonObject = new JSONObject(message);
                JSONObject object = jsonObject.getJSONObject("notification");
                int code = object.getInt("code");
                if (code == 1) {
                    String msg = object.getString("message");
                    sendNotification(msg);
                } else {

                    Intent i = new Intent();
                    i.putExtra("name", object.getString("name"));
                    i.putExtra("mobile", object.getString("mobile"));
                    i.putExtra("picture", object.getString("picture"));
                    i.setAction("com.lawkey.emergency");
                    sendBroadcast(i);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    private void sendNotification(String messageBody) {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Recreating a channel with an existing ID leaves it unchanged, so calling this per
        // message is harmless; NotificationChannel requires API 26 or higher.
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Messages", NotificationManager.IMPORTANCE_DEFAULT));
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(messageBody)
                .setAutoCancel(true);
        // The id comes from the current time truncated to int, so notifications posted at
        // different milliseconds usually get distinct ids and do not replace each other.
        manager.notify((int) System.currentTimeMillis(), builder.build());
    }}
