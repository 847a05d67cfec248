package co.solrodor.android.util

import android.provider.Settings
import co.solrodor.android.MirrorApp
import co.solrodor.android.fitnesssession.modals.audio.MusicSource
import co.solrodor.android.oobe.MirrorServiceResponse
import co.solrodor.android.oobe.activity.OobeViewModel
import co.solrodor.android.proto.ProtoRequest
import co.solrodor.android.proto.ProtoResponse
import co.solrodor.android.splash.SplashActivity
import co.solrodor.android.testing.TestHosts
import co.solrodor.android.testing.waitFor
import com.solrodor.proto.workout.MirrorVideoSize
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Settings changed in the app reach the mirror as its workout preferences. */
@RunWith(RobolectricTestRunner::class)
class SettingsToMirrorTest {

    @Test
    fun changedSettingsAreSentToTheMirrorAsPreferences() {
        val mirror = TestHosts.mirror
        TestHosts.signIn()
        val app = MirrorApp.instance()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "phone-${System.nanoTime()}")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).create().get()
        val scanManager = splash.viewModelFactory.create(OobeViewModel::class.java).mirrorScanManager
        val service = (scanManager.loadState(mirror.serviceName, quick = true).blockingGet() as MirrorServiceResponse.Success).mirrorService
        val manager = app.protoServiceManager
        var connected = false
        var paired = false
        var saved: Boolean? = null
        manager.onResponse(ProtoResponse.ConnectionStatusResponse::class.java).subscribe { connected = it.isConnected }
        manager.onResponse(ProtoResponse.MirrorPairingResponse::class.java).subscribe { paired = it.success }
        manager.onResponse(ProtoResponse.MirrorPreferencesResponse::class.java).subscribe { saved = it.success }
        manager.sendRequest(ProtoRequest.ConnectToClient(service, "US"))
        manager.sendRequest(ProtoRequest.SendPairingCode(mirror.pin))
        // Connected is reported at the socket's open, before the mirror has answered the PIN.
        waitFor(message = "paired") { paired && connected }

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
