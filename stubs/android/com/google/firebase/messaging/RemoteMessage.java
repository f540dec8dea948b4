// Stand-in for the unserved library Firebase Cloud Messaging: only the members this app calls, written from its callers.
// (com.google.firebase:firebase-messaging). The push service is not rebuilt, so
// nothing delivers these messages; the app or a test builds one with the public constructor.
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** A push message: its sender and its key/value data payload. */
public class RemoteMessage {

    private final String from;
    private final Map<String, String> data;

    public RemoteMessage(Map<String, String> data) {
        this(null, data);
    }

    public RemoteMessage(String from, Map<String, String> data) {
        this.from = from;
        this.data = data == null
                ? Collections.<String, String>emptyMap()
                : Collections.unmodifiableMap(new HashMap<>(data));
    }

    /** The sender, or null when the message was built without one. */
    public String getFrom() {
        return from;
    }

    /** The data payload; never null, empty if none was given. */
    public Map<String, String> getData() {
        return data;
    }
}
