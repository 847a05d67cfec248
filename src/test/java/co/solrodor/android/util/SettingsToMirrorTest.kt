package co.solrodor.android.util

import co.solrodor.android.MirrorApp
import co.solrodor.android.fitnesssession.modals.audio.MusicSource
import co.solrodor.android.preworkout.signInWithPairedMirror
import co.solrodor.android.proto.ProtoRequest
import co.solrodor.android.proto.ProtoResponse
import co.solrodor.android.testing.TestHosts
import co.solrodor.android.testing.waitFor
import com.solrodor.proto.workout.MirrorVideoSize
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Settings changed in the app reach the mirror as its workout preferences. */
@RunWith(RobolectricTestRunner::class)
class SettingsToMirrorTest {

    @Test
    fun changedSettingsAreSentToTheMirrorAsPreferences() {
        val mirror = TestHosts.mirror
        signInWithPairedMirror()
        val app = MirrorApp.instance()
        val manager = app.protoServiceManager
        var saved: Boolean? = null
        manager.onResponse(ProtoResponse.MirrorPreferencesResponse::class.java).subscribe { saved = it.success }

        app.settingsRepository.modifyAndSend {
            it.instructorVideoSize = 1
            it.showTips = false
            it.closedCaptioning = true
            it.showPoints = true
            it.musicSource = MusicSource.MirrorMusic
            it.shuffleMusic = true
            it.musicVolume = 35
        }
        waitFor(message = "preferences saved") { saved == true }

        val preferences = mirror.preferences
        assertEquals(MirrorVideoSize.LARGE, preferences.mirrorVideoSize)
        assertEquals(false, preferences.showCaptions)
        assertEquals(true, preferences.showSubtitles)
        assertEquals(true, preferences.isCompetitive)
        // The mirror's own music never shuffles, whatever was saved.
        assertEquals(false, preferences.musicShuffle)
        assertEquals(35, preferences.musicVolume)
        assertEquals(true, preferences.instructorVoice)
        manager.sendRequest(ProtoRequest.DisconnectFromMirror(true))
    }
}
