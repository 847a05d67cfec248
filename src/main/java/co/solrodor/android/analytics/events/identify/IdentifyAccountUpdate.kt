/*
 * Builds an identify event carrying exactly one trait, keyed by any name the caller passes. The
 * flag only chooses the event name: true gives "IdentifyProfileUpdate Profile Updated" and false
 * gives the intake survey step name.
 */
package co.solrodor.android.analytics.events.identify

import co.solrodor.android.analytics.events.DefaultEvent
import co.solrodor.android.analytics.events.Event

open class IdentifyAccountUpdate(
    propertyName: String,
    propertyValue: Any,
    fromProfileUpdate: Boolean
) : DefaultEvent(
    eventName = if (fromProfileUpdate) PROFILE_UPDATE_EVENT else SURVEY_EVENT_NAME,
    eventType = Event.EventType.IDENTIFY
) {

    init {
        addTrait(
            key = propertyName,
            value = propertyValue
        )
    }

    /**
     * The key constants are shared, since IdentifyIntakeSurveyCompleted reuses several of them as
     * its own trait keys, so renaming one changes both events.
     */
    companion object {
        const val PROFILE_UPDATE_EVENT: String = "IdentifyProfileUpdate Profile Updated"
        const val SURVEY_EVENT_NAME: String = "IdentifyProfileUpdate Intake Survey Step"

        const val AVATAR: String = "avatarUploaded"
        const val EXERCISE_ABILITY: String = "exerciseAbility"
        const val EXERCISE_GOALS: String = "exerciseGoals"
        const val BIRTHDAY: String = "birthday"
        const val WEIGHT: String = "weight"
        const val WORKOUT_LENGTH: String = "workoutLength"
        const val WORKOUT_FREQUENCY: String = "workoutFrequency"
        const val HEIGHT: String = "height"
        const val GENDER: String = "gender"
        const val MAX_HR: String = "maxHr"
    }
}
