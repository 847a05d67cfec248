package co.solrodor.android.preworkout

/**
 * The local view state of the preload button.
 */
data class PreloadViewState(val status: PreloadStatus, val mostRecentStatus: PreloadStatus? = null) {
    /**
     * The [mostRecentStatus] takes precedence over the main [status] when set.
     */
    val effectiveStatus get() = mostRecentStatus ?: status
}
