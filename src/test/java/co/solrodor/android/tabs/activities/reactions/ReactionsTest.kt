package co.solrodor.android.tabs.activities.reactions

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import co.solrodor.android.MirrorApp
import co.solrodor.android.R
import co.solrodor.android.tabs.apiToken
import co.solrodor.android.tabs.backendCall
import co.solrodor.android.tabs.finishWorkout
import co.solrodor.android.tabs.friendWithFinishedWorkout
import co.solrodor.android.tabs.shownViews
import co.solrodor.android.tabs.startMainOnTab
import co.solrodor.android.tabs.waitForText
import co.solrodor.android.testing.TestHosts
import co.solrodor.android.testing.waitFor
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
// A phone-sized screen: the reactions list sits below the activity card.
@Config(qualifiers = "w411dp-h891dp")
class ReactionsTest {

    @Test
    fun aFriendsReactionToMyActivityIsListedAndSwipingItAwayDeletesIt() {
        TestHosts.signIn()
        val friendToken = friendWithFinishedWorkout("Rex Reactor")
        val mine = finishWorkout(apiToken())
        backendCall("POST", "v2/activity/$mine/reactions/", friendToken, JsonObject().apply { addProperty("real_emoji_id", 1) })

        // The You page's latest activities: tapping the reactions of mine opens their list.
        val main = startMainOnTab(R.id.activity_fragment)
        val pager = main.active.requireView().findViewById<ViewPager2>(R.id.pager)
        var reactions: View? = null
        waitFor(message = "reactions of my activity") {
            reactions = pager.shownViews<Button>().firstOrNull { it.id == R.id.reactionsText }
            reactions != null
        }
        reactions!!.performClick()
        var next: Intent? = null
        waitFor(message = "reactions screen") { shadowOf(main).nextStartedActivity?.also { next = it } != null }
        assertEquals(ReactionsActivity::class.java.name, next!!.component!!.className)

        val activity = Robolectric.buildActivity(ReactionsActivity::class.java, next).setup().get()
        waitForText("Rex Reactor") { activity.findViewById(R.id.content_view) }

        // On my own activity any reaction may go: a swipe to the left deletes it, and with none left the screen closes.
        swipeLeft(activity.findViewById<RecyclerView>(R.id.fragmentList).getChildAt(0))
        waitFor(message = "reaction gone on the backend") {
            synchronized(TestHosts.backend.state) { TestHosts.backend.state.table("reactions").none { it.asJsonObject.get("activity_id").asInt == mine } }
        }
        waitFor(message = "reactions screen closed") { activity.isFinishing }
    }

    /** A finger drawn leftwards across most of [row], through its RecyclerView, as ItemTouchHelper reads a swipe. */
    private fun swipeLeft(row: View) {
        val list = row.parent as RecyclerView
        val y = row.top + row.height / 2f
        val start = list.width * 0.9f
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, x: Float, at: Long) = MotionEvent.obtain(down, at, action, x, y, 0).also { list.dispatchTouchEvent(it) }.recycle()
        send(MotionEvent.ACTION_DOWN, start, down)
        for (step in 1..10) send(MotionEvent.ACTION_MOVE, start - step * list.width * 0.08f, down + step * 16L)
        send(MotionEvent.ACTION_UP, start - list.width * 0.8f, down + 176L)
        // The row's swipe-out animation, whose end reports the swipe.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }
}
