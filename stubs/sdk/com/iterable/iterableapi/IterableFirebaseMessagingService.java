// Stand-in for Iterable's push handler (com.iterable.iterableapi.IterableFirebaseMessagingService); see IterableApi.
// Plain: no Iterable message is recognised, so none is handled here.
package com.iterable.iterableapi;

import android.content.Context;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class IterableFirebaseMessagingService extends FirebaseMessagingService {
    public static boolean handleMessageReceived(Context context, RemoteMessage remoteMessage) {
        return false;
    }

    public static void handleTokenRefresh() {
        IterableApi api = IterableApi.getInstance();
        if (api.getEmail() != null) api.registerForPush();
    }
}
