package co.solrodor.android.tabs.live

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.solrodor.android.MainActivity
import co.solrodor.android.R
import co.solrodor.android.preworkout.PreWorkoutActivity
import co.solrodor.android.tabs.shownViews
import co.solrodor.android.tabs.startMainOnTab
import co.solrodor.android.tabs.waitForText
import co.solrodor.android.testing.TestHosts
import co.solrodor.android.testing.waitFor
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class LiveTabTest {

    /** Adds a live class of template 102 (Sam Okafor's) to the catalogue, from [start] for [minutes]. */
    private fun liveClass(start: OffsetDateTime, minutes: Long) {
        val at = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx")
        val id = TestHosts.backend.state.nextId()
        synchronized(TestHosts.backend.state) {
            TestHosts.backend.state.catalogue("listings").add(JsonParser.parseString(
                """{"id": $id, "uuid": "li-$id", "template_id": 102, "type": "live", "sort_date": "${at.format(start)}", "featured": false,
                   "broadcast": {"uuid": "br-$id", "is_bookmarked": false, "starts_at": "${at.format(start)}", "ends_at": "${at.format(start.plusMinutes(minutes))}",
                   "video_url": null, "preroll": null}}"""
            ) as JsonObject)
        }
    }

    @Test
    fun fourteenDayTabsListTheLiveClassesOfTheChosenDay() {
        liveClass(OffsetDateTime.of(LocalDate.now(ZoneOffset.UTC).plusDays(1).atTime(18, 0), ZoneOffset.UTC), 30)
        TestHosts.signIn()
        val activity = startMainOnTab(R.id.live_fragment)
        val live = activity.active.requireView()
        val tabs = live.findViewById<TabLayout>(R.id.tabs)
        assertEquals(14, tabs.tabCount)

        tabs.getTabAt(1)!!.select()
        // Template 102's trainer on tomorrow's card.
        waitForText("Sam Okafor") { live.findViewById<View>(R.id.pager) }
    }

    /** Opens the pre-workout screen of the live class starting at [start] from its card on the Live tab. */
    private fun openFromLiveTab(start: OffsetDateTime): PreWorkoutActivity {
        TestHosts.signIn()
        val main = startMainOnTab(R.id.live_fragment)
        liveCard(main, start).performClick()
        return Robolectric.buildActivity(PreWorkoutActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    /** The card, on the Live tab of [main], of the live class starting at [start]. */
    private fun liveCard(main: MainActivity, start: OffsetDateTime): View {
        val live = main.active.requireView()
        live.findViewById<TabLayout>(R.id.tabs).getTabAt(ChronoUnit.DAYS.between(LocalDate.now(), start.toLocalDate()).toInt())!!.select()
        // The card shows the class's start time.
        val time = SimpleDateFormat("h:mm a", Locale.US).format(Date(start.toInstant().toEpochMilli()))
        var card: View? = null
        waitFor(message = "the class's card") {
            card = live.findViewById<View>(R.id.pager).shownViews<RecyclerView>().flatMap { list -> (0 until list.childCount).map { list.getChildAt(it) } }
                .firstOrNull { it.findViewById<TextView>(R.id.timer_text)?.text?.toString() == time }
            card != null
        }
        return card!!
    }

    @Test
    fun aLiveClassAheadIsScheduledWithItsCalendarButtonAndOneOnIsInProgress() {
        val ahead = OffsetDateTime.now().plusDays(3).truncatedTo(ChronoUnit.MINUTES)
        liveClass(ahead, 30)
        val pre = openFromLiveTab(ahead)
        val status = pre.findViewById<TextView>(R.id.info_label)
        waitFor(message = "the scheduled start") { status.text.startsWith("Scheduled for") }
        // It stays scheduled: the class's channel connects only once its broadcast starts.
        val end = System.currentTimeMillis() + 3_000
        while (System.currentTimeMillis() < end) waitFor { Thread.sleep(50); true }
        assertTrue(status.text.toString(), status.text.startsWith("Scheduled for"))
        val calendar = pre.findViewById<View>(R.id.calendarButton)
        assertTrue(calendar.isShown)
        calendar.performClick()
        assertEquals(pre.getString(R.string.calendar_not_supported), ShadowToast.getTextOfLatestToast())

        // A class that began five minutes ago (or at midnight) is on.
        val on = maxOf(OffsetDateTime.now().minusMinutes(5), OffsetDateTime.now().truncatedTo(ChronoUnit.DAYS)).truncatedTo(ChronoUnit.SECONDS)
        liveClass(on, 30)
        val inProgress = openFromLiveTab(on).findViewById<TextView>(R.id.info_label)
        waitFor(message = "class in progress") { inProgress.text.toString() == pre.getString(R.string.class_in_progress) }
    }

    @Test
    fun aClassBookmarkedOnItsPreWorkoutScreenShowsBookmarkedOnItsLiveCard() {
        val ahead = OffsetDateTime.now().plusDays(3).truncatedTo(ChronoUnit.MINUTES)
        liveClass(ahead, 30)
        TestHosts.signIn()
        val main = startMainOnTab(R.id.live_fragment)
        val card = liveCard(main, ahead)
        assertFalse(card.findViewById<View>(R.id.bookmark).isActivated)
        card.performClick()
        val pre = Robolectric.buildActivity(PreWorkoutActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val bookmark = pre.findViewById<View>(R.id.pre_workout_bookmark)
        waitFor(message = "the bookmark button") { bookmark.isShown }
        bookmark.performClick()
        waitFor(message = "the card bookmarked") { liveCard(main, ahead).findViewById<View>(R.id.bookmark).isActivated }
    }
}
