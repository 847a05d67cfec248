package co.solrodor.android.tabs.activities.reactions

import android.content.Intent
import android.view.View
import android.widget.Button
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
// A phone-sized screen: the reactions list sits below the activity card.
@Config(qualifiers = "w411dp-h891dp")
class ReactionsTest {

    @Test
    fun aFriendsReactionToMyActivityIsListed() {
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
    }
}
