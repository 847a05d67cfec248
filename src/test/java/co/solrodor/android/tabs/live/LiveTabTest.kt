package co.solrodor.android.tabs.live

import android.view.View
import co.solrodor.android.R
import co.solrodor.android.tabs.startMainOnTab
import co.solrodor.android.tabs.waitForText
import co.solrodor.android.testing.TestHosts
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate
import java.time.ZoneOffset

@RunWith(RobolectricTestRunner::class)
class LiveTabTest {

    @Test
    fun fourteenDayTabsListTheLiveClassesOfTheChosenDay() {
        val tomorrow = LocalDate.now(ZoneOffset.UTC).plusDays(1)
        val id = TestHosts.backend.state.nextId()
        val startsAt = "${tomorrow}T18:00:00+00:00"
        synchronized(TestHosts.backend.state) {
            TestHosts.backend.state.catalogue("listings").add(JsonParser.parseString(
                """{"id": $id, "uuid": "li-$id", "template_id": 102, "type": "live", "sort_date": "$startsAt", "featured": false,
                   "broadcast": {"uuid": "br-$id", "is_bookmarked": false, "starts_at": "$startsAt", "ends_at": "${tomorrow}T18:30:00+00:00",
                   "video_url": null, "preroll": null}}"""
            ) as JsonObject)
        }
        TestHosts.signIn()
        val activity = startMainOnTab(R.id.live_fragment)
        val live = activity.active.requireView()
        val tabs = live.findViewById<TabLayout>(R.id.tabs)
        assertEquals(14, tabs.tabCount)

        tabs.getTabAt(1)!!.select()
        // Template 102's trainer on tomorrow's card.
        waitForText("Sam Okafor") { live.findViewById<View>(R.id.pager) }
    }
}
