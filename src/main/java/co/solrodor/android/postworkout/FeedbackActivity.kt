/*
 * Shows the post-session survey for a Workout or Training passed in the launching intent, choosing
 * a matching view model and wiring the continue button to it. On continue, the rating bars,
 * difficulty or mood choice and optional review are read into a Feedback and handed to the view
 * model's rate. The result comes back through feedbackResponse, and the observer turns it into a
 * message or, on success, closes the screen. Closing or succeeding opens the share screen only for
 * a complete session, using the start time and source stored on the view model.
 */
package co.solrodor.android.postworkout

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import co.solrodor.android.MirrorActivity
import co.solrodor.android.R
import co.solrodor.android.fitnesssession.FitnessSession
import co.solrodor.android.fitnesssession.models.FitnessState
import co.solrodor.android.model.SessionContentType
import co.solrodor.android.model.Training
import co.solrodor.android.model.Workout
import co.solrodor.android.postworkout.share.ShareActivity
import co.solrodor.android.ui.ImageToggleController
import com.willy.ratingbar.BaseRatingBar
import info.hoang8f.android.segmented.SegmentedGroup
import javax.inject.Inject

class FeedbackActivity : MirrorActivity("Post Workout Survey") {

    /**
     * Injected factory; it must be set before onCreate, which reads it to build the view model.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Assigned only in the Workout and Training branches of onCreate; the observer, submit and
     * share paths all read it.
     */
    private lateinit var viewModel: FeedbackViewModel
    /**
     * Chooses which title and error strings are shown; a Training session is always treated as
     * WORKOUT.
     */
    private lateinit var contentType: SessionContentType
    /**
     * Non-null only for meditation workouts, where it replaces the segmented difficulty control;
     * submitFeedback uses its null-ness to pick the difficulty source.
     */
    private var imageToggle: ImageToggleController? = null

    /**
     * Maps each view state to the info text; only SuccessState leaves the screen.
     */
    private val feedbackObserver = Observer<FeedbackViewState> {
        when (it) {
            is FeedbackViewState.SuccessState -> {
                findViewById<TextView>(R.id.infoView).text = getString(R.string.all_good)
                // finish only schedules the close, so the share launch below still runs from this
                // activity.
                finish()
                startShareActivityIfComplete(it.session)
            }
            is FeedbackViewState.InvalidDifficultyErrorState -> findViewById<TextView>(R.id.infoView).text =
                when (contentType) {
                    // Meditation reuses the difficulty slot for mood, so the message names mood
                    // instead.
                    SessionContentType.MEDITATION -> getString(R.string.invalid_mood)
                    else -> getString(R.string.invalid_difficulty)
                }
            is FeedbackViewState.InvalidWorkoutRatingErrorState -> findViewById<TextView>(R.id.infoView).text =
                when (contentType) {
                    SessionContentType.MEDITATION -> getString(R.string.invalid_session_rating)
                    else -> getString(R.string.invalid_workout_rating)
                }
            is FeedbackViewState.InvalidTrainerRatingErrorState -> findViewById<TextView>(R.id.infoView).text =
                getString(R.string.invalid_trainer_rating)
            is FeedbackViewState.ErrorState -> findViewById<TextView>(R.id.infoView).text = it.error
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feedback)
        // Preselects the just-right option so the difficulty group starts with a selection and
        // getDifficulty does not fall back to 0.
        setInitialRating()
        // Nullable: if the extra is missing or is neither type, neither branch runs and only the
        // close button is wired.
        val session = intent.getParcelableExtra<FitnessSession?>(SESSION)
        if (session is Workout) {
            contentType = session.template.sessionContentType
            findViewById<TextView>(R.id.trainerRatingView).text =
                getString(R.string.trainer_rating, session.trainer.name)

            viewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(WorkoutFeedbackViewModel::class.java)
            viewModel.feedbackResponse.observe(this, feedbackObserver)
            viewModel.fitnessSession = session
            // A missing start time reads as 0L, because launch only adds it when non-null.
            viewModel.sessionStartTime = intent.getLongExtra(START_TIME, 0L)
            // Same literal key as in launch; a missing source stays null.
            viewModel.workoutSource = intent.getStringExtra("workoutSource")

            findViewById<Button>(R.id.continueButton).setOnClickListener {
                submitWorkoutFeedback(session)
            }

            // For meditation the difficulty control is hidden and three mood images take its
            // place, with moodHappy starting activated.
            if (contentType == SessionContentType.MEDITATION) {
                findViewById<TextView>(R.id.difficultyTitle).setText(R.string.mood)
                findViewById<TextView>(R.id.ratingTitle).setText(R.string.session_rating)
                findViewById<SegmentedGroup>(R.id.difficultyGroup).visibility = View.INVISIBLE

                findViewById<Group>(R.id.moodImages).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.moodHappy).isActivated = true

                val moodImages = arrayOf<View>(
                    findViewById<ImageView>(R.id.moodSad),
                    findViewById<ImageView>(R.id.moodMedium),
                    findViewById<ImageView>(R.id.moodHappy)
                )
                // The array order matters: submitFeedback adds one to the selected index, so if
                // the controller reports array positions, sad, medium and happy give 1, 2 and 3.
                imageToggle = ImageToggleController(*moodImages)
            }
        } else if (session is Training) {
            // Training has no content type of its own here, so it takes the workout strings.
            contentType = SessionContentType.WORKOUT
            findViewById<TextView>(R.id.trainerRatingView).text =
                getString(R.string.trainer_rating, session.trainer.name)
            viewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(TrainingFeedbackViewModel::class.java)
            viewModel.feedbackResponse.observe(this, feedbackObserver)
            viewModel.fitnessSession = session
            viewModel.sessionStartTime = intent.getLongExtra(START_TIME, 0L)
            viewModel.workoutSource = intent.getStringExtra("workoutSource")
            findViewById<Button>(R.id.continueButton).setOnClickListener {
                submitTrainingFeedback(session)
            }
        }

        // Closing skips submitting feedback but still offers sharing for a complete session.
        findViewById<ImageButton>(R.id.closeBtn).setOnClickListener {
            session?.let { this.startShareActivityIfComplete(it) }
            finish()
        }
    }

    /**
     * Reads sessionStartTime and workoutSource from the view model, so it must run after onCreate
     * has set them.
     */
    private fun startShareActivityIfComplete(session: FitnessSession) {
        if (session.isComplete) {
            ShareActivity.launch(
                this,
                session,
                FitnessState(viewModel.sessionStartTime, viewModel.workoutSource)
            )
        }
    }

    /**
     * A training is identified by its id and a workout by its uuid; both end up as
     * Feedback.workoutId.
     */
    private fun submitTrainingFeedback(training: Training) {
        submitFeedback(training, training.id)
    }

    private fun submitWorkoutFeedback(workout: Workout) {
        submitFeedback(workout, workout.uuid)
    }

    private fun submitFeedback(workout: FitnessSession, workoutId: String) {
        // Ratings are floats truncated toward zero, so 3.5 stars becomes 3.
        val trainerRating = findViewById<BaseRatingBar>(R.id.trainerRatingBar).rating.toInt()
        val rating = findViewById<BaseRatingBar>(R.id.workoutRatingBar).rating.toInt()
        // The mood index is zero-based and shifted by one; with no image toggle, the segmented
        // group decides.
        val difficulty = imageToggle?.getSelectedImageIndex()?.plus(1) ?: getDifficulty()
        val review = findViewById<EditText>(R.id.reviewText)
            .let {
                // An empty field gives null, while whitespace-only text is kept as typed.
                if (it.text.isNotEmpty()) it.text.toString() else null
            }
        val feedback =
            Feedback(workout, workoutId, trainerRating, rating, difficulty, review)
        // Validation and the resulting view state are left to the view model; the observer shows
        // the outcome.
        viewModel.rate(feedback)
    }

    /**
     * Returns 0 when nothing is checked (checkedRadioButtonId is -1); otherwise the button's
     * position among the group's children plus one, so the second child gives 2.
     */
    private fun getDifficulty(): Int {
        var difficulty = 0
        val selectedId = findViewById<SegmentedGroup>(R.id.difficultyGroup).checkedRadioButtonId
        if (selectedId != -1) {
            val view =
                findViewById<SegmentedGroup>(R.id.difficultyGroup).findViewById<RadioButton>(
                    selectedId
                )
            difficulty = findViewById<SegmentedGroup>(R.id.difficultyGroup).indexOfChild(view) + 1
        }
        return difficulty
    }

    private fun setInitialRating() {
        findViewById<SegmentedGroup>(R.id.difficultyGroup).check(R.id.justRightButton)
    }

    companion object {
        /**
         * Intent extra keys; launch and onCreate must agree on them.
         */
        private const val SESSION = "SESSION"
        private const val START_TIME = "WORKOUT STARTED"

        /**
         * Optional arguments are written only when non-null, so onCreate's defaults apply
         * otherwise.
         */
        fun launch(
            context: Context,
            session: FitnessSession,
            workoutSource: String? = null,
            sessionStartTime: Long? = null
        ) {
            val intent = Intent(context, FeedbackActivity::class.java)
                .putExtra(SESSION, session)
                .apply {
                    workoutSource?.let { putExtra("workoutSource", it) }
                    sessionStartTime?.let { putExtra(START_TIME, it) }
                }

            context.startActivity(intent)
        }
    }
}
