/*
 * Stand-in for Firebase Cloud Messaging (a push service, not rebuilt here). A topic subscription
 * is only logged; no push message ever arrives.
 */
package com.google.firebase.messaging;

import android.util.Log;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public void subscribeToTopic(String topic) {
        Log.d("FirebaseMessaging", "stand-in: subscribed to " + topic);
    }
}
