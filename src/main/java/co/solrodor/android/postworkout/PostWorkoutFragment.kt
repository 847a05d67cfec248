/*
 * Shows the summary screen after a workout. The Workout and FitnessState passed in the arguments
 * go to PostWorkoutViewModel, whose view state drives the screen and whose one-off events decide
 * where the user goes next. onCreate reads the arguments and starts observing, and onViewCreated
 * recolours the static views and wires the next button. Each Fetched state then fills the header,
 * stats, heart-rate chart and weekly goal row. Stat fields given as empty strings have their whole
 * wrapper hidden, a null graph leaves the chart as laid out, and a null week hides its section.
 * Every event finishes the host activity, after launching the feedback or share screen where the
 * event asks for one.
 */
package co.solrodor.android.postworkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider

import co.solrodor.android.R
import co.solrodor.android.fitnesssession.models.FitnessState
import co.solrodor.android.fragments.MirrorFragment
import co.solrodor.android.model.Workout
import co.solrodor.android.postworkout.share.ShareActivity
import co.solrodor.android.progress.ChartView
import co.solrodor.android.shared.GoalDayView
import co.solrodor.android.util.EventObserver
import co.solrodor.android.util.ViewUtil
import co.solrodor.android.util.WorkoutWeek.ProgressDayOfWeek
import co.solrodor.android.util.WorkoutWeek.WeeklyGoal

import com.bumptech.glide.Glide
import com.github.mikephil.charting.charts.LineChart

import javax.inject.Inject

import timber.log.Timber

/**
 * Holds no screen data itself: all displayed values arrive through the view model's observed
 * state, and button clicks go back to it as calls.
 */
class PostWorkoutFragment : MirrorFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created lazily on first access, which reads viewModelFactory; the first access is
     * viewModel.init in onCreate, so the factory must already be injected by then or the lateinit
     * read throws.
     */
    private val viewModel: PostWorkoutViewModel by viewModels {
        viewModelFactory
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both keys are required because newInstance always writes both; when either is missing,
        // the error is logged, a short toast is shown and the activity is asked to finish.
        if (arguments == null || !requireArguments().containsKey(ARG_WORKOUT) || !requireArguments().containsKey(ARG_TRACKING)) {
            Timber.e(IllegalStateException("Did not receive Workout"))
            displayError()
            requireActivity().finish()
        }

        // Reads the Parcelables that newInstance stored under ARG_WORKOUT and ARG_TRACKING; init
        // runs before setUpObservers, so the view model receives its inputs before anything starts
        // listening to it.
        val workout: Workout = arguments?.getParcelable<Workout>(ARG_WORKOUT)!!
        val trackingInfo: FitnessState = arguments?.getParcelable<FitnessState>(ARG_TRACKING)!!
        viewModel.init(workout, trackingInfo)
        // Observers use the fragment itself as lifecycle owner, so LiveData delivers values only
        // once the fragment is started, which is after onViewCreated has inflated and prepared the
        // views that the callbacks look up with requireView().
        setUpObservers()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_post_workout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Colours are applied before any state arrives, so the Fetched rendering only has to set
        // texts and visibility.
        setUpInitialLayout()
        // The click only reports to the view model; navigation follows from the PostWorkoutEvent
        // it emits, which setUpObservers handles.
        requireView().findViewById<Button>(R.id.nextButton).setOnClickListener {
            viewModel.onNextClick()
        }
    }

    private fun setUpInitialLayout() {
        // The progress bar and the completed count are hidden here, and nothing later in this
        // class shows them again.
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.completedWorkoutsTextView).visibility = View.GONE


        // Every stat value and its label, each weekday view, the heart icon and the chart caption
        // are painted mirrorWhite, so the whole summary uses one text colour.
        requireView().findViewById<TextView>(R.id.workoutScore).setTextColor(resources.getColor(R.color.mirrorWhite))
        requireView().findViewById<TextView>(R.id.workoutScoreLabel).setTextColor(resources.getColor(R.color.mirrorWhite))

        requireView().findViewById<TextView>(R.id.sessionDuration).setTextColor(resources.getColor(R.color.mirrorWhite))
        requireView().findViewById<TextView>(R.id.sessionDurationLabel).setTextColor(resources.getColor(R.color.mirrorWhite))

        requireView().findViewById<TextView>(R.id.minutesInZoneValue).setTextColor(resources.getColor(R.color.mirrorWhite))
        requireView().findViewById<TextView>(R.id.minutesInZoneLabel).setTextColor(resources.getColor(R.color.mirrorWhite))

        requireView().findViewById<TextView>(R.id.workoutAverageHeartRate).setTextColor(resources.getColor(R.color.mirrorWhite))
        requireView().findViewById<TextView>(R.id.workoutAverageHeartLabel).setTextColor(resources.getColor(R.color.mirrorWhite))

        requireView().findViewById<TextView>(R.id.workoutCalories).setTextColor(resources.getColor(R.color.mirrorWhite))
        requireView().findViewById<TextView>(R.id.workoutCaloriesLabel).setTextColor(resources.getColor(R.color.mirrorWhite))

        requireView().findViewById<GoalDayView>(R.id.mondayView).setTextViewColor(resources.getColor(R.color.mirrorWhite))
        requireView().findViewById<GoalDayView>(R.id.tuesdayView).setTextViewColor(resources.getColor(R.color.mirrorWhite))
        requireView().findViewById<GoalDayView>(R.id.wednesdayView).setTextViewColor(resources.getColor(R.color.mirrorWhite))
        requireView().findViewById<GoalDayView>(R.id.thursdayView).setTextViewColor(resources.getColor(R.color.mirrorWhite))
        requireView().findViewById<GoalDayView>(R.id.fridayView).setTextViewColor(resources.getColor(R.color.mirrorWhite))
        requireView().findViewById<GoalDayView>(R.id.saturdayView).setTextViewColor(resources.getColor(R.color.mirrorWhite))
        requireView().findViewById<GoalDayView>(R.id.sundayView).setTextViewColor(resources.getColor(R.color.mirrorWhite))

        requireView().findViewById<ImageView>(R.id.heartRateIcon).setColorFilter(resources.getColor(R.color.mirrorWhite))

        requireView().findViewById<TextView>(R.id.chart_caption).setTextColor(resources.getColor(R.color.mirrorWhite))

    }

    private fun setUpObservers() {
        // Loading shows the overlay; Fetched fills every section from the model and then removes
        // the overlay.
        viewModel.postWorkoutViewState.observe(this, { viewState ->
            when (viewState) {
                is PostWorkoutViewState.Loading -> displayLoadingView()
                is PostWorkoutViewState.Fetched -> displayWorkoutData(viewState.model)
            }
        })

        viewModel.postWorkoutEvent.observe(
            this,
            EventObserver {
                // Each branch ends by finishing the host activity, so this fragment never stays on
                // screen after an event; the feedback and share screens are launched first, from
                // the still-attached activity.
                when (it) {
                    is PostWorkoutEvent.ShowFeedbackActivity -> {
                        // Feedback gets the workout, its source and the session start time carried
                        // by the event, not the fragment's own arguments.
                        FeedbackActivity.launch(
                            requireActivity(),
                            it.workout,
                            it.workoutSource,
                            it.sessionStartTime
                        )
                        requireActivity().finish()
                    }
                    is PostWorkoutEvent.ShowShareActivity -> {
                        ShareActivity.launch(requireActivity(), it.workout, it.fitnessState)
                        requireActivity().finish()
                    }
                    is PostWorkoutEvent.Completed -> {
                        // Completed needs no further screen and simply closes the activity.
                        requireActivity().finish()
                    }
                }
            }
        )
    }

    private fun displayLoadingView() {
        // Only displayWorkoutData hides this overlay again, so the screen stays covered until a
        // Fetched state arrives.
        requireView().findViewById<FrameLayout>(R.id.loadingOverlay).visibility = View.VISIBLE
    }

    private fun displayWorkoutData(model: PostWorkoutModel) {
        // Sections are filled first and the overlay is removed last, so the stats appear already
        // filled; the next button is made visible only here, once data exists.
        setUpHeader(model.header)
        setUpStats(model.stats)
        setUpGraph(model.graph)
        setUpWeek(model.week)
        requireView().findViewById<FrameLayout>(R.id.loadingOverlay).visibility = View.GONE
        requireView().findViewById<Button>(R.id.nextButton).visibility = View.VISIBLE
    }

    private fun setUpHeader(headerData: PostWorkoutHeader) {
        // With no network image, the logo keeps whatever the layout gives it; Glide.with(this)
        // ties the load to this fragment's lifecycle.
        headerData.contentNetworkImage?.let {
            Glide.with(this)
                .load(it)
                .into(requireView().findViewById<ImageView>(R.id.logo))
        }

        requireView().findViewById<TextView>(R.id.successTitle).text = headerData.title
        // The title text is always set, but its visibility follows isComplete through ViewUtil.
        requireView().findViewById<TextView>(R.id.successTitle).visibility =
            ViewUtil.getVisibility(headerData.isComplete)
        requireView().findViewById<TextView>(R.id.duration).text = headerData.duration
        requireView().findViewById<TextView>(R.id.workoutType).text = headerData.workoutType

        requireView().findViewById<TextView>(R.id.trainerInfo).text = headerData.trainer_info
    }

    private fun setUpStats(statsData: PostWorkoutStats) {
        // Each stat follows the same rule: an empty string hides the whole wrapper, value and
        // label together; otherwise the value text is set and the label keeps its recoloured
        // layout text.
        if (statsData.score == "") {
            requireView().findViewById<LinearLayout>(R.id.workoutScoreWrapper)
                .visibility = View.GONE
        } else {
            requireView().findViewById<TextView>(R.id.workoutScore).text =  statsData.score
        }
        if (statsData.sessionDuration == "") {
            requireView().findViewById<LinearLayout>(R.id.sessionDurationWrapper)
                .visibility = View.GONE
        } else {
            requireView().findViewById<TextView>(R.id.sessionDuration).text =
                statsData.sessionDuration
        }

        if (statsData.minInZone == "") {
            requireView().findViewById<LinearLayout>(R.id.minutesInZoneWrapper).visibility =
                View.GONE
        } else {
            requireView().findViewById<TextView>(R.id.minutesInZoneValue).text =
                statsData.minInZone
            // The label picks singular or plural from the numeric value: "1" gives minute_in_zone,
            // while "12" or "0" give minutes_in_zone.
            requireView().findViewById<TextView>(R.id.minutesInZoneLabel).text = if (statsData.minInZone.toInt() == 1) getString(
                R.string.minute_in_zone) else getString(R.string.minutes_in_zone)
        }
        // firstLabel fills the heart-rate slot; labelRes, when present, replaces its caption, and
        // when it is null the layout caption stays.
        if (statsData.firstLabel == "") {
            requireView().findViewById<LinearLayout>(R.id.workoutAverageHeartRateWrapper).visibility =
                View.GONE
        } else {
            requireView().findViewById<TextView>(R.id.workoutAverageHeartRate).text =
                statsData.firstLabel
            statsData.labelRes?.let {
                requireView().findViewById<TextView>(R.id.workoutAverageHeartLabel).text = it
            }
        }
        if (statsData.calories == "") {
            requireView().findViewById<LinearLayout>(R.id.workoutCaloriesWrapper).visibility =
                View.GONE
        } else {
            requireView().findViewById<TextView>(R.id.workoutCalories).text =
                statsData.calories
        }
    }

    private fun setUpGraph(graphData: PostWorkoutGraph?) {
        // A null graph changes nothing, so the chart keeps its layout visibility; otherwise it is
        // set up with the variant, user, workout and hrMax before being shown.
        graphData?.let {
            requireView().findViewById<ChartView>(R.id.graph).setupChart(
                it.variantId,
                graphData.user,
                graphData.workout,
                graphData.hrMax
            )

            // The left-axis colour is set on the inner LineChart with id chart after setupChart,
            // and only then is the chart made visible.
            requireView().findViewById<ChartView>(R.id.graph).findViewById<LineChart>(R.id.chart).axisLeft.textColor = resources.getColor(R.color.mirrorWhite, null)
            requireView().findViewById<ChartView>(R.id.graph).visibility = View.VISIBLE
        }
    }

    private fun setUpWeek(weeklyGoal: WeeklyGoal?) {
        // Without a weekly goal, both the title and the whole goals section are hidden; with one,
        // every weekday view gets a count.
        if (weeklyGoal == null) {
            requireView().findViewById<TextView>(R.id.weeklyTitle).visibility = View.GONE
            requireView().findViewById<View>(R.id.weeklyGoalsSection).visibility = View.GONE
        } else {
            // A day missing from dailyAccomplishment counts as 0: a map holding only Monday to 2
            // and Friday to 1 shows 2, 0, 0, 0, 1, 0, 0 from Monday to Sunday; every call passes
            // true as the second argument.
            requireView().findViewById<GoalDayView>(R.id.mondayView).setCount(
                weeklyGoal.dailyAccomplishment[ProgressDayOfWeek.Monday] ?: 0,
                true
            )
            requireView().findViewById<GoalDayView>(R.id.tuesdayView).setCount(
                weeklyGoal.dailyAccomplishment[ProgressDayOfWeek.Tuesday] ?: 0,
                true
            )
            requireView().findViewById<GoalDayView>(R.id.wednesdayView).setCount(
                weeklyGoal.dailyAccomplishment[ProgressDayOfWeek.Wednesday] ?: 0,
                true
            )
            requireView().findViewById<GoalDayView>(R.id.thursdayView).setCount(
                weeklyGoal.dailyAccomplishment[ProgressDayOfWeek.Thursday] ?: 0,
                true
            )
            requireView().findViewById<GoalDayView>(R.id.fridayView).setCount(
                weeklyGoal.dailyAccomplishment[ProgressDayOfWeek.Friday] ?: 0,
                true
            )
            requireView().findViewById<GoalDayView>(R.id.saturdayView).setCount(
                weeklyGoal.dailyAccomplishment[ProgressDayOfWeek.Saturday] ?: 0,
                true
            )
            requireView().findViewById<GoalDayView>(R.id.sundayView).setCount(
                weeklyGoal.dailyAccomplishment[ProgressDayOfWeek.Sunday] ?: 0,
                true
            )
        }
    }

    /**
     * Uses requireContext, so it only works while the fragment is attached, as it is during
     * onCreate.
     */
    private fun displayError() {
        Toast.makeText(requireContext(), getString(R.string.error_msg_short), Toast.LENGTH_SHORT)
            .show()
    }

    companion object {
        const val TAG = "PostWorkoutFragment"
        const val ARG_WORKOUT = "workout"
        const val ARG_TRACKING = "tracking"

        /**
         * Always stores both arguments that onCreate checks for, so fragments made here pass that
         * check.
         */
        fun newInstance(workout: Workout, trackingInfo: FitnessState): PostWorkoutFragment {
            val fragment = PostWorkoutFragment()
            val arguments = Bundle()
            arguments.putParcelable(ARG_WORKOUT, workout)
            arguments.putParcelable(ARG_TRACKING, trackingInfo)
            fragment.arguments = arguments
            return fragment
        }
    }
}
