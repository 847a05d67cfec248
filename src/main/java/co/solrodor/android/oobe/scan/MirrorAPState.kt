/*
 * Three possible states for a mirror access point: connected, not connected, try again.
 */
package co.solrodor.android.oobe.scan

enum class MirrorAPState { Connected, NotConnected, TryAgain }
