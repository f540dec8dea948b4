// Stand-in for the unserved library Firebase Instance ID: only the members this app calls, written from its callers.
// (com.google.firebase:firebase-iid). The push service is not rebuilt, so
// nothing calls onTokenRefresh except the app itself or a test.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Base service told when the instance token changes; subclasses override onTokenRefresh. */
public class FirebaseInstanceIdService extends Service {

    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
