/*
 * Lists seven Mirror lifecycle states, from Init through Ready and Operation to Timeout and Error.
 */
package co.solrodor.android.ble

enum class MirrorState {
    Init,
    Connected,
    Ready,
    Operation,
    Disconnected,
    Timeout,
    Error
}
