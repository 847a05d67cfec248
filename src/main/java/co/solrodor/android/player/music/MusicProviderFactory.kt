/*
 * Picks an injected music provider by source: AppleMusic gets the Apple Music provider, and every
 * other source falls back to the Feed.fm provider.
 */
package co.solrodor.android.player.music

import co.solrodor.android.fitnesssession.modals.audio.MusicSource
import javax.inject.Inject

class MusicProviderFactory @Inject constructor(
  private val appleMusicProvider: AppleMusicProvider,
  private val feedFmProvider: FeedFmProvider
) {
  fun createMusicProvider(musicSource: MusicSource): MusicProviderApi {
    return when (musicSource) {
      MusicSource.AppleMusic -> appleMusicProvider
      else -> feedFmProvider
    }
  }
}
