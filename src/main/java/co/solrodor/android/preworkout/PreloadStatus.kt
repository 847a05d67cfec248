package co.solrodor.android.preworkout

/**
 * The possible preload states of a workout.
 */
enum class PreloadStatus {
    /**
     * Any of these may be shadowed by PreloadViewState.mostRecentStatus.
     */
    NotReady,
    NotDownloaded,
    Downloading,
    Downloaded,
    NeedsUpdate
}
