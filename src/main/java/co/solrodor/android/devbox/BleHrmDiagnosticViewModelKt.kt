/*
 * A report timeout of 10 seconds, stored as a Long constant.
 */
package co.solrodor.android.devbox

internal const val REPORT_TIMEOUT_SECONDS = 10L
