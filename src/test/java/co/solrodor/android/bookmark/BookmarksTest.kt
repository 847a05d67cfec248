package co.solrodor.android.bookmark

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import co.solrodor.android.MirrorApp
import co.solrodor.android.R
import co.solrodor.android.model.Genre
import co.solrodor.android.ondemand.OnDemandActivity
import co.solrodor.android.ondemand.OnDemandScenario
import co.solrodor.android.survey.settleUntil
import co.solrodor.android.testing.TestHosts
import co.solrodor.android.testing.waitFor
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BookmarksTest {

    private fun bookmarkedListingIds(email: String): List<Int> = synchronized(TestHosts.backend.state) {
        val id = TestHosts.backend.state.userByEmail(email)!!.get("id").asInt
        TestHosts.backend.state.table("bookmarks").map { it.asJsonObject }
            .filter { it.get("owner_id").asInt == id }.map { it.get("listing_id").asInt }
    }

    @Test
    fun theListShowsTheBackendsBookmarksAndUnbookmarkingACardReachesTheBackend() {
        val email = TestHosts.signIn()
        synchronized(TestHosts.backend.state) {
            val owner = TestHosts.backend.state.userByEmail(email)!!.get("id").asInt
            for (listing in listOf(201, 202)) TestHosts.backend.state.table("bookmarks").add(JsonObject().apply {
                addProperty("id", TestHosts.backend.state.nextId())
                addProperty("owner_id", owner)
                addProperty("listing_id", listing)
            })
        }
        val controller = Robolectric.buildActivity(BookmarkActivity::class.java, BookmarkActivity.buildIntent(MirrorApp.instance())).setup()
        val activity = controller.get()
        val items = activity.findViewById<RecyclerView>(R.id.items)
        settleUntil("two bookmarked cards") {
            items.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            items.layout(0, 0, 1080, 4000)
            items.childCount == 2
        }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.refreshLayout).visibility)

        items.getChildAt(0).findViewById<View>(R.id.bookmark).performClick()
        settleUntil("bookmark removed on the backend") { bookmarkedListingIds(email).size == 1 }
        // Coming back to the screen loads the list again from the repository's updated cache.
        controller.pause().resume()
        settleUntil("card removed from the list") { items.adapter!!.itemCount == 1 }
    }

    @Test
    fun bookmarkingAClassCardReachesTheBackendAndTheBookmarksScreenShowsIt() {
        val email = TestHosts.signIn()
        // The bookmarks screen first shows the backend's (empty) list, so the repository's first load has landed.
        val bookmarks = Robolectric.buildActivity(BookmarkActivity::class.java, BookmarkActivity.buildIntent(MirrorApp.instance())).setup()
        settleUntil("empty bookmarks shown") { bookmarks.get().findViewById<View>(R.id.refreshLayout).visibility == View.VISIBLE }
        bookmarks.pause()
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        OnDemandActivity.launchOnDemand(home, OnDemandScenario.Genres(Genre(uuid = "ge-2", id = 2, name = "Yoga", image = null)))
        val onDemand = Robolectric.buildActivity(OnDemandActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val list = onDemand.findViewById<RecyclerView>(R.id.listView)
        waitFor(message = "yoga class card") { list.findViewHolderForAdapterPosition(0) != null }

        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.bookmark).performClick()
        settleUntil("bookmark stored on the backend") { bookmarkedListingIds(email).size == 1 }
        // Back on the bookmarks screen, the new bookmark is listed (the repository caches it once the backend's answer
        // has reached the app, a moment after the backend stored it, so the screen is left and entered until then).
        settleUntil("the bookmarked card listed") {
            bookmarks.resume()
            (bookmarks.get().findViewById<RecyclerView>(R.id.items).adapter?.itemCount == 1).also { if (!it) bookmarks.pause() }
        }
    }
}
