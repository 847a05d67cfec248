/*
 * Hosts the post-workout survey screen. startActivity packs a workout and tracking state into the
 * intent, and onCreate reads them back and adds PostWorkoutFragment to the container. If either
 * extra is missing, the error is logged and the activity closes without showing anything.
 */
package co.solrodor.android.postworkout

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import co.solrodor.android.MirrorActivity
import co.solrodor.android.R
import co.solrodor.android.fitnesssession.models.FitnessState
import co.solrodor.android.model.Workout

import javax.inject.Inject

import timber.log.Timber

class PostWorkoutActivity : MirrorActivity("Digital Post Workout Survey") {

    @field:[Inject]
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.framelayout)

        // On recreation the fragment manager restores the existing fragment, so a new one is added
        // only on first creation, which avoids a duplicate.
        if (supportFragmentManager.findFragmentById(R.id.container) == null) {
            val workout = intent.getParcelableExtra<Workout>(WORKOUT_KEY)
            val trackingInfo = intent.getParcelableExtra<FitnessState>(TRACKING_KEY)
            when {
                workout !== null && trackingInfo !== null -> supportFragmentManager
                    .beginTransaction()
                    .add(
                        R.id.container,
                        PostWorkoutFragment.newInstance(workout, trackingInfo),
                        "PostWorkoutFragment"
                    )
                    .commit()
                // The first branch already handles the case where both are present, so here at
                // least one is null. If both are null, only the workout error is logged.
                workout == null -> {
                    Timber.e(NullPointerException("received null workout"))
                    finish()
                }
                trackingInfo == null -> {
                    Timber.e(NullPointerException("received null trackingInfo"))
                    finish()
                }
            }
        }
    }

    companion object {
        private const val WORKOUT_KEY = "workout"
        private const val TRACKING_KEY = "tracking"

        /**
         * Builds the intent with the same private keys that onCreate reads back.
         */
        fun startActivity(
            context: Context,
            workout: Workout,
            trackingData: FitnessState
        ) {
            val postWorkoutIntent = Intent(context, PostWorkoutActivity::class.java)
                .putExtra(WORKOUT_KEY, workout)
                .putExtra(TRACKING_KEY, trackingData)
            context.startActivity(postWorkoutIntent)
        }
    }
}
