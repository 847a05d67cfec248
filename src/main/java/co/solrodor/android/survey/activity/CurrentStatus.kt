/*
 * Defines five distinct status values for the survey flow as an enum.
 */
package co.solrodor.android.survey.activity

enum class CurrentStatus {
    NAVIGATE_TO_CURRENT_QUESTION,
    MOVE_TO_REVIEW,
    SELECTED_QUESTION,
    MOVE_TO_ABOUT,
    MOVE_TO_ANALYZING_INPUTS
}
