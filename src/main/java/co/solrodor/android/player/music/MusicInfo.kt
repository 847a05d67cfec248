/*
 * Immutable track details emitted by a music provider; FeedFmProvider fills duration in
 * milliseconds.
 */
package co.solrodor.android.player.music

data class MusicInfo(
  val stationOrList: String?,
  val artist: String?,
  val albumTitle: String?,
  val songTitle: String?,
  val duration: Long,
  val liked: Boolean
)
