package co.solrodor.android.home.classes

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.solrodor.android.R
import co.solrodor.android.home.classes.collections.CollectionDetailActivity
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
class CollectionDetailTest {

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aCollectionListsItsClassesFromTheBackend() {
        TestHosts.signIn()
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        CollectionDetailActivity.launch(home, GalleryUI(401, "co-401", null, "Quick Sessions", "", "All levels", null, R.color.lightGrey, R.color.lightGrey,
            "Workouts of twenty minutes or less.", workoutCount = 2))
        val screen = Robolectric.buildActivity(CollectionDetailActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.program_detail)

        waitFor(message = "the collection's classes") { list.adapter!!.itemCount == 3 }
        // Cards show channel and trainer: Morning Flow (Yoga, Sam Okafor), then Cardio Intervals (Cardio, Jordan Vale).
        waitFor(message = "first class") { texts(list).contains("Yoga") && texts(list).any { "Sam Okafor" in it } }
        list.scrollToPosition(2)
        waitFor(message = "second class") { texts(list).contains("Cardio") && texts(list).any { "Jordan Vale" in it } }
        list.scrollToPosition(0)
        waitFor(message = "header") { texts(list).contains("Workouts of twenty minutes or less.") }
    }
}
