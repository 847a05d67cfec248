/*
 * Holds the song and artist for a music banner, which is hidden by default.
 */
package co.solrodor.android.player

data class MusicBannerState(
    val song: String = "",
    val musicArtist: String = "",
    val shouldShow: Boolean = false
)
