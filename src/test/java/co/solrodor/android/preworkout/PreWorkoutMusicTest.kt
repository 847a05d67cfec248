package co.solrodor.android.preworkout

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.solrodor.android.R
import co.solrodor.android.fitnesssession.modals.audio.MirrorPlayListFragment
import co.solrodor.android.preworkout.list.PreWorkoutAdapter
import co.solrodor.android.preworkout.list.PreWorkoutAdapterData
import com.solrodor.proto.MusicType
import co.solrodor.android.tabs.waitForFragment
import co.solrodor.android.testing.TestHosts
import co.solrodor.android.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The music station picker of the pre-workout controls sheet: the station picked plays on the mirror. */
@RunWith(RobolectricTestRunner::class)
class PreWorkoutMusicTest {

    @Test
    fun aFeedFmStationPickedBeforeTheWorkoutIsSentToTheMirror() {
        signInWithPairedMirror()
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        PreWorkoutActivity.launchPreWorkoutListing(home, listingId = 201, source = "Home")
        val pre = Robolectric.buildActivity(PreWorkoutActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        waitFor(message = "pre-workout content") { pre.findViewById<TextView>(R.id.pre_workout_trainer_text).text.isNotEmpty() }

        // The controls row below the header opens the controls sheet, whose music row opens the station picker.
        val list = pre.findViewById<RecyclerView>(R.id.pre_workout_mainList)
        val controlsRow = (list.adapter as PreWorkoutAdapter).preWorkoutDataList.indexOfFirst { it is PreWorkoutAdapterData.PreWorkoutActionsBottom }
        list.scrollToPosition(controlsRow)
        waitFor(message = "the controls row") { list.findViewHolderForAdapterPosition(controlsRow) != null }
        list.findViewHolderForAdapterPosition(controlsRow)!!.itemView.findViewById<View>(R.id.workoutControls).performClick()
        val controls = waitForFragment<PreWorkoutSettingsFragment>(pre)
        controls.requireView().findViewById<View>(R.id.nowPlayingRow).performClick()

        // The mirror's own music tab lists the Feed.fm stations of the app's client.
        val stations = waitForFragment<MirrorPlayListFragment>(pre).requireView().findViewById<RecyclerView>(R.id.music_list_layout)
        fun row(name: String) = (0 until stations.childCount).map { stations.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.station_name).text.toString() == name }
        waitFor(message = "the Feed.fm stations") { row("Hip Hop Workout") != null }
        row("Hip Hop Workout")!!.performClick()

        waitFor(message = "the station on the mirror") { TestHosts.mirror.preferences?.music?.station == "Hip Hop Workout" }
        assertEquals(MusicType.FEED_FM, TestHosts.mirror.preferences!!.music!!.type)
    }
}
