package co.solrodor.android.emoji

import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import co.solrodor.android.R
import co.solrodor.android.hr.startWorkoutOnPairedMirror
import co.solrodor.android.testing.TestHosts
import co.solrodor.android.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An emoji reaction sent from the workout screen reaches the mirror. */
@RunWith(RobolectricTestRunner::class)
class EmojiReactionTest {

    @Test
    fun reactionFromTheWorkoutScreenReachesTheMirror() {
        val workout = startWorkoutOnPairedMirror()
        val before = TestHosts.mirror.reactionCount
        workout.findViewById<View>(R.id.workoutEmojiIcon).performClick()
        val sheet = { workout.supportFragmentManager.findFragmentByTag("EmojisFragment") as EmojiNoteFragment? }
        val grid = { sheet()?.view?.findViewById<RecyclerView>(R.id.emojis_recycler_view) }
        // The roster of the backend, as the mirror supports backend emoji.
        waitFor(message = "the emoji roster") { (grid()?.childCount ?: 0) == 4 }
        grid()!!.getChildAt(0).performClick()
        val send = sheet()!!.requireView().findViewById<Button>(R.id.send)
        assertEquals(View.VISIBLE, send.visibility)
        send.performClick()
        waitFor(message = "the reaction on the mirror") { TestHosts.mirror.reactionCount == before + 1 }
    }
}
