package co.solrodor.android.tabs.activities

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import co.solrodor.android.MirrorApp
import co.solrodor.android.R
import co.solrodor.android.shared.ActivityView
import co.solrodor.android.tabs.friendWithFinishedWorkout
import co.solrodor.android.tabs.shownTexts
import co.solrodor.android.tabs.shownViews
import co.solrodor.android.testing.waitFor
import co.solrodor.android.tabs.startMainOnTab
import co.solrodor.android.tabs.waitForText
import co.solrodor.android.testing.TestHosts
import com.google.gson.JsonObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActivityTabTest {

    @Test
    fun youFriendsFeedAndNotificationsPages() {
        TestHosts.signIn(name = "Yuri You")
        friendWithFinishedWorkout("Fran Friend")
        synchronized(TestHosts.backend.state) {
            val state = TestHosts.backend.state
            val other = state.createUser("nora${System.nanoTime()}@example.com", TestHosts.PASSWORD, "Nora Notifier")
            other.getAsJsonObject("profile").addProperty("display_name", "Nora Notifier")
            state.notify(MirrorApp.instance().userRepository.user!!.id, other.get("id").asInt, "friend_request_received", JsonObject())
        }
        val activity = startMainOnTab(R.id.activity_fragment)
        val pager = activity.active.requireView().findViewById<ViewPager2>(R.id.pager)
        val page = { pager as View }

        // You: the friend in the profile's friends row.
        waitForText("Fran Friend", root = page)
        // Straight to Notifications: a page that a smooth scroll lays out as a neighbour keeps its list unlaid
        // here (its layout request stops below the page), so each page is opened as the target.
        pager.setCurrentItem(2, false)
        waitForText("Nora Notifier", root = page)
        pager.currentItem = 1
        // The friend's finished workout, as an activity card further down the feed.
        waitFor(message = "friend's activity") {
            pager.findViewById<RecyclerView>(R.id.friendsRecycler)?.run { adapter?.let { scrollToPosition(it.itemCount - 1) } }
            pager.shownViews<ActivityView>().any { card -> card.shownTexts().any { it.contains("Fran Friend") } }
        }
    }
}
