/*
 * Lifecycle states the manager moves through and publishes on onStateChange.
 */
package co.solrodor.android.proto.manager

enum class ProtoServiceManagerState {

    NO_SERVICE,
    AWAITING_SERVICE,
    SERVICE_READY

}
