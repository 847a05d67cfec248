package co.solrodor.android.training

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import co.solrodor.android.R
import co.solrodor.android.preworkout.backendCall
import co.solrodor.android.testing.TestHosts
import co.solrodor.android.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Instant
import java.time.temporal.ChronoUnit

@RunWith(RobolectricTestRunner::class)
class TrainingRosterTest {

    @Test
    fun upcomingTrainingsAreListedAndBookingOpensTheSchedulingLink() {
        val email = TestHosts.signIn()
        val startsAt = Instant.now().plus(2, ChronoUnit.DAYS).truncatedTo(ChronoUnit.MINUTES)
        backendCall(email, "POST", "v2/training/create/",
            """{"datetime":"$startsAt","appointmentTypeID":701,"calendarID":502,"duration":30,"fields":[]}""")
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        TrainingRosterActivity.launch(home)
        val roster = Robolectric.buildActivity(TrainingRosterActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()

        val list = roster.findViewById<RecyclerView>(R.id.trainingSessions)
        // One upcoming training, then the "book a session" row.
        waitFor(message = "roster") { list.adapter?.itemCount == 2 }
        list.scrollToPosition(1)
        waitFor(message = "book row") { list.findViewHolderForAdapterPosition(1) != null }
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.view.View>(R.id.book_session).performClick()
        val opened = shadowOf(roster).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        val link = synchronized(TestHosts.backend.state) {
            TestHosts.backend.state.catalogue.getAsJsonObject("acuity").get("scheduling_link").asString
        }
        assertEquals(link, opened.data.toString())
    }
}
