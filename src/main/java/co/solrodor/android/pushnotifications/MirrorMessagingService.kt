/*
 * Receives Firebase Cloud Messaging callbacks and hands both token refreshes and incoming messages
 * to Iterable's helpers; onNewToken first runs the base implementation, while onMessageReceived
 * delegates without calling super.
 */
package co.solrodor.android.pushnotifications

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.iterable.iterableapi.IterableFirebaseMessagingService

class MirrorMessagingService : FirebaseMessagingService() {
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        IterableFirebaseMessagingService.handleTokenRefresh()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        IterableFirebaseMessagingService.handleMessageReceived(this, remoteMessage)
    }
}
