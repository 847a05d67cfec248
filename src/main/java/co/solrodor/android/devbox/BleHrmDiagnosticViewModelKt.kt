package co.solrodor.android.devbox

/**
 * In seconds, declared as Long: 10L means ten seconds.
 */
private const val REPORT_TIMEOUT_SECONDS = 10L
