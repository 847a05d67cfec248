package co.solrodor.android.tabs.settings

import android.view.View
import co.solrodor.android.MirrorApp
import co.solrodor.android.R
import co.solrodor.android.tabs.settings.help.HelpBottomSheetFragment
import co.solrodor.android.tabs.startMainOnTab
import co.solrodor.android.tabs.waitForFragment
import co.solrodor.android.tabs.waitForText
import co.solrodor.android.testing.TestHosts
import co.solrodor.android.testing.waitFor
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsTabTest {

    @Test
    fun settingsWithoutAMirrorOffersToConnectAndHelpListsTheBackendsTopics() {
        TestHosts.signIn()
        val activity = startMainOnTab(R.id.settings_fragment)
        val settings = activity.active.requireView()
        waitFor(message = "not-connected mirror card") { settings.findViewById<View>(R.id.mirrorDisconnectedButton).isShown }
        waitForText(MirrorApp.instance().settingsRepository.getAppVersion()) { settings }

        settings.findViewById<View>(R.id.help).performClick()
        val help = waitForFragment<HelpBottomSheetFragment>(activity)
        waitForText("Contact support") { help.view }
    }
}
