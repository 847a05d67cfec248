package co.solrodor.android.tabs.classes

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import co.solrodor.android.R
import co.solrodor.android.ondemand.OnDemandActivity
import co.solrodor.android.tabs.shownTexts
import co.solrodor.android.tabs.startMainOnTab
import co.solrodor.android.tabs.tab
import co.solrodor.android.tabs.waitForText
import co.solrodor.android.testing.TestHosts
import co.solrodor.android.testing.waitFor
import co.solrodor.android.training.booking.BookingActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ClassesTabTest {

    @Test
    fun genresProgramsAndCollectionsComeFromTheBackend() {
        TestHosts.signIn()
        val activity = startMainOnTab(R.id.classes_fragment)
        val classes = activity.tab<ClassesFragment>()
        val pager = { classes.view?.findViewById<View>(R.id.pager) }
        waitForText("Yoga", root = pager)

        // A genre opens its on-demand classes; personal training, whose route is the booking link, opens booking.
        val genres = classes.requireView().findViewById<RecyclerView>(R.id.genresListview)
        fun genreCard(name: String): View = (0 until genres.adapter!!.itemCount).firstNotNullOf { position ->
            genres.scrollToPosition(position)
            waitFor(message = "genre card $position") { genres.findViewHolderForAdapterPosition(position) != null }
            genres.findViewHolderForAdapterPosition(position)!!.itemView.takeIf { name in it.shownTexts() }
        }
        genreCard("Yoga").performClick()
        val onDemand = Robolectric.buildActivity(OnDemandActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        waitForText("Sam Okafor") { onDemand.findViewById(R.id.listView) }
        genreCard("Personal training").performClick()
        assertEquals(BookingActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component!!.className)

        classes.switchToTab(ClassesFragment.Tab.Programs)
        waitForText("Strong in Four Weeks", root = pager)
        classes.switchToTab(ClassesFragment.Tab.Collections)
        waitForText("Quick Sessions", root = pager)
    }
}
