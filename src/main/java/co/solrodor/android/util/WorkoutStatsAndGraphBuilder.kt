/*
 * Turns a finished FitnessSession into display stats and, when possible, graph data, using
 * WorkoutStatsFormatter for all text. Sessions with a positive average heart rate get heart-rate
 * stats; others get a simpler layout keyed by a label resource.
 */
package co.solrodor.android.util

import co.solrodor.android.auth.UserRepository
import co.solrodor.android.auth.model.User
import co.solrodor.android.fitnesssession.FitnessSession
import co.solrodor.android.model.Training
import co.solrodor.android.model.Workout
import co.solrodor.android.postworkout.WorkoutStatsFormatter

class WorkoutStatsAndGraphBuilder(private val session: FitnessSession, resolver: StringResourceResolver) {

    private val statsFormatter: WorkoutStatsFormatter = WorkoutStatsFormatter(session, resolver)

    fun createStatsData(): WorkoutStats {
        val sessionDuration = statsFormatter.formatSessionDurationStat()
        val calories = statsFormatter.formatCaloriesStat()
        // With heart rate, average HR fills the first slot; without it, the duration moves into
        // that slot and labelRes is set instead of score and minutes in zone.
        return if (sessionHasHR()) {
            val firstLabel = statsFormatter.formatAvgHr()
            val score = statsFormatter.formatWorkoutScoreStat()
            val minInZone = statsFormatter.formatMinutesInZoneStat()
            WorkoutStats(firstLabel, score, sessionDuration, minInZone, calories = calories)
        } else {
            WorkoutStats(firstLabel = sessionDuration, labelRes = statsFormatter.formatLabelRes(), calories = calories)
        }
    }

    fun createGraphData(userRepository: UserRepository): WorkoutGraph? {
        return if (session is Training) {
            null
        } else {
            // Any FitnessSession that is neither Training nor Workout makes this cast throw
            // ClassCastException.
            session as Workout
            // Only the first variant is used. A non-null but empty list gives no variant id.
            val variantId: String? = session.variants?.firstOrNull()?.id
            val user: User? = userRepository.getUser()
            val hrMax: Int? = user?.profile?.hrMax
            // A graph needs all four: a first variant, a stored user, a max heart rate in their
            // profile, and recorded heart rate; missing any gives null.
            if (variantId != null && user != null && hrMax != null && sessionHasHR()) {
                WorkoutGraph(variantId, user, hrMax, session)
            } else {
                null
            }
        }
    }

    /**
     * An average of 0 counts as no heart-rate data, e.g. a session recorded without a connected
     * sensor.
     */
    private fun sessionHasHR() = session.getAverageHeartRate() > 0

}
