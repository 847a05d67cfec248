package co.solrodor.android.tabs.activities

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import co.solrodor.android.MirrorApp
import co.solrodor.android.R
import co.solrodor.android.shared.ActivityView
import co.solrodor.android.tabs.activities.notifications.NotificationsFragment
import co.solrodor.android.tabs.friendWithFinishedWorkout
import co.solrodor.android.tabs.shownTexts
import co.solrodor.android.tabs.shownViews
import co.solrodor.android.testing.waitFor
import co.solrodor.android.tabs.startMainOnTab
import co.solrodor.android.tabs.waitForText
import co.solrodor.android.testing.TestHosts
import com.google.android.material.tabs.TabLayout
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
        val notification = synchronized(TestHosts.backend.state) {
            val state = TestHosts.backend.state
            val other = state.createUser("nora${System.nanoTime()}@example.com", TestHosts.PASSWORD, "Nora Notifier")
            other.getAsJsonObject("profile").addProperty("display_name", "Nora Notifier")
            state.notify(MirrorApp.instance().userRepository.user!!.id, other.get("id").asInt, "friend_request_received", JsonObject())
        }
        val activity = startMainOnTab(R.id.activity_fragment)
        val pager = activity.active.requireView().findViewById<ViewPager2>(R.id.pager)
        val tabs = activity.active.requireView().findViewById<TabLayout>(R.id.tabs)
        val page = { pager as View }

        // You: the friend in the profile's friends row.
        waitForText("Fran Friend", root = page)
        waitFor(message = "friends row laid out") { pager.findViewById<View>(R.id.friends).height > 0 }
        // Notifications is opened straight, not by a tab tap: a tap scrolls smoothly past Friends, and a layout pass
        // during that scroll leaves the not yet shown Notifications page in RecyclerView's view cache, detached. Its
        // SwipeRefreshLayout asks for a layout while it is detached (onDetachedFromWindow -> reset -> bringToFront), and
        // ViewRootImpl drops that request, clearing the layout flag of the SwipeRefreshLayout and the page holder but
        // not of its content, so the list's later layout requests stop there and the list stays unlaid (0 high).
        pager.setCurrentItem(2, false)
        waitForText("Nora Notifier", root = page)
        // Pulling the page down runs the refresh listener that the fragment set; the reload marks the notifications read.
        val refresh = activity.active.childFragmentManager.fragments.filterIsInstance<NotificationsFragment>().single()
            .requireView() as SwipeRefreshLayout
        val onRefresh = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        refresh.isRefreshing = true
        (onRefresh.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitFor(message = "notification marked read") {
            synchronized(TestHosts.backend.state) { notification.get("is_read").asBoolean } && !refresh.isRefreshing
        }
        (tabs.getTabAt(1)!!.view as View).performClick()
        // The friend's finished workout, as an activity card further down the feed.
        waitFor(message = "friend's activity") {
            pager.findViewById<RecyclerView>(R.id.friendsRecycler)?.run { adapter?.let { scrollToPosition(it.itemCount - 1) } }
            pager.shownViews<ActivityView>().any { card -> card.shownTexts().any { it.contains("Fran Friend") } }
        }
    }
}
