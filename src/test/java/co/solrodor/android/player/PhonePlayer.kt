package co.solrodor.android.player

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import co.solrodor.android.R
import co.solrodor.android.fragments.MirrorDialogFragment
import co.solrodor.android.preworkout.PreWorkoutActivity
import co.solrodor.android.testing.waitFor
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A class playing on this phone: the player screen, its fragment and view model, and what started it. */
class PhonePlayer(val started: Intent, val activity: WorkoutPlayerActivity) {
    val fragment = activity.supportFragmentManager.findFragmentByTag("WorkoutPlayerFragment") as WorkoutPlayerFragment
    val viewModel = ViewModelProvider(activity, fragment.viewModelFactory)[WorkoutPlayerViewModel::class.java]
    val model: WorkoutPlayerModel = started.getParcelableExtra("workoutVideoModel")!!
}

/**
 * The signed-in user, without a mirror, opens the listing and plays it on this phone (past the in-app content
 * explanation), as the pre-workout screen does; returns once ExoPlayer has the class's stream ready.
 */
fun playOnThisPhone(listingId: Int): PhonePlayer {
    val home = Robolectric.buildActivity(Activity::class.java).setup().get()
    PreWorkoutActivity.launchPreWorkoutListing(home, listingId = listingId, source = "Home")
    val pre = Robolectric.buildActivity(PreWorkoutActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
    val trainer = pre.findViewById<TextView>(R.id.pre_workout_trainer_text)
    val play = pre.findViewById<View>(R.id.startPlayerButton)
    waitFor(message = "play on this phone") { trainer.text.isNotEmpty() && play.isShown && play.isEnabled }
    play.performClick()
    var dialog: MirrorDialogFragment? = null
    waitFor(message = "the in-app content dialog") {
        dialog = pre.supportFragmentManager.findFragmentByTag("InAppContentMode") as? MirrorDialogFragment
        dialog?.view != null
    }
    dialog!!.requireView().findViewById<View>(R.id.pos_button).performClick()
    var started: Intent? = null
    waitFor(message = "the phone player started") { started = shadowOf(pre).nextStartedActivity; started != null }
    assertEquals(WorkoutPlayerActivity::class.java.name, started!!.component!!.className)

    val player = PhonePlayer(started!!, Robolectric.buildActivity(WorkoutPlayerActivity::class.java, started).setup().get())
    val exo = player.activity.findViewById<PlayerView>(R.id.playerView).player!!
    // ExoPlayer loads the class's manifest from the backend replacement; its playback thread runs on
    // Robolectric's clock, which moves only as the test moves it.
    waitFor(message = "the stream ready") {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        exo.playbackState == Player.STATE_READY
    }
    return player
}
