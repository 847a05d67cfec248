/*
 * Screen states: Content holds the enabled flag, Error a message.
 */
package co.solrodor.android.tabs.settings.camera

sealed class CameraViewState {
    data class Content(val isEnabled: Boolean = true): CameraViewState()
    data class Error(val message: String): CameraViewState()
}
