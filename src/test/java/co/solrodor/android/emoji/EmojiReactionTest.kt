package co.solrodor.android.emoji

import android.os.Looper
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import co.solrodor.android.MirrorApp
import co.solrodor.android.R
import co.solrodor.android.hr.startWorkoutOnPairedMirror
import co.solrodor.android.player.WorkoutPlayerFragment
import co.solrodor.android.player.playOnThisPhone
import co.solrodor.android.pubnub.WorkoutEventDispatcher
import co.solrodor.android.shared.ActivityView
import co.solrodor.android.tabs.friendWithFinishedWorkout
import co.solrodor.android.tabs.shownTexts
import co.solrodor.android.tabs.shownViews
import co.solrodor.android.tabs.startMainOnTab
import co.solrodor.android.tabs.waitForFragment
import co.solrodor.android.testing.TestHosts
import co.solrodor.android.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Emoji reactions: from the workout screen to the mirror, from the phone's player to PubNub, and on a friend's activity. */
@RunWith(RobolectricTestRunner::class)
class EmojiReactionTest {

    /** The sheet's roster of the backend (four emoji); picks the first. */
    private fun pickFirstEmoji(sheet: () -> AbstractEmojiFragment<*>?) {
        val grid = { sheet()?.view?.findViewById<RecyclerView>(R.id.emojis_recycler_view) }
        waitFor(message = "the emoji roster") { (grid()?.childCount ?: 0) == 4 }
        grid()!!.getChildAt(0).performClick()
    }

    @Test
    fun reactionFromTheWorkoutScreenReachesTheMirror() {
        val workout = startWorkoutOnPairedMirror()
        val before = TestHosts.mirror.reactionCount
        workout.findViewById<View>(R.id.workoutEmojiIcon).performClick()
        val sheet = { workout.supportFragmentManager.findFragmentByTag("EmojisFragment") as EmojiNoteFragment? }
        // The roster of the backend, as the mirror supports backend emoji.
        pickFirstEmoji(sheet)
        val send = sheet()!!.requireView().findViewById<Button>(R.id.send)
        assertEquals(View.VISIBLE, send.visibility)
        send.performClick()
        waitFor(message = "the reaction on the mirror") { TestHosts.mirror.reactionCount == before + 1 }
    }

    @Test
    fun reactionInThePhonesPlayerIsSeenByAnotherViewerOfTheWorkout() {
        TestHosts.signIn()
        // A class played on this phone, as the pre-workout screen starts it.
        val phone = playOnThisPhone(listingId = 201)
        val (player, fragment, viewModel) = Triple(phone.activity, phone.fragment, phone.viewModel)
        val channel = phone.model.pubnubChannel!!
        waitFor(message = "the class playing") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            viewModel.currentPosition > 0
        }

        player.findViewById<View>(R.id.emoji).performClick()
        val sheet = { fragment.childFragmentManager.fragments.firstOrNull { it is EmojisFragment } as EmojisFragment? }
        pickFirstEmoji(sheet)
        val sentAt = viewModel.currentPosition
        waitFor(message = "the sheet closed") { sheet() == null }

        // Another viewer of the same workout gets it from the channel's history at the position it was sent.
        val app = MirrorApp.instance()
        val viewer = WorkoutEventDispatcher(app.configRepository, emojiRepositoryOf(fragment), app.analyticsManager)
        try {
            viewer.registerForNotifications(channel, isLive = false)
            var shown: EmojiDef? = null
            waitFor(message = "the emoji seen by another viewer") { shown = viewer.consumeEmojiAt(sentAt + 1_000); shown != null }
            assertEquals("Fire", shown!!.name)
        } finally {
            viewer.unregister()
        }
    }

    private fun emojiRepositoryOf(fragment: WorkoutPlayerFragment) = EmojiRosterViewModel::class.java.getDeclaredField("emojiRepository")
        .apply { isAccessible = true }.get(fragment.viewModelFactory.create(EmojiRosterViewModel::class.java)) as EmojiRepository

    @Test
    fun reactionToAFriendsActivityIsSavedOnTheBackend() {
        TestHosts.signIn()
        friendWithFinishedWorkout("Fran Friend")
        val friendsActivity = synchronized(TestHosts.backend.state) { TestHosts.backend.state.table("activities").last().asJsonObject.get("id").asInt }
        val main = startMainOnTab(R.id.activity_fragment)
        val pager = main.active.requireView().findViewById<ViewPager2>(R.id.pager)
        pager.setCurrentItem(1, false)
        var card: ActivityView? = null
        waitFor(message = "the friend's activity") {
            pager.findViewById<RecyclerView>(R.id.friendsRecycler)?.run { adapter?.let { scrollToPosition(it.itemCount - 1) } }
            card = pager.shownViews<ActivityView>().firstOrNull { c -> c.shownTexts().any { it.contains("Fran Friend") } }
            card != null
        }

        card!!.findViewById<View>(R.id.emojiBtn).performClick()
        val sheet = waitForFragment<SelectReactionFragment>(main)
        pickFirstEmoji { sheet }
        sheet.requireView().findViewById<Button>(R.id.send).performClick()
        val me = MirrorApp.instance().userRepository.user!!.id
        waitFor(message = "the reaction on the backend") {
            synchronized(TestHosts.backend.state) {
                TestHosts.backend.state.table("reactions").map { it.asJsonObject }
                    .any { it.get("activity_id").asInt == friendsActivity && it.get("owner_id").asInt == me && it.get("emoji_id").asInt == 1 }
            }
        }
    }
}
