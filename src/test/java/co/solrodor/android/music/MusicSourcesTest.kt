package co.solrodor.android.music

import co.solrodor.android.MirrorApp
import co.solrodor.android.fitnesssession.modals.audio.WorkoutMusicSourceViewModel
import co.solrodor.android.splash.SplashActivity
import co.solrodor.android.testing.TestHosts
import co.solrodor.android.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The music sources a workout offers: the user's Apple Music library playlists and the Feed.fm stations. */
@RunWith(RobolectricTestRunner::class)
class MusicSourcesTest {

    @Test
    fun appleMusicPlaylistsAndFeedFmStationsAreLoaded() {
        TestHosts.signIn()
        val settings = MirrorApp.instance().settingsRepository
        val factory = Robolectric.buildActivity(SplashActivity::class.java).create().get().viewModelFactory
        // The config (with the Apple developer token) is loaded as the app's start does.
        MirrorApp.instance().configRepository.config.blockingGet()
        // As after the user signed in to Apple Music.
        settings.appleMusicUserToken = "music-user-token"
        val viewModel = factory.create(WorkoutMusicSourceViewModel::class.java)

        viewModel.fetchAppleMusic()
        waitFor(message = "Apple Music playlists") { viewModel.stationData.value is MusicStationData.AppleMusicData }
        val playlists = (viewModel.stationData.value as MusicStationData.AppleMusicData).appleMusicPlayList
        assertEquals(listOf("Workout Mix", "Cool Down"), playlists.map { it.attributes.name })
        // With no playlist chosen yet, the first one becomes the choice.
        assertEquals("p.local1", settings.applePlaylistId)
        assertEquals("Workout Mix", settings.applePlaylistName)

        viewModel.fetchFeedFm()
        waitFor(message = "Feed.fm stations") { viewModel.stationData.value is MusicStationData.FeedFmData }
    }
}
