/*
 * Outcomes of a rename request: the confirmed new name or an error message.
 */
package co.solrodor.android.tabs.settings.core.renameMirror

sealed class RenameMirrorEvent {
    data class MirrorNameChanged(val name: String) : RenameMirrorEvent()
    data class MirrorNameError(val message: String) : RenameMirrorEvent()
}
