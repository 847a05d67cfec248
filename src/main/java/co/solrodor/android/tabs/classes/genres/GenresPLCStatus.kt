/*
 * Whether preloaded workouts are available, need an update, or are unsupported.
 */
package co.solrodor.android.tabs.classes.genres

enum class GenresPLCStatus {
    Supported,
    NeedsUpdate,
    NotSupported
}
