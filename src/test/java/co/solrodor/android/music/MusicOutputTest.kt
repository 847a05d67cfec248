package co.solrodor.android.music

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import co.solrodor.android.R
import co.solrodor.android.preworkout.signInWithPairedMirror
import co.solrodor.android.tabs.settings.SettingsFragment
import co.solrodor.android.tabs.shownTexts
import co.solrodor.android.tabs.startMainOnTab
import co.solrodor.android.tabs.tab
import co.solrodor.android.testing.TestHosts
import co.solrodor.android.testing.waitFor
import com.solrodor.proto.audio.AudioDeviceState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The mirror's audio output sheet from Settings: the mirror's Bluetooth devices are listed and one is connected. */
@RunWith(RobolectricTestRunner::class)
class MusicOutputTest {

    @Test
    fun mirrorBluetoothSpeakerIsListedAndConnected() {
        signInWithPairedMirror()
        val settings = startMainOnTab(R.id.settings_fragment).tab<SettingsFragment>()
        settings.requireView().findViewById<View>(R.id.audioCard).performClick()

        val sheet = { settings.childFragmentManager.findFragmentByTag("MusicOutputFragment") as MusicOutputFragment? }
        val rows = { sheet()?.view?.findViewById<RecyclerView>(R.id.outputList) }
        val rowTexts = { rows()?.let { list -> (0 until list.childCount).map { list.getChildAt(it).shownTexts().joinToString() } } }
        waitFor(message = "the mirror's audio devices") { rowTexts()?.size == 3 }
        assertEquals(3, rowTexts()!!.size)
        // "Mirror speakers" always comes first.
        assertEquals(settings.getString(R.string.mirror_speakers), rowTexts()!!.first())

        val speaker = rowTexts()!!.indexOfFirst { it.contains("Stand-in Speaker") }
        rows()!!.getChildAt(speaker).performClick()
        waitFor(message = "the speaker connected on the mirror") {
            TestHosts.mirror.pairedAudioDevices.any { it.name == "Stand-in Speaker" && it.state == AudioDeviceState.CONNECTED }
        }
    }
}
