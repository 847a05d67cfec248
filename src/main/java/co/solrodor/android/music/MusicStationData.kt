/*
 * Holds station data from one of two music sources, a feed.fm station list or Apple Music
 * playlists, as one sealed type callers can match on.
 */
package co.solrodor.android.music

import co.solrodor.android.music.model.applemusic.ApplePlayList
import fm.feed.android.playersdk.models.StationList

sealed class MusicStationData {
    data class FeedFmData(
        val stationList: StationList
    ) : MusicStationData()

    data class AppleMusicData(
        val appleMusicPlayList: List<ApplePlayList>
    ) : MusicStationData()
}
