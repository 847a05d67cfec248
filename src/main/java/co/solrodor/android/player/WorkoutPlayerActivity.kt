/*
 * Hosts the workout player screen. The companion starter packs the model and an optional source
 * string into an intent, and onCreate reads the model back and attaches WorkoutPlayerFragment to
 * the container. The activity finishes at once when no model arrives.
 */
package co.solrodor.android.player

import android.content.Context
import android.content.Intent
import android.os.Bundle
import co.solrodor.android.MirrorActivity
import co.solrodor.android.R
import timber.log.Timber

class WorkoutPlayerActivity : MirrorActivity("Mirror Digital Player") {
    companion object {

        fun startActivity(context: Context, model: WorkoutPlayerModel, workoutSource: String? = null) {
            val intent = Intent(context, WorkoutPlayerActivity::class.java)
            // Read back by WorkoutPlayerFragment as the source for analytics and the summary.
            intent.putExtra("IN_APP_CONTENT", workoutSource)
            // This key must match the one read in onCreate, or the activity will receive a null
            // model and close.
            intent.putExtra("workoutVideoModel", model)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.framelayout)
        // After recreation the fragment manager restores the existing fragment, so this check
        // keeps a second player from being added on top of it.
        if (supportFragmentManager.findFragmentById(androidx.navigation.ui.R.id.container) == null) {
            val workout = intent.getParcelableExtra("workoutVideoModel") as WorkoutPlayerModel?
            if (workout != null) {
                supportFragmentManager.beginTransaction().add(
                    androidx.navigation.ui.R.id.container,
                    WorkoutPlayerFragment.newInstance(workout),
                    "WorkoutPlayerFragment"
                ).commit()
            } else {
                // With no model to play, the error is logged and the activity closes rather than
                // showing an empty screen.
                Timber.e(NullPointerException("received null model"))
                finish()
            }
        }
    }
}
