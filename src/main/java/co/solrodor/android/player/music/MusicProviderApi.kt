/*
 * Common contract for session music backends: lifecycle calls, paused state, source, and a stream
 * of track info.
 */
package co.solrodor.android.player.music

import co.solrodor.android.fitnesssession.modals.audio.MusicSource
import co.solrodor.android.model.SessionContentType
import io.reactivex.Observable

interface MusicProviderApi {
  fun pause()
  fun resume()
  fun init()
  fun play(sessionContentType: SessionContentType? = null)
  fun clear()
  val isMusicPaused: Boolean
  val source: MusicSource
  val songInfo: Observable<MusicInfo>
}
