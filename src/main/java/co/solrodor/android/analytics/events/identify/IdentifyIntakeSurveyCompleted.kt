/*
 * Builds the identify event for a finished intake survey, flattening the survey's profile fields
 * and selected answers into one trait map during construction. Profile traits come straight from
 * the profile and may be null, while answer traits come from getAnswerString and are always lists.
 * A null survey still produces the event, with null profile traits and empty answer lists.
 */
package co.solrodor.android.analytics.events.identify

import co.solrodor.android.analytics.events.DefaultEvent
import co.solrodor.android.analytics.events.Event
import co.solrodor.android.survey.models.responses.Survey

class IdentifyIntakeSurveyCompleted(
    val survey: Survey?
) : DefaultEvent(eventName = EVENT_NAME, eventType = Event.EventType.IDENTIFY) {

    /**
     * buildTraits reads the survey property, which the primary constructor has already set before
     * this block runs.
     */
    init {
        buildTraits()
    }

    private fun buildTraits() {
        // Answer traits are looked up by question name ignoring case, so a question named "goal"
        // matches key "Goal". Only the first matching question is used, and a missing question or
        // null answerIndices gives an empty list.
        addTraits(
            traits = mapOf(
                IdentifyAccountUpdate.BIRTHDAY to survey?.profile?.birthdate,
                "equipment" to getAnswerString(
                    surveyCompleted = survey,
                    key = "Equipment"
                ),
                IdentifyAccountUpdate.EXERCISE_ABILITY to survey?.profile?.skill?.name,
                IdentifyAccountUpdate.EXERCISE_GOALS to getAnswerString(
                    surveyCompleted = survey,
                    key = "Goal"
                ),
                IdentifyAccountUpdate.GENDER to survey?.profile?.genderId,
                IdentifyAccountUpdate.HEIGHT to survey?.profile?.height,
                "limitations" to getAnswerString(
                    surveyCompleted = survey,
                    key = "Injuries"
                ),
                IdentifyAccountUpdate.WEIGHT to survey?.profile?.weight,
                IdentifyAccountUpdate.WORKOUT_FREQUENCY to survey?.profile?.workoutFrequency,
                "workoutGenrePreferences" to getAnswerString(
                    surveyCompleted = survey,
                    key = "Preferences"
                ),
                IdentifyAccountUpdate.WORKOUT_LENGTH to survey?.profile?.workoutDuration
            )
        )
    }

    // Names of the options chosen for the question whose name matches the key
    private fun getAnswerString(
        surveyCompleted: Survey?,
        key: String
    ): List<String> = surveyCompleted
        ?.questions
        ?.filter { it.name.equals(key, ignoreCase = true) }
        ?.firstOrNull()
        ?.run {
            answerIndices?.indices?.map {
                options[it].name
            }
        } ?: emptyList()

    companion object {
        private const val EVENT_NAME = "IdentifyProfileUpdate Intake Survey Completed"
    }
}
