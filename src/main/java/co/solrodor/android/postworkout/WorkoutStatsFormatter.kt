/*
 * Turns one FitnessSession into the display strings for a post-workout summary, taking localized
 * text from the injected resolver. Missing, zero or negative stats become an empty string, so a
 * view can show a blank cell instead of "0". Session content and plain workouts get different
 * wording for the duration label and caption.
 */
package co.solrodor.android.postworkout

import co.solrodor.android.R
import co.solrodor.android.fitnesssession.FitnessSession
import co.solrodor.android.model.Workout
import co.solrodor.android.progress.isSessionContent
import co.solrodor.android.util.FormatUtil
import co.solrodor.android.util.StringResourceResolver
import co.solrodor.android.util.StringUtil
import co.solrodor.android.util.getAverageHeartRate
import co.solrodor.android.util.getWorkoutCaloriesDisplay
import java.util.Locale

class WorkoutStatsFormatter(
        private val session: FitnessSession,
        private val resources: StringResourceResolver
) {
    companion object {
        /**
         * Rounds to a whole number with no decimals, for example 142.6 becomes "143".
         */
        private const val FORMAT = "%.0f"
        /**
         * Stats pass only when strictly greater than this, so zero and negative values render
         * blank.
         */
        private const val MIN_VALUE = 0L
        private const val DEFAULT_VALUE = ""
    }

    fun formatWorkoutDurationLabel(): String {
        val isSessionContent = session.isSessionContent()
        val completedTime = FormatUtil.millisecondsToMinutesSeconds(session.completedMsec)
        // Picks one of four strings from complete/incomplete crossed with session content/workout.
        // An incomplete session-content item with 754000 ms gets session_incomplete_time filled
        // with that duration as minutes and seconds.
        return when {
            session.isComplete && isSessionContent -> resources.getString(R.string.session_complete_time, completedTime)
            session.isComplete && !isSessionContent -> resources.getString(R.string.workout_complete_time, completedTime)
            isSessionContent -> resources.getString(R.string.session_incomplete_time, completedTime)
            else -> resources.getString(R.string.workout_incomplete_time, completedTime)
        }
    }

    fun formatSessionDurationStat(): String {
        return if (session.completedMsec > MIN_VALUE) {
            FormatUtil.millisecondsToMinutesSeconds(session.completedMsec)
        } else {
            DEFAULT_VALUE
        }
    }

    fun formatMinutesInZoneStat(): String {
        return if (session.inZoneMsec > MIN_VALUE) {
            FormatUtil.millisecondsToRoundedMinutes(session.inZoneMsec)
        } else {
            DEFAULT_VALUE
        }
    }

    fun formatWorkoutScoreStat(): String {
        // A null point total counts as zero and therefore renders blank.
        val points = session.cumulativePoints ?: MIN_VALUE
        return if (points > MIN_VALUE) {
            StringUtil.getCommaStringNumber(points)
        } else {
            DEFAULT_VALUE
        }
    }

    fun formatLabelRes(): String {
        return if (session.isSessionContent()) {
            resources.getString(R.string.session_duration_caption)
        } else {
            resources.getString(R.string.workout_duration)
        }
    }

    fun formatAvgHr(): String {
        val hrString = session.getAverageHeartRate()
        // Locale.US keeps the digits from changing with the device locale.
        return String.format(Locale.US, FORMAT, hrString)
    }

    fun formatTrainerInfo(): String {
        return if (session is Workout) {
            // The smart cast to Workout makes trainer and template reachable; the two parts are
            // joined with " | ".
            session.trainer.fullName + " | " + session.template.skillAvgString
        } else {
            DEFAULT_VALUE
        }
    }

    fun formatCaloriesStat(): String {
        // The helper may return null, which becomes an empty string.
        return getWorkoutCaloriesDisplay(session) ?: DEFAULT_VALUE
    }

    fun formatHeaderTitle(name: String? = null): String {
        // A null or empty name falls back to the generic you_did_it title.
        return if (name.isNullOrEmpty()) {
            resources.getString(R.string.you_did_it)
        } else {
            resources.getString(R.string.workout_complete, name)
        }
    }
}
