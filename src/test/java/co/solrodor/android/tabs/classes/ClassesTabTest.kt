package co.solrodor.android.tabs.classes

import android.view.View
import co.solrodor.android.R
import co.solrodor.android.tabs.startMainOnTab
import co.solrodor.android.tabs.tab
import co.solrodor.android.tabs.waitForText
import co.solrodor.android.testing.TestHosts
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ClassesTabTest {

    @Test
    fun genresProgramsAndCollectionsComeFromTheBackend() {
        TestHosts.signIn()
        val activity = startMainOnTab(R.id.classes_fragment)
        val classes = activity.tab<ClassesFragment>()
        val pager = { classes.view?.findViewById<View>(R.id.pager) }
        waitForText("Yoga", root = pager)
        classes.switchToTab(ClassesFragment.Tab.Programs)
        waitForText("Strong in Four Weeks", root = pager)
        classes.switchToTab(ClassesFragment.Tab.Collections)
        waitForText("Quick Sessions", root = pager)
    }
}
