package co.solrodor.android.tabs.home

import co.solrodor.android.R
import co.solrodor.android.tabs.startMainOnTab
import co.solrodor.android.tabs.waitForText
import co.solrodor.android.testing.TestHosts
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeTabTest {

    @Test
    fun homeListsTheBackendsListingsAndAnnouncements() {
        TestHosts.signIn()
        val activity = startMainOnTab(R.id.home_fragment)
        val list = { activity.findViewById<android.view.View>(R.id.homeListview) }
        // A recommended listing's card (template 101's trainer) and the first announcement.
        waitForText("Jordan Vale", root = list)
        waitForText("New strength program", root = list)
    }
}
