/*
 * Mirror states that GenresViewModel maps from connection and feature responses.
 */
package co.solrodor.android.tabs.classes.genres

internal enum class MirrorPLCStatus {
    NotConnected, NeedsUpdate, Supported;
}
