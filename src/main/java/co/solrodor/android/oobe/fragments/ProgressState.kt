/*
 * Lists the fixed screens of the setup progress flow. Each one pairs a title string, an optional
 * subtitle, an image kind and whether retry is offered.
 */
package co.solrodor.android.oobe.fragments

import co.solrodor.android.R

/**
 * Only UpdateFailure sets canRetry, so it is the one state that shows the retry button in
 * ProgressFragment.
 */
sealed class ProgressState(val titleResId: Int, val subtitleResId: Int? = null, val imageType: ImageType, val canRetry: Boolean = false) {
    object SearchingMirrors : ProgressState(R.string.searching_for_mirror, imageType = ImageType.Spinner)
    object ConnectingMirrorToWifi : ProgressState(R.string.connecting_to_wifi, R.string.this_take_minute_wifi_connect, ImageType.Spinner)
    object CheckForUpdate : ProgressState(R.string.update_loading, imageType = ImageType.Spinner)
    object UpdatingMirror : ProgressState(R.string.update_in_progress, R.string.update_in_progress_subtitle, ImageType.Spinner)
    object MirrorIsUpToDate : ProgressState(R.string.mirror_is_up_to_date, imageType = ImageType.Success)
    object UpdateFailure : ProgressState(R.string.update_error_title, R.string.update_generic_error, imageType = ImageType.Warning, canRetry = true)

    enum class ImageType {
        Spinner,
        Warning,
        Success
    }
}
