/*
 * Request body that carries a readAt string for marking all notifications read.
 */
package co.solrodor.android.tabs.activities.notifications

data class MarkAllNotificationsAsReadRequest(val readAt: String)
