package co.solrodor.android.preworkout

/**
 * The local view state of the preload button.
 */
data class PreloadViewState(val status: PreloadStatus, val localStatusOverride: PreloadStatus? = null) {
    /**
     * The [localStatusOverride] takes precedence over the main [status] when set.
     */
    fun getEffectiveStatus() = localStatusOverride ?: status
}
