/*
 * Heart-rate monitor status: connected, with an optional and mutable bpm reading, or disconnected.
 */
package co.solrodor.android.player

sealed class HRMEvent {
    data class Connected(var bpm: Int? = null) : HRMEvent()
    object Disconnected : HRMEvent()
}
