/*
 * View states the update dialog renders; Complete carries whether an update happened.
 */
package co.solrodor.android.tabs.settings.core.update

sealed class MirrorUpdateViewState {
  object Loading : MirrorUpdateViewState()
  object InProgress : MirrorUpdateViewState()
  data class Complete(val updated: Boolean) : MirrorUpdateViewState()
}
