package co.solrodor.android.model

/**
 * Bare response of PATCH v2/notifications/read/: the date up to which notifications are read.
 */
data class ReadAtDate(val readAt: String?)
