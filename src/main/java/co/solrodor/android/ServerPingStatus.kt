/*
 * Three ping outcomes: Success, Failure, or still InProgress.
 */
package co.solrodor.android

enum class ServerPingStatus {
    Success,
    Failure,
    InProgress
}
