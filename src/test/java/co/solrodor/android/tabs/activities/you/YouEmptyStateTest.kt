package co.solrodor.android.tabs.activities.you

import android.view.View
import co.solrodor.android.R
import co.solrodor.android.tabs.classes.ClassesFragment
import co.solrodor.android.tabs.startMainOnTab
import co.solrodor.android.tabs.waitForText
import co.solrodor.android.testing.TestHosts
import co.solrodor.android.testing.waitFor
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class YouEmptyStateTest {

    @Test
    fun aMemberWithNoWorkoutsIsOfferedClassesOnTheYouPage() {
        TestHosts.signIn()
        val activity = startMainOnTab(R.id.activity_fragment)
        val you = { activity.active.childFragmentManager.fragments.filterIsInstance<YouFragment>().singleOrNull()?.view }
        waitForText("Browse classes", root = you)
        you()!!.findViewById<View>(R.id.emptyStateBtn).performClick()
        waitFor(message = "Classes tab") { activity.active is ClassesFragment && activity.active.isVisible }
    }
}
