package co.solrodor.android.music

import android.os.Looper
import android.view.View
import android.widget.TextView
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
import org.robolectric.Shadows.shadowOf
import java.time.Duration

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

    private fun openSheet(): Pair<MusicOutputFragment, () -> List<View>> {
        signInWithPairedMirror()
        val settings = startMainOnTab(R.id.settings_fragment).tab<SettingsFragment>()
        settings.requireView().findViewById<View>(R.id.audioCard).performClick()
        var sheet: MusicOutputFragment? = null
        val rows = { sheet!!.requireView().findViewById<RecyclerView>(R.id.outputList).let { list -> (0 until list.childCount).map { list.getChildAt(it) } } }
        waitFor(message = "the mirror's audio devices") {
            sheet = settings.childFragmentManager.findFragmentByTag("MusicOutputFragment") as MusicOutputFragment?
            sheet?.view != null && rows().size == 3
        }
        return sheet!! to rows
    }

    @Test
    fun theFoundCountLeavesOutTheMirrorsOwnSpeakers() {
        val (sheet, _) = openSheet()
        // The scan shows until its timeout; then the count names the two devices the mirror found.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        val found = sheet.requireView().findViewById<TextView>(R.id.scanResults)
        assertEquals(sheet.getString(R.string.devices_found, 2), found.text.toString())
    }

    @Test
    fun disconnectingTheConnectedSpeakerKeepsItPairedOnTheMirror() {
        val (sheet, rows) = openSheet()
        val speaker = { rows().first { it.shownTexts().joinToString().contains("Stand-in Speaker") } }
        speaker().performClick()
        waitFor(message = "the speaker shown connected") { speaker().findViewById<View>(R.id.disconnectButton).isShown }

        // Tapping the connected speaker offers to disconnect it.
        speaker().performClick()
        var actions: View? = null
        waitFor(message = "the disconnect choice") {
            actions = sheet.childFragmentManager.findFragmentByTag("confirmationActions")?.view
            actions != null
        }
        actions!!.findViewById<View>(R.id.action1).performClick()
        waitFor(message = "the speaker disconnected, still paired, on the mirror") {
            TestHosts.mirror.pairedAudioDevices.any { it.name == "Stand-in Speaker" && it.state == AudioDeviceState.DISCONNECTED }
        }
    }
}
