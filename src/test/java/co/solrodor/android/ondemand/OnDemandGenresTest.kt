package co.solrodor.android.ondemand

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.solrodor.android.R
import co.solrodor.android.model.Genre
import co.solrodor.android.testing.TestHosts
import co.solrodor.android.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OnDemandGenresTest {

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aGenreOpensItsOnDemandClassesAndAnotherTabSwitchesThem() {
        TestHosts.signIn()
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        OnDemandActivity.launchOnDemand(home, OnDemandScenario.Genres(Genre(uuid = "ge-2", id = 2, name = "Yoga", image = null)))
        val screen = Robolectric.buildActivity(OnDemandActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.listView)

        waitFor(message = "yoga classes") { list.findViewHolderForAdapterPosition(0) != null }
        assertEquals(1, list.adapter!!.itemCount)
        // A card shows its channel and a subtitle with the trainer (Morning Flow: Yoga, Sam Okafor).
        val row = texts(list.findViewHolderForAdapterPosition(0)!!.itemView)
        assertTrue("row: $row", row.contains("Yoga") && row.any { "Sam Okafor" in it })

        // The genre tabs come from the backend; tapping Cardio shows its on-demand class only.
        val tabs = screen.findViewById<RecyclerView>(R.id.genreTabs)
        waitFor(message = "genre tabs") { (0 until tabs.childCount).any { "Cardio" in texts(tabs.getChildAt(it)) } }
        (0 until tabs.childCount).map { tabs.getChildAt(it) }.first { "Cardio" in texts(it) }.performClick()
        waitFor(message = "cardio classes") {
            list.findViewHolderForAdapterPosition(0)?.let { "Cardio" in texts(it.itemView) && texts(it.itemView).any { t -> "Jordan Vale" in t } } == true
        }
        assertEquals(1, list.adapter!!.itemCount)
    }
}
