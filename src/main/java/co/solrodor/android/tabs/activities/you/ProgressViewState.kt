/*
 * Models loading, an error, or content holding a list of progress periods that is empty by
 * default.
 */
package co.solrodor.android.tabs.activities.you

sealed class ProgressViewState {
    object Loading: ProgressViewState()

    data class Content(
        val metadataList: List<ProgressMetadata> = emptyList()
    ): ProgressViewState()

    object Error: ProgressViewState()
}
