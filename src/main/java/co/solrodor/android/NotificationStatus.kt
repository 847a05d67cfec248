/*
 * Closed set of two singleton notification states: Clear and Pending.
 */
package co.solrodor.android

sealed class NotificationStatus {
    object Clear: NotificationStatus()
    object Pending: NotificationStatus()
}
