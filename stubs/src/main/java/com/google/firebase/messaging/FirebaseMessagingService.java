// Stand-in for Firebase Cloud Messaging's service, which no registry here serves: a plain Service
// whose callbacks the app overrides; push messages reach it through handle().
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage message) {
    }

    /**
     * Nothing in this stub calls it; the SDK calls it whenever the push token changes.
     */
    public void onNewToken(String token) {
    }

    /** Delivers a data message, as the messaging service does when one arrives. */
    public final void handle(RemoteMessage message) {
        onMessageReceived(message);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
