/*
 * One-off UI events for the camera settings screen: the toggle confirmation or the info dialog.
 */
package co.solrodor.android.tabs.settings.camera

sealed class CameraEvent {
  data class ShowModal(val isEnabled: Boolean) : CameraEvent()
  object OpenInfoModal : CameraEvent()
}
