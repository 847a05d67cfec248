/*
 * Builds the per-session analytics property map for a workout or a personal training. It combines
 * fields of the session, its live FitnessState and the last known heart-rate monitor connection
 * from BLEManager. The caller supplies the session, its state and the ViewMode, and the keys
 * returned depend on the session's runtime type. A session that is neither a Workout nor a
 * Training gives an empty map. The companion's getWorkoutType is also used by WorkoutPreview for
 * its classType label.
 */
package co.solrodor.android.analytics.properties

import co.solrodor.android.fitnesssession.FitnessSession
import co.solrodor.android.fitnesssession.models.FitnessState
import co.solrodor.android.hr.BLEManager
import co.solrodor.android.model.Training
import co.solrodor.android.model.Workout
import co.solrodor.android.model.WorkoutType
import co.solrodor.android.util.FormatUtil
import co.solrodor.android.util.SettingsRepository
import javax.inject.Inject
import kotlin.math.roundToInt

class WorkoutProperties @Inject constructor(
    val bleManager: BLEManager,
    val settingsRepository: SettingsRepository
) {

    /**
     * Both branches share keys such as workoutId, workoutDuration, hrMonitorActive and
     * workoutStartTime. Only the Workout branch reports template fields, the bookmark and
     * competitive flags and the passed viewMode.
     */
    fun buildProperties(fitnessSession: FitnessSession, fitnessState: FitnessState, viewMode: ViewMode): Map<String, Any?> {

        if (fitnessSession is Workout) {
            var workoutStartTime: String? = null
            // workoutStartTime stays null unless the state has a start time; the !! relies on this
            // null check of the same property.
            if (fitnessState.sessionStartTime != null) {
                workoutStartTime = FormatUtil.formatDateForAnalytics(fitnessState.sessionStartTime!!)
            }

            // classDuration converts the template length from milliseconds to rounded minutes, so
            // 1,800,000 ms gives 30, while workoutDuration is completedMsec divided by 1000.
            // workoutDifficultyLevel rounds skillAvg with roundToInt, so 2.5 becomes 3 and 2.4
            // becomes 2.
            return mapOf(
                    "classDuration" to FormatUtil.millisecondsToRoundedMinutes(fitnessSession.template.duration.toLong()),
                    "classType" to getWorkoutType(fitnessSession.type),
                    "hrMonitorActive" to bleManager.getLastKnownHrConnectedState(),
                    "isCompetitive" to fitnessSession.template.isCompetitive,
                    "isBookMarked" to fitnessSession.isBookmarked,
                    "workoutSource" to fitnessState.workoutSource,
                    "workoutChannel" to fitnessSession.template.channel.name,
                    "workoutDifficultyLevel" to fitnessSession.template.skillAvg.roundToInt(),
                    "workoutDuration" to fitnessSession.completedMsec / 1000,
                    "workoutEquipment" to fitnessSession.template.equipment,
                    "workoutId" to fitnessSession.id,
                    "workoutInstructorName" to fitnessSession.trainer.fullName,
                    "workoutInstructorId" to fitnessSession.trainer.id,
                    "workoutNetwork" to "Mirror",
                    "workoutStartTime" to workoutStartTime,
                    "workoutTemplateId" to fitnessSession.template.id,
                    "workoutTemplateName" to fitnessSession.template.name,
                    "workoutType" to "class",
                    "isPreloaded" to fitnessSession.isPreloaded,
                    "viewMode" to viewMode.value)
        } else if (fitnessSession is Training) {

            var workoutStartTime: String? = null
            if (fitnessState.sessionStartTime != null) {
                workoutStartTime = FormatUtil.formatDateForAnalytics(fitnessState.sessionStartTime!!)
            }


            // A Training reports its own durationMinutes and fixed "1:1" class and workout types.
            // It also reports a "Mirror" viewMode whatever viewMode argument was passed. A missing
            // activeDurationMsec yields 0 seconds.
            return mapOf(
                    "classDuration" to fitnessSession.durationMinutes,
                    "classType" to "1:1",
                    "hrMonitorActive" to bleManager.getLastKnownHrConnectedState(),
                    "workoutSource" to "Personal Training",
                    "workoutDuration" to (fitnessSession.activeDurationMsec?.div(1000) ?: 0),
                    "workoutId" to fitnessSession.id,
                    "workoutInstructorName" to fitnessSession.trainer.firstName,
                    "workoutInstructorId" to fitnessSession.trainer.id,
                    "workoutNetwork" to "Mirror",
                    "workoutStartTime" to workoutStartTime,
                    "workoutType" to "1:1",
                    "isPreloaded" to false,
                    "viewMode" to "Mirror")
        }
        // Reached for any other FitnessSession subtype, so the caller gets no workout keys rather
        // than an error.
        return emptyMap()
    }

    companion object {
        /**
         * The when has no else branch, so it must cover every WorkoutType value; adding a new type
         * requires a branch here before the code compiles.
         */
        fun getWorkoutType(type: WorkoutType): String {
            return when (type) {
                WorkoutType.ondemand -> "On Demand"
                WorkoutType.encore -> "Encore"
                WorkoutType.live -> "Live"
            }
        }
    }
}
