package co.solrodor.android.tabs.settings

import android.view.View
import co.solrodor.android.R
import co.solrodor.android.preworkout.signInWithPairedMirror
import co.solrodor.android.shared.TextField
import co.solrodor.android.tabs.settings.core.CoreSettingsFragment
import co.solrodor.android.tabs.settings.core.renameMirror.RenameMirrorFragment
import co.solrodor.android.tabs.startMainOnTab
import co.solrodor.android.tabs.waitForFragment
import co.solrodor.android.tabs.waitForText
import co.solrodor.android.testing.TestHosts
import co.solrodor.android.testing.waitFor
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MirrorSettingsTest {

    @Test
    fun renamingTheMirrorReachesItAndTheNewNameShows() {
        signInWithPairedMirror()
        val newName = "Hall Mirror ${System.nanoTime() % 10_000}"
        val activity = startMainOnTab(R.id.settings_fragment)
        val settings = activity.active
        waitForText(TestHosts.mirror.name) { settings.view }

        settings.requireView().findViewById<View>(R.id.mirrorCard).performClick()
        val core = waitForFragment<CoreSettingsFragment>(activity)
        waitForText(TestHosts.mirror.name) { core.view }
        core.requireView().findViewById<View>(R.id.mirrorNameRow).performClick()
        val rename = waitForFragment<RenameMirrorFragment>(activity)
        rename.requireView().findViewById<TextField>(R.id.nameTextField).setText(newName)
        rename.requireView().findViewById<View>(R.id.continue_button).performClick()

        waitFor(message = "mirror renamed") { TestHosts.mirror.name == newName }
        waitForText(newName) { core.view }
    }
}
