/*
 * Saves each refreshed FCM registration token to the "firebaseToken" preference, which overwrites
 * the previous value.
 */
package fenmetia.com.erecharge.fcm;

import fenmetia.com.erecharge.appcontroller.AppController;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {
   String token;
   private static final String TAG = "MyFirebaseIIDService";

    @Override
    public void onTokenRefresh() {

        //Getting registration token
         token = FirebaseInstanceId.getInstance().getToken();
          // commit writes synchronously, so the new token is persisted before the callback
          // returns; the log line leaves out the token itself.
          AppController.getInstance().getPreferenceEditor().putString("firebaseToken", token).commit();
        Log.d(TAG, "Refreshed token");

    }
}
