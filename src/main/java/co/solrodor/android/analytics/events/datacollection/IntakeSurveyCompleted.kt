/*
 * Records a finished intake survey as one data-collection event, turning profile fields and the
 * answers to four named questions into properties. Profile values pass through null-safe chains,
 * so a null survey or profile sends nulls, while answers fall back to empty lists.
 */
package co.solrodor.android.analytics.events.datacollection

import co.solrodor.android.analytics.events.DefaultEvent
import co.solrodor.android.analytics.events.Event
import co.solrodor.android.survey.models.responses.Survey

class IntakeSurveyCompleted(
    val survey: Survey?
) : DefaultEvent(EVENT_NAME, Event.EventType.DATA_COLLECTION) {

    companion object {
        private const val EVENT_NAME = "Intake Survey Completed"
    }

    init {
        buildProperties()
    }

    private fun buildProperties() {
        // The keys are the same strings as AccountUpdateEvent's constants, written out here as
        // literals.
        addProperties(mapOf(
            "birthday" to survey?.profile?.birthdate,
            "equipment" to getAnswerString(survey, "Equipment"),
            "exerciseAbility" to survey?.profile?.skill?.name,
            "exerciseGoals" to getAnswerString(survey, "Goal"),
            "gender" to survey?.profile?.genderId,
            "height" to survey?.profile?.height,
            "limitations" to getAnswerString(survey, "Injuries"),
            "weight" to survey?.profile?.weight,
            "workoutFrequency" to survey?.profile?.workoutFrequency,
            "workoutGenrePreferences" to getAnswerString(survey, "Preferences"),
            "workoutLength" to survey?.profile?.workoutDuration
        ))
    }

    /**
     * Question names are matched ignoring case, so "goal" and "Goal" both match. A missing question,
     * a null survey, question list or answerIndices gives an empty
     * list.
     */
    private fun getAnswerString(surveyCompleted: Survey?, key: String): List<String?> {
        // Only the first question with a matching name is read; the return inside let leaves the
        // method early, and a null anywhere in the chain falls through to the last line.
        surveyCompleted?.questions?.firstOrNull { it.name.equals(key, true) }?.let { q ->
            q.answerIndices?.indices?.map { q.options[it].name }?.let { answers ->
                return answers
            }
        }
        return emptyList()
    }
}
