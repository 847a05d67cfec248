/*
 * Constants for the report share intent: provider authority, HTML MIME type and recipient list.
 */
@file:JvmName("BleHrmDiagnosticActivityKt")

package co.solrodor.android.devbox

internal const val AUTHORITY = "co.solrodor.android.provider"

internal const val MIME_TYPE_HTML = "text/html"

internal val REPORT_RECIPIENTS = arrayOf("reports@vendor.example")
