/*
 * Builds a weekly progress summary for one challenge and publishes it through LiveData that starts
 * in the Loading state. loadSummary pairs the current user with the fetched weekly progress. On
 * the main thread it turns the stats into display values, a per-day achievement level list and a
 * session target. It posts Error instead when the progress data is null or either source fails.
 * countCompletedSessions supplies the per-day counts, keyed by day of month, that the achievement
 * levels read.
 */
package co.solrodor.android.tabs.activities.you.progress

import android.text.format.DateUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import co.solrodor.android.BaseViewModel
import co.solrodor.android.auth.UserRepository
import co.solrodor.android.auth.model.User
import co.solrodor.android.model.WrappedResponse
import co.solrodor.android.shared.AchievementLevel
import co.solrodor.android.tabs.progress.ChallengeRepository
import co.solrodor.android.tabs.progress.page.models.WeeklyProgress
import co.solrodor.android.util.toLocalDate

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import kotlin.math.roundToInt

import org.threeten.bp.LocalDate

import timber.log.Timber

class ProgressSummaryViewModel @Inject constructor(
    private val challengeRepository: ChallengeRepository,
    private val userRepository: UserRepository
) : BaseViewModel() {

    private val summaryStateInternal: MutableLiveData<ProgressSummary> = MutableLiveData(ProgressSummary.Loading)
    val summaryState: LiveData<ProgressSummary> = summaryStateInternal

    fun loadSummary(id: String, startDate: LocalDate?) {
        // A missing start date is only logged and loading goes on; the achievement level list is
        // then empty.
        if (startDate == null) {
            Timber.e(IllegalStateException("No start date available; skipping achievement levels"))
        }
        // firstOrError takes just the first user the stream emits, so the zip completes once; if
        // the stream ends without a user, the error branch posts Error.
        val userSingle = userRepository.onUserChanged.firstOrError()
        val weeklyProgress = challengeRepository.fetchWeeklyProgress(id)
        val zipped = Single.zip(userSingle, weeklyProgress, BiFunction<User, WrappedResponse<WeeklyProgress>, Pair<User, WeeklyProgress?>> { user, wrappedWeeklyProgress ->
            user to wrappedWeeklyProgress.data
        })
        // The subscription is added to compositeDisposable, so it can be disposed together with
        // the view model's other subscriptions.
        compositeDisposable.add(zipped
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (user, weeklyProgress) ->
                if (weeklyProgress != null) {
                    // workoutTime is read as milliseconds and integer division drops the
                    // remainder, so 5,400,999 ms becomes 5400 s.
                    val workoutTimeSeconds = weeklyProgress.stats.workoutTime.toLong() / 1000
                    // Pads single-digit hours to two digits
                    val prefix = if (workoutTimeSeconds >= 3600 && workoutTimeSeconds < 36000) "0" else ""
                    // formatElapsedTime gives "1:30:00" for 5400 s, which the prefix turns into
                    // "01:30:00". From 36000 s on, the hours already have two digits, and under
                    // 3600 s the text is minutes and seconds with no hour part.
                    val trainingTimeText = "$prefix${DateUtils.formatElapsedTime(workoutTimeSeconds)}"

                    val countMap = countCompletedSessions(weeklyProgress)
                    val dayWeeksList = if (startDate != null) {
                        (0..6).map { dayOfWeek ->
                            val key = startDate.plusDays(dayOfWeek.toLong()).dayOfMonth
                            // Keys are the day of month for the seven days from startDate, so a
                            // start on the 29th of a 31-day month gives 29, 30, 31, 1, 2, 3, 4; a
                            // day with no counted sessions gets AchievementLevel.of(0).
                            key to AchievementLevel.of(countMap[key] ?: 0)
                        }
                    } else { listOf() }

                    // Attended counts every training and workout, while completed counts only
                    // those whose isComplete is true.
                    summaryStateInternal.value = ProgressSummary.Content(
                        achievementLevels = dayWeeksList,
                        sessionsAttended = weeklyProgress.trainings.size + weeklyProgress.workouts.size,
                        sessionsCompleted = weeklyProgress.trainings.count { it.isComplete } + weeklyProgress.workouts.count { it.isComplete },
                        sessionsTarget = challengeRepository.weeklyGoalForChallenge(id, user),
                        duration = trainingTimeText,
                        calories = weeklyProgress.stats.caloricBurn.roundToInt(),
                        minutesInZone = weeklyProgress.stats.minInZone
                    )
                } else {
                    Timber.e(IllegalStateException("Received null WeeklyProgress"))
                    // Null data in the response is treated the same way as a failed request.
                    summaryStateInternal.value = ProgressSummary.Error
                }
            }, { rxException ->
                Timber.e(rxException, "Exception loading progress history")
                summaryStateInternal.value = ProgressSummary.Error
            }))
    }

    /**
     * Counts each workout that has a completedAt and each training that has an endDate whose
     * conversion yields a LocalDate, keyed by day of month and regardless of isComplete; entries
     * without a date are skipped. For example, two workouts and one training on the 12th give {12:
     * 3}.
     */
    private fun countCompletedSessions(weeklyProgress: WeeklyProgress): Map<Int, Int> {
        val countMap = mutableMapOf<Int, Int>()
        weeklyProgress.workouts.forEach { progressWorkout ->
            val completedAt = progressWorkout.completedAt
            if (completedAt != null) {
                val ld = completedAt.toLocalDate()
                if (ld != null) {
                    val count = countMap[ld.dayOfMonth] ?: 0
                    countMap[ld.dayOfMonth] = count + 1
                }
            }
        }
        weeklyProgress.trainings.forEach { progressTraining ->
            val endDate = progressTraining.endDate
            if (endDate != null) {
                val ld = endDate.toLocalDate()
                if (ld != null) {
                    val count = countMap[ld.dayOfMonth] ?: 0
                    countMap[ld.dayOfMonth] = count + 1
                }
            }
        }
        return countMap
    }
}
