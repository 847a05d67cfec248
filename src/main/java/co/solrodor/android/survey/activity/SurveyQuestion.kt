package co.solrodor.android.survey.activity

import co.solrodor.android.tabs.home.profile.Question

/**
 * The questions of the intake survey. Declaration order is the order in which the survey asks them
 * and in which the review screen lists them.
 */
enum class SurveyQuestion : Question {
    BIRTH_DATE,
    GENDER,
    HEIGHT,
    WEIGHT,
    ABILITIES,
    GOAL,
    ACTIVITIES,
    INJURIES,
    EQUIPMENTS,
    SCHEDULE
}
