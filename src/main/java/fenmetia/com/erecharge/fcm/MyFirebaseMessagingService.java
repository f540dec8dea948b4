package fenmetia.com.erecharge.fcm;

import android.content.Intent;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "MyFirebaseMsgService";


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {


        Log.e("FCM", "From: " + remoteMessage.getFrom());
        // The raw "msg" string is handed to sendNotification first, and only then parsed as JSON.
        if (remoteMessage.getData() != null) {
            Log.d("FCM", "Notification Message Body: " + remoteMessage.getData());
            String data = remoteMessage.getData().get("msg");
            sendNotification(data);

            parsejson(data);
        }
    }



    /**
     * Expects a "notification" object with an int "code". Code 1 carries "message". Any other code
     * must carry name, mobile and picture, which go out as a broadcast. A missing field throws
     * JSONException, which is only logged, so nothing is sent.
     */
    private void parsejson(String message) {
            try {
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
    }}
