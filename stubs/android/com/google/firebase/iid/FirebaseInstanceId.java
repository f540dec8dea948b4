// Stand-in for the unserved library Firebase Instance ID: only the members this app calls, written from its callers.
// (com.google.firebase:firebase-iid). The push service is not rebuilt, so
// getToken() returns a token made up by this stand-in: a random UUID string generated on first
// use and kept in a static field, i.e. the same for the whole life of the app process (it is not
// saved, so a new process gets a new one). No server knows this token.
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
    private static String token;

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /**
     * Never null here, unlike Firebase, which gives null until a token has been fetched.
     */
    public synchronized String getToken() {
        if (token == null) {
            token = UUID.randomUUID().toString();
        }
        return token;
    }
}
