package co.solrodor.android.filters

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import co.solrodor.android.MirrorApp
import co.solrodor.android.R
import co.solrodor.android.model.Genre
import co.solrodor.android.ondemand.OnDemandActivity
import co.solrodor.android.ondemand.OnDemandScenario
import co.solrodor.android.survey.settleUntil
import co.solrodor.android.survey.tapRow
import co.solrodor.android.testing.TestHosts
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WorkoutFiltersTest {

    @Test
    fun theBookmarkedSwitchQueriesOnlyBookmarkedListingsOfTheGenre() {
        TestHosts.signIn()
        val strength = Genre(uuid = "ge-1", id = 1, name = "Strength", image = null)
        val intent = Intent(MirrorApp.instance(), OnDemandActivity::class.java)
            .putExtra("SCENARIO", OnDemandScenario.Genres(strength) as android.os.Parcelable)
        val activity = Robolectric.buildActivity(OnDemandActivity::class.java, intent).setup().get()
        val listings = activity.findViewById<RecyclerView>(R.id.listView)
        settleUntil("the genre's listing") { (listings.adapter?.itemCount ?: 0) == 1 }

        var filters: FiltersFragment? = null
        settleUntil("filters open") {
            if (filters == null) activity.findViewById<View>(R.id.filterButton).performClick()
            filters = activity.supportFragmentManager.fragments.filterIsInstance<FiltersFragment>().firstOrNull()
            filters?.view?.findViewById<View>(R.id.showResultsButton)?.isEnabled == true
        }
        val sheet = filters!!.requireView()
        val rows = sheet.findViewById<RecyclerView>(R.id.recyclerView)
        rows.tapRow(0)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.bookmarkButton).performClick()
        sheet.findViewById<View>(R.id.showResultsButton).performClick()

        // Nothing of this genre is bookmarked: the query answers no listing.
        settleUntil("no bookmarked listing") { activity.findViewById<View>(R.id.empty_state).visibility == View.VISIBLE }
        assertEquals(0, listings.adapter!!.itemCount)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.filterCountTextView).visibility)
    }
}
