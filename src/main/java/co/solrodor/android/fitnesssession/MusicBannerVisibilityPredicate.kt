/*
 * Allows the music banner only when the song and artist names are both non-blank and music options
 * are enabled.
 */
package co.solrodor.android.fitnesssession

import co.solrodor.android.util.Predicate

import javax.inject.Inject

class MusicBannerVisibilityPredicate  @Inject constructor() :
    Predicate<FitnessSessionViewState.SongReceived> {
    override fun validate(song: FitnessSessionViewState.SongReceived): Boolean {
        return song.songName.isNotBlank() && song.artistName.isNotBlank() && song.shouldShowMusicOptions
    }
}
