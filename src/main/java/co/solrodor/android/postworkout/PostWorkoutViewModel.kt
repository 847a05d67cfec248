/*
 * Drives the post-workout summary screen: init stores the workout and tracking state, sets the
 * view state to Loading and starts fetching weekly challenge progress. However that fetch ends,
 * weekFetched builds a PostWorkoutModel from header, stats and graph data plus the weekly goal
 * (null on error) and posts it as Fetched. onNextClick turns the user's skip-ratings setting and
 * the workout's completion into a one-shot navigation event. init must run first, because
 * formatter, workout and trackingInfo are lateinit and the model builders and onNextClick read
 * them.
 */
package co.solrodor.android.postworkout

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import co.solrodor.android.BaseViewModel
import co.solrodor.android.auth.UserRepository
import co.solrodor.android.fitnesssession.models.FitnessState
import co.solrodor.android.model.Workout
import co.solrodor.android.postworkout.PostWorkoutEvent.Completed
import co.solrodor.android.postworkout.PostWorkoutEvent.ShowFeedbackActivity
import co.solrodor.android.postworkout.PostWorkoutEvent.ShowShareActivity
import co.solrodor.android.postworkout.PostWorkoutViewState.Fetched
import co.solrodor.android.postworkout.PostWorkoutViewState.Loading
import co.solrodor.android.tabs.progress.ChallengeRepository
import co.solrodor.android.util.Event
import co.solrodor.android.util.StringResourceResolver
import co.solrodor.android.util.WorkoutWeek
import co.solrodor.android.util.WorkoutWeek.WeeklyGoal
import co.solrodor.android.util.getAverageHeartRate

import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Inject

import timber.log.Timber

class PostWorkoutViewModel @Inject constructor(private val resources: StringResourceResolver,
  private val challengeRepository: ChallengeRepository, private val userRepository: UserRepository
) : BaseViewModel() {

  private val postWorkoutViewStateInternal = MutableLiveData<PostWorkoutViewState>()
  private val postWorkoutEventInternal = MutableLiveData<Event<PostWorkoutEvent>>()
  val postWorkoutViewState: LiveData<PostWorkoutViewState> = postWorkoutViewStateInternal
  val postWorkoutEvent: LiveData<Event<PostWorkoutEvent>> = postWorkoutEventInternal

  /**
   * Built from the workout in init, so each init call replaces it.
   */
  @VisibleForTesting
  internal lateinit var formatter: WorkoutStatsFormatter
  private lateinit var workout: Workout
  private lateinit var trackingInfo: FitnessState

  fun init(workout: Workout, tracking: FitnessState) {
    postWorkoutViewStateInternal.value = Loading
    formatter = WorkoutStatsFormatter(workout, resources)
    this.workout = workout
    this.trackingInfo = tracking

    fetchWorkoutWeek()
  }

  internal fun fetchWorkoutWeek() {
    // With no cached challenges the id falls back to an empty string and the request is still
    // made.
    val id = challengeRepository.challenges?.firstOrNull()?.id ?: ""
    // Results are observed on the main thread because weekFetched sets LiveData.value, which must
    // happen there.
    compositeDisposable.add(
        challengeRepository.fetchWeeklyProgress(id)
            .map {
              // Null data makes the mapper return null, which RxJava map does not allow, so that
              // case ends in the error branch below.
              it.data?.let {
                WorkoutWeek.WeeklyGoal(WorkoutWeek.mapToWeeklyGoals(it))
              }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
              weekFetched(it)
            }, { error ->
              Timber.e(error)
              // On failure the screen still leaves Loading, just without weekly progress.
              weekFetched()
            })
    )
  }

  /**
   * The null default lets the error path build the model with no weekly goal.
   */
  internal fun weekFetched(weekData: WeeklyGoal? = null) {
    postWorkoutViewStateInternal.value = Fetched(buildModel(weekData))
  }

  internal fun buildModel(weekData: WeeklyGoal?) = PostWorkoutModel(
      createHeaderData(),
      createStatsData(),
      createGraphData(),
      weekData
  )

  private fun createHeaderData(): PostWorkoutHeader {
    val trainer = workout.trainer
    return PostWorkoutHeader(
        trainer.network?.lightSocialLogo?.url,
        workout.isComplete,
        formatter.formatHeaderTitle(userRepository.user?.name),
        formatter.formatWorkoutDurationLabel(),
        workout.template.channel.name,
        formatter.formatTrainerInfo()
    )
  }

  internal fun createStatsData(): PostWorkoutStats {
    val sessionDurationStat = formatter.formatSessionDurationStat()
    val caloriesStat = formatter.formatCaloriesStat()
    // An average heart rate above zero selects the five-stat layout; otherwise only duration, a
    // generic label and calories are filled.
    return if (workoutHasHR()) {
      val avgHr = formatter.formatAvgHr()
      val workoutScore = formatter.formatWorkoutScoreStat()
      val minsInTargetHrZone = formatter.formatMinutesInZoneStat()

      PostWorkoutStats(
          firstLabel = avgHr,
          calories = caloriesStat,
          score = workoutScore,
          minInZone = minsInTargetHrZone,
          sessionDuration = sessionDurationStat

      )
    } else {
      val genericText = formatter.formatLabelRes()
      PostWorkoutStats(
          firstLabel = sessionDurationStat,  // without heart rate data the first slot shows the session duration
          labelRes = genericText,
          calories = caloriesStat
      )
    }
  }

  /**
   * The graph needs the first variant's id, the user's hrMax and heart rate data; a user with
   * hrMax but a workout averaging 0 gets null here.
   */
  internal fun createGraphData(): PostWorkoutGraph? {
    val variantId = workout.variants?.firstOrNull()?.id
    val user = userRepository.user
    val hrMax = user?.profile?.hrMax
    return if (variantId != null && hrMax != null && workoutHasHR()) {
      PostWorkoutGraph(
          variantId = variantId,
          user = user,
          hrMax = hrMax,
          workout = workout
      )
    } else {
      null
    }
  }

  fun onNextClick() {

    val user = userRepository.user
    // A missing user, profile or skipRatings value counts as not skipping, so the feedback screen
    // is shown.
    val hideOptional = user?.profile?.skipRatings ?: false

    if (!hideOptional) {
      postWorkoutEventInternal.value = Event(ShowFeedbackActivity(workout,
          trackingInfo.workoutSource, trackingInfo.sessionStartTime
      ))
    } else {
      // With ratings skipped, a complete workout goes to sharing with a new FitnessState holding
      // the same start time and source; an incomplete one ends the flow.
      if (workout.isComplete) {
        postWorkoutEventInternal.value = Event(
            ShowShareActivity(workout, FitnessState(trackingInfo.sessionStartTime,
                trackingInfo.workoutSource
            ))
        )
      } else {
        postWorkoutEventInternal.value = Event(Completed)
      }
    }
  }

  /**
   * An average of 0 turns off both the heart-rate stats and the graph.
   */
  private fun workoutHasHR() = workout.getAverageHeartRate() > 0

}
