/*
 * Closed set of notification actions: Friends is a singleton, and the rest carry ids, a
 * FriendAvatar or the raw string, so a when over it can be exhaustive.
 */
package co.solrodor.android.tabs.activities.notifications

import co.solrodor.android.tabs.activities.friends.FriendAvatar

sealed class NotificationAction {
  object Friends : NotificationAction()
  data class Comments(val commentId: Int, val activityId: Int) :
      NotificationAction()

  data class Reactions(val activityId: Int) : NotificationAction()
  data class Profile(val friend: FriendAvatar) : NotificationAction()
  data class Error(val notificationId: Int) : NotificationAction()
  data class Unknown(val notificationId: Int, val rawValue: String) :
      NotificationAction()
}
