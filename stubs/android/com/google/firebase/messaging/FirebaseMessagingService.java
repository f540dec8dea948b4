// Stand-in for the unserved library Firebase Cloud Messaging: only the members this app calls, written from its callers.
// (com.google.firebase:firebase-messaging). The push service is not rebuilt, so
// nothing calls onMessageReceived except the app itself or a test.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Base service for receiving push messages; subclasses override onMessageReceived. */
public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
