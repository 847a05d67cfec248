/*
 * Keeps in-memory copies of progress challenges and of each challenge's weekly progress, calling
 * the challenge service only when needed. fetchWeeklyProgress takes its date span from the list
 * filled by fetchChallenges, so challenges should be loaded first. clearData empties both caches.
 */
package co.solrodor.android.tabs.progress

import co.solrodor.android.auth.model.User
import co.solrodor.android.model.ProgressChallenge
import co.solrodor.android.model.WrappedResponse
import co.solrodor.android.network.API.ChallengeService
import co.solrodor.android.tabs.progress.page.models.WeeklyProgress
import co.solrodor.android.util.DateUtil
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class ChallengeRepository @Inject constructor(private val challengeService: ChallengeService) {

    /**
     * Null until a fetch returns data; a response with null data leaves it null, so the next call
     * asks the service again.
     */
    var challenges: List<ProgressChallenge>? = null
    var weeklyProgressMap = mutableMapOf<String, WeeklyProgress>()

    fun fetchChallenges(): Single<WrappedResponse<List<ProgressChallenge>>> {
        return if (challenges == null) {
            challengeService
                .fetchChallenges()
                .doOnSuccess { updateChallenges(it) }
        } else {
            val wrappedResponse = WrappedResponse<List<ProgressChallenge>>()
            wrappedResponse.data = challenges
            Single.just(wrappedResponse)
        }
    }

    /**
     * Example: with challenges [a, b], asking for b skips the first branch, misses the map, finds
     * b and fetches with b's span; asking for a always hits the service.
     */
    fun fetchWeeklyProgress(challengeId: String): Single<WrappedResponse<WeeklyProgress>> {
        val challenge = challenges?.firstOrNull()
        // Without loaded challenges the span falls back to the current week's first and last day.
        val startTime = challenge?.span?.starts ?: DateUtil.getFirstDayOfTheWeek()
        val expiryTime = challenge?.span?.expires ?: DateUtil.getLastDayOfTheWeek()

        // Without loaded challenges, or for the current challenge, the progress is always fetched fresh
        return if (challenges == null || challenge?.id == challengeId) {
            fetchWeeklyProgressFromApi(challengeId, startTime, expiryTime)
        } else if (weeklyProgressMap[challengeId] != null) {
            val wrappedResponse = WrappedResponse<WeeklyProgress>()
            wrappedResponse.data = weeklyProgressMap[challengeId]
            Single.just(wrappedResponse)
        } else {
            // Only reached when challenges are loaded and challengeId is not the first one's; an
            // unknown id becomes an error Single.
            val targetChallenge = challenges?.firstOrNull { it.id == challengeId }

            return if (targetChallenge == null) {
                Timber.e("Unable to find challenge + $challengeId")
                Single.error(IllegalStateException("could not find challenge $challengeId"))
            } else {
                fetchWeeklyProgressFromApi(
                    challengeId = challengeId,
                    startDate = targetChallenge.span.starts,
                    expireDate = targetChallenge.span.expires)
            }
        }
    }

    internal fun fetchWeeklyProgressFromApi(
        challengeId: String,
        startDate: String,
        expireDate: String
    ): Single<WrappedResponse<WeeklyProgress>> {
        return challengeService
            .fetchProgress(
                startDate,
                expireDate)
            .doOnSuccess {
                val data = it.data
                if (data != null) {
                    weeklyProgressMap[challengeId] = it.data!!
                }
            }
    }

    private fun updateChallenges(response: WrappedResponse<List<ProgressChallenge>>) {
        challenges = response.data
    }

    fun weeklyGoalForChallenge(id: String, user: User?): Int {
        val defaultChallenge = challenges?.firstOrNull()
        if (defaultChallenge != null) {
            // Overwrites the cached first challenge's goal with the user's workout frequency (0
            // without user or profile), so the first challenge's id returns that frequency and an
            // unknown id returns 0.
            defaultChallenge.workoutGoal = user?.profile?.workoutFrequency ?: 0
        }

        return challenges?.firstOrNull {
            it.id == id
        }?.workoutGoal ?: 0
    }

    fun clearData() {
        challenges = null
        weeklyProgressMap.clear()
    }
}
