package co.solrodor.android.home.classes

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import co.solrodor.android.R
import co.solrodor.android.home.classes.programs.ProgramDetailActivity
import co.solrodor.android.model.GalleryUI
import co.solrodor.android.testing.TestHosts
import co.solrodor.android.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProgramDetailTest {

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aProgramShowsOneTabPerWeekWithThatWeeksClasses() {
        TestHosts.signIn()
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        ProgramDetailActivity.launch(home, GalleryUI(301, "pr-301", null, "Strong in Four Weeks", "4 weeks", "Intermediate",
            null, R.color.black100, R.color.black60, "Build strength with three sessions a week."))
        val screen = Robolectric.buildActivity(ProgramDetailActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()

        val tabs = screen.findViewById<TabLayout>(R.id.tabs)
        val weeks = synchronized(TestHosts.backend.state) {
            TestHosts.backend.state.catalogue("programs")[0].asJsonObject.getAsJsonArray("weeks").size()
        }
        waitFor(message = "week tabs") { tabs.tabCount == weeks }
        // The shown week's page (FragmentPagerAdapter tags each page's fragment); cards show their channels.
        fun shownWeek() = screen.supportFragmentManager
            .findFragmentByTag("android:switcher:${R.id.viewPager}:${tabs.selectedTabPosition}")?.view as RecyclerView?
        // The week's rows: its description, a title, then its classes' cards (their channels); the last card is
        // reached by scrolling the week's list.
        fun checkWeek(description: String, lastChannel: String) {
            waitFor(message = "week \"$description\"") { shownWeek()?.let { texts(it).contains(description) } == true }
            val week = shownWeek()!!
            week.scrollToPosition(week.adapter!!.itemCount - 1)
            waitFor(message = "$lastChannel class") { texts(week).contains(lastChannel) }
        }
        // The first week holds listings 201 and 202 (Strength, Yoga); the second 201 and 203 (Strength, Cardio).
        checkWeek("Learn the moves", "Yoga")
        assertEquals(0, tabs.selectedTabPosition)
        tabs.getTabAt(1)!!.select()
        checkWeek("Add intensity", "Cardio")
    }
}
