/*
 * Describes the mirror link: either Connected with optional device details or the NotConnected
 * singleton.
 */
package co.solrodor.android.proto

sealed class MirrorState {
    data class Connected(
        val name: String?,
        val serial: String?,
        val ssid: String?,
        val osVersion: String?,
        val protoVersion: String?
    ) : MirrorState() {
        /**
         * Example: a null name with serial A1 gives Mirror A1.
         */
        val displayName = name ?: "Mirror ${serial ?: ""}"
    }

    object NotConnected : MirrorState()
}
