/*
 * Connection states published on socketStatus, with locally and remotely started closes told
 * apart.
 */
package co.solrodor.android.proto.socket

enum class SocketStatus {
    Open,
    ClosedLocal,
    ClosedRemote
}
