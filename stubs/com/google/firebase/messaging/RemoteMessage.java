// Stand-in for the Firebase Cloud Messaging client: its host, Google Play services, is absent here.
package com.google.firebase.messaging;

import java.util.Map;

public final class RemoteMessage {
    private final Map<String, String> data;

    /**
     * This constructor takes the data map itself, whereas Firebase's public constructor takes a
     * Bundle.
     */
    public RemoteMessage(Map<String, String> data) {
        this.data = data;
    }

    public Map<String, String> getData() {
        return data;
    }
}
