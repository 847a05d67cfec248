/*
 * Shows the detail screen for one workout or training and lets the user share or delete it.
 * onCreate picks a workout or training view model from the intent extras, observes its view states
 * and delete events, and asks it to fetch the item. Each Success state then rebuilds the
 * RecyclerView rows through ProgressDetailAdapter. Expand/collapse toggles from the adapter are
 * written back to the view model's isSectionExpanded, so the next build can restore them. A
 * confirmed delete goes from ListableDeleteFragment to the view model, and its delete event
 * finishes the screen with RESULT_OK.
 */
package co.solrodor.android.progress

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.solrodor.android.MainActivity
import co.solrodor.android.MirrorActivity
import co.solrodor.android.R
import co.solrodor.android.auth.UserRepository
import co.solrodor.android.fitnesssession.FitnessSession
import co.solrodor.android.fitnesssession.models.FitnessState
import co.solrodor.android.model.SessionId
import co.solrodor.android.model.Training
import co.solrodor.android.model.Workout
import co.solrodor.android.postworkout.share.ShareActivity
import co.solrodor.android.util.EventObserver
import co.solrodor.android.util.StringUtil
import co.solrodor.android.util.ViewUtil
import co.solrodor.android.util.getWorkoutCaloriesDisplay
import co.solrodor.android.util.timberSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_progress_detail.*
import timber.log.Timber
import co.solrodor.android.model.SessionContentType

/**
 * True only for a Workout whose template is meditation content; a Training always gives false. It
 * decides the titles, whether a mood or a difficulty row is shown, and whether exercises are
 * listed.
 */
fun FitnessSession.isSessionContent(): Boolean =
    this is Workout && this.template.sessionContentType == SessionContentType.MEDITATION

class ProgressDetailActivity : MirrorActivity("Progress Detail") {

    private val progressDetailAdapter = ProgressDetailAdapter()
    private lateinit var progressBar: ProgressBar
    private lateinit var progressDetailList: RecyclerView
    /**
     * Holds whichever view model onCreate chose; the delete path casts it back to the concrete
     * type that matches the session.
     */
    private lateinit var progressDetailViewModel: ProgressDetailViewModel<*>
    /**
     * Kept apart from compositeDisposable so the delete-dialog subscription can be disposed on its
     * first confirmation as well as in onDestroy.
     */
    private var deleteDisposable: Disposable? = null
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var userRepository: UserRepository
    private val compositeDisposable = CompositeDisposable()

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_progress_detail)
        progressBar = detailProgressBar

        ViewUtil.setExpandedTouchArea(closeButton, resources.getDimension(R.dimen.expanded_touch_area_default))
        ViewUtil.setExpandedTouchArea(shareView, resources.getDimension(R.dimen.expanded_touch_area_default))

        closeButton.setOnClickListener { finish() }

        progressDetailList = progressDetail
        // The workout ID is checked first. The training ID is used only when no workout ID was
        // passed, and with neither ID the screen shows the error state.
        val fetchWorkoutUuid = intent?.extras?.getParcelable<SessionId.WorkoutId>(WORKOUT_ID)
        val fetchTrainingId = intent?.extras?.getParcelable<SessionId.TrainingId>(TRAINING_ID)
        fetchWorkoutUuid?.let {
            val workoutViewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(ProgressDetailWorkoutViewModel::class.java)
            progressDetailViewModel = workoutViewModel
            workoutViewModel.viewStates.observe(this, viewStateObserver)
            workoutViewModel.deleteEvents.observe(
                this,
                EventObserver {
                    // A completed delete returns RESULT_OK to the screen that launched this one
                    // for result with the WORKOUT_DELETE request code.
                    setResult(RESULT_OK, Intent())
                    finish()
                }
            )
            workoutViewModel.fetchItem(fetchWorkoutUuid)
        } ?: fetchTrainingId?.let {
            val trainingViewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(ProgressDetailTrainingViewModel::class.java)
            progressDetailViewModel = trainingViewModel
            trainingViewModel.viewStates.observe(this, viewStateObserver)
            trainingViewModel.deleteEvents.observe(
                this,
                EventObserver {
                    setResult(RESULT_OK, Intent())
                    finish()
                }
            )
            trainingViewModel.fetchItem(fetchTrainingId)
        } ?: run {
            Timber.e("Missing workout UUID and training ID")
            showError()
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, which relies on onCreate having assigned the view model.
        progressDetailViewModel.sendDashboardRequest()
    }

    /**
     * Declared as a property, so it already exists when onCreate registers it with either view
     * model. Success reveals the list and rebuilds every row; Error calls showError.
     */
    private val viewStateObserver = Observer<ProgressDetailState> {
        when (it) {
            is ProgressDetailState.Success<*> -> {
                progressBar.visibility = View.GONE
                progressDetailList.visibility = View.VISIBLE
                // The unchecked cast lets one observer serve both the workout and the training
                // view models.
                val session = (it as ProgressDetailState.Success<FitnessSession>).item
                setupShareButton(session)

                // The share button is visible only for sessions marked complete.
                shareView.visibility = ViewUtil.getVisibility(session.isComplete)
                findViewById<TextView>(R.id.title).text = buildTitle(session)
                createDetailScreen(it)
            }
            is ProgressDetailState.Error -> showError()
        }
    }

    /**
     * Builds the rows in a fixed order: session card, statistics, rating, then exercises and the
     * delete row. The collapsible rows are kept out of the list. Their insert index is the list
     * size after the rating row, which is 3, so when shown they follow the rating at index 2.
     */
    private fun createDetailScreen(workoutSuccess: ProgressDetailState.Success<FitnessSession>) {
        progressDetailList.layoutManager = LinearLayoutManager(this)
        progressDetailList.adapter = progressDetailAdapter
        val dataList = mutableListOf<ProgressDetailAdapterData>()
        val session = workoutSuccess.item
        dataList.add(ProgressDetailAdapterData.ProgressDetailItem(session))

        dataList.add(getStatisticsData(workoutSuccess))

        dataList.add(getRatingData(workoutSuccess.item))

        // Add collapse items
        val collapseItems = getCollapseItems(workoutSuccess)
        // Must run after the first three rows are added, because the current size becomes the
        // insert index.
        progressDetailAdapter.setCollapseItems(collapseItems, dataList.size)

        // Exercises are listed, under a title row, only for non-meditation sessions that have at
        // least one exercise.
        if (!workoutSuccess.item.isSessionContent() && workoutSuccess.item.exercises.isNotEmpty()) {
            dataList.add(
                ProgressDetailAdapterData.ProgressDetailTitle(
                    getString(R.string.progress_exercises)
                )
            )
            workoutSuccess.item.exercises.forEach {
                dataList.add(
                    ProgressDetailAdapterData.ProgressDetailExercise(
                        it.displayName,
                        it.completedMsec
                    )
                )
            }
        }

        ProgressDetailDecorator(this).let { progressDecorator ->
            progressDetailList.addItemDecoration(progressDecorator)
        }

        // A Workout always gets a delete row. A Training gets one only with a positive active
        // duration, and a null duration counts as 0.
        if (session is Workout || (session is Training && (session.activeDurationMsec ?: 0) > 0)) {
            dataList.add(ProgressDetailAdapterData.ProgressDelete(session))
        }

        progressDetailAdapter.setData(dataList, workoutSuccess.user)

        // Restores the expanded state kept in the view model before the collapsible rows are
        // inserted.
        progressDetailAdapter.isExpanded = progressDetailViewModel.isSectionExpanded

        // Inserting the collapsible rows is posted, so it runs on a later main-thread pass after
        // setData has replaced the list.
        progressDetailList.post {
            progressDetailAdapter.setExpandedStateIfNeeded()
            progressDetailAdapter.notifyDataSetChanged()
        }

        // Each click on the delete row opens the confirmation dialog for that session.
        compositeDisposable.add(
            progressDetailAdapter.deleteClick
                .observeOn(AndroidSchedulers.mainThread())
                .timberSubscribe { showProgressDeleteDialog(it) }
        )
    }

    /**
     * Only a Workout gets a variant ID: its first variant's ID, or an empty string when there is
     * none; other sessions get null. Missing points count as 0, and a missing heart-rate or
     * calorie display becomes an empty string.
     */
    private fun getStatisticsData(
        workoutSuccess: ProgressDetailState.Success<FitnessSession>
    ): ProgressDetailAdapterData.ProgressDetailStatistics<*> {
        // Fetch data for statistics
        val session = workoutSuccess.item
        val variantId = if (session is Workout) {
            session.variants?.firstOrNull()?.id ?: ""
        } else {
            null
        }
        val coachPoints = session.cumulativePoints ?: 0L
        val activeDurationMsec = workoutSuccess.item.completedMsec
        val averageHeartRateDisplay = getAverageHeartRateDisplay(workoutSuccess) ?: ""
        // Heart-rate data counts as present when either the average or the total heart-rate points
        // is above zero.
        val isExistingHR = workoutSuccess.averageHeartRate > 0F ||
            workoutSuccess.totalHeartRatePoints > 0F
        val inZoneMsec = workoutSuccess.item
            .inZoneMsec
        val workoutCaloriesDisplay = getWorkoutCaloriesDisplay(workoutSuccess.item)
            ?: ""
        val averageHeartRate = workoutSuccess.averageHeartRate
        val user = userRepository.user
        val countedExerciseItem = workoutSuccess.item
        val previousComputedHRMax = userRepository.user?.profile?.hrMax

        return ProgressDetailAdapterData.ProgressDetailStatistics(
            coachPoints,
            activeDurationMsec,
            averageHeartRateDisplay,
            isExistingHR,
            inZoneMsec,
            workoutCaloriesDisplay,
            averageHeartRate,
            variantId,
            user,
            countedExerciseItem,
            previousComputedHRMax
        )
    }

    /**
     * Builds the rows hidden behind the rating toggle: the trainer rating (0 when unset), then
     * mood or difficulty, then the comment (empty when unset). It also subscribes to the adapter's
     * expand toggles.
     */
    private fun getCollapseItems(
        workoutSuccess: ProgressDetailState.Success<FitnessSession>
    ): MutableList<ProgressDetailAdapterData> {
        // fetch the collapse list
        val collapseItems = mutableListOf<ProgressDetailAdapterData>()
        // add trainer rating data
        collapseItems.add(
            ProgressDetailAdapterData.ProgressRating(
                getString(R.string.progress_trainer_rating),
                workoutSuccess.item.trainerRating ?: 0
            )
        )

        // Meditation sessions show the difficulty rating as a mood icon, or as no icon when unset.
        // Other sessions show it as text.
        if (workoutSuccess.item.isSessionContent()) {
            // add mood data
            collapseItems.add(
                ProgressDetailAdapterData.ProgressMood(
                    getString(R.string.progress_mood),
                    workoutSuccess.item.ratingDifficulty?.let { getMood(it) }
                )
            )
        } else {
            // add difficulty data
            collapseItems.add(
                ProgressDetailAdapterData.ProgressDifficulty(
                    getString(R.string.progress_difficulty),
                    getDifficultyTxt(workoutSuccess.item.ratingDifficulty ?: 4)
                )
            )
        }

        // add comment data
        collapseItems.add(
            ProgressDetailAdapterData.ProgressComment(workoutSuccess.item.ratingComment ?: "")
        )
        observeCollapseClick()
        return collapseItems
    }

    /**
     * Mirrors each expand/collapse toggle into the view model so that createDetailScreen can
     * restore it.
     */
    private fun observeCollapseClick() {
        compositeDisposable.add(
            progressDetailAdapter.sectionExpanded
                .observeOn(AndroidSchedulers.mainThread())
                .timberSubscribe {
                    progressDetailViewModel.isSectionExpanded = it
                }
        )
    }

    /**
     * The title depends on isSessionContent, and a missing item rating is shown as 0.
     */
    private fun getRatingData(session: FitnessSession):
        ProgressDetailAdapterData.ProgressRating {
        return ProgressDetailAdapterData.ProgressRating(
            getString(
                if (session.isSessionContent()) {
                    R.string.progress_session_rating
                } else {
                    R.string.progress_workout_rating
                }
            ),
            session.itemRating
                ?: 0,
            true
        )
    }

    /**
     * Maps the rating to a mood icon: 0 gives medium, -1 gives sad, and 1 or any other value gives
     * happy.
     */
    @DrawableRes
    private fun getMood(mood: Int): Int {
        return when (mood) {
            0 -> R.drawable.ic_mood_medium_selected
            1 -> R.drawable.ic_mood_happy_selected
            -1 -> R.drawable.ic_mood_sad_selected
            else -> R.drawable.ic_mood_happy_selected
        }
    }

    /**
     * Maps -1, 0 and 1 to easy, right and hard. Any other value, including the 4 substituted for a
     * missing rating, gives an empty string.
     */
    private fun getDifficultyTxt(difficulty: Int): String {
        return when (difficulty) {
            1 -> getString(R.string.diff_hard)
            0 -> getString(R.string.diff_right)
            -1 -> getString(R.string.diff_easy)
            else -> ""
        }
    }

    /**
     * Formats a positive average with no decimals, so 142.6 becomes "143". Zero or a negative
     * value gives null, which the caller turns into an empty string.
     */
    private fun getAverageHeartRateDisplay(state: ProgressDetailState.Success<FitnessSession>): String? {
        return if (state.averageHeartRate > 0) {
            StringUtil.localeFormat("%.0f", state.averageHeartRate)
        } else {
            null
        }
    }

    /**
     * Creates a new dialog for each tap, with the message chosen by whether the session is a
     * Workout, and subscribes to its confirmation.
     */
    private fun showProgressDeleteDialog(session: FitnessSession) {
        val dialog = ListableDeleteFragment
            .newInstance(session is Workout)

        deleteDisposable = dialog.deleteClick
            .observeOn(AndroidSchedulers.mainThread())
            .timberSubscribe {
                // Disposing here means this subscription acts on only one confirmation.
                deleteDisposable?.dispose()
                // The cast matches the session type because the session came from the same view
                // model that onCreate chose.
                when (session) {
                    is Workout -> {
                        val workout =
                            session
                        (progressDetailViewModel as ProgressDetailWorkoutViewModel)
                            .deleteItem(workout)
                    }
                    is Training -> (progressDetailViewModel as ProgressDetailTrainingViewModel).deleteItem(
                        session
                    )
                }
            }
        dialog.show(supportFragmentManager, DELETE_FRAGMENT_TAG)
    }

    @SuppressLint("CheckResult")
    private fun setupShareButton(session: FitnessSession) {
        // The listener captures this session, so each Success state replaces it with the latest
        // one.
        shareView.setOnClickListener {
            ShareActivity.launch(
                this,
                session,
                FitnessState(null, "Progress")
            )
        }
    }

    private fun buildTitle(session: FitnessSession): String {
        return getString(
            if (session.isSessionContent()) R.string.session_details else R.string.workout_details
        )
    }

    /**
     * Drops the adapter subscriptions and any subscription still waiting on a delete dialog.
     */
    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.clear()
        deleteDisposable?.dispose()
    }

    companion object {
        private const val WORKOUT_ID = "WORKOUT_ID"
        private const val TRAINING_ID = "TRAINING_ID"

        private const val DELETE_FRAGMENT_TAG = "workoutDeleteFragment"

        /**
         * Every launcher, the training ones included, uses the WORKOUT_DELETE request code, so the
         * caller receives deletions under one code.
         */
        fun launchForWorkout(activity: Activity, workoutId: SessionId.WorkoutId) {
            Intent(activity, ProgressDetailActivity::class.java).apply {
                putExtra(WORKOUT_ID, workoutId)
                activity.startActivityForResult(this, MainActivity.MainActivityRequest.WORKOUT_DELETE.id)
            }
        }

        fun launchForWorkout(fragment: Fragment, workoutId: SessionId.WorkoutId) {
            Intent(fragment.requireContext(), ProgressDetailActivity::class.java).apply {
                putExtra(WORKOUT_ID, workoutId)
                fragment.startActivityForResult(this, MainActivity.MainActivityRequest.WORKOUT_DELETE.id)
            }
        }

        /**
         * Builds the ID from the training's internalId, whereas the fragment overload takes the ID
         * directly.
         */
        fun launchForTraining(activity: Activity, training: Training) {
            Intent(activity, ProgressDetailActivity::class.java).apply {
                putExtra(TRAINING_ID, SessionId.TrainingId(training.internalId))
                activity.startActivityForResult(this, MainActivity.MainActivityRequest.WORKOUT_DELETE.id)
            }
        }

        fun launchForTraining(fragment: Fragment, trainingId: Int) {
            Intent(fragment.requireContext(), ProgressDetailActivity::class.java).apply {
                putExtra(TRAINING_ID, SessionId.TrainingId(trainingId))
                fragment.startActivityForResult(this, MainActivity.MainActivityRequest.WORKOUT_DELETE.id)
            }
        }
    }
}
