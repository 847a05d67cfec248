/*
 * Holds one selectable choice: display title, value, selection flag and optional image.
 */
package co.solrodor.android.survey.questions.shared.selectList.models

class SurveyOption(
    val title: String,
    val value: String,
    var selected: Boolean = false,
    val imageUri: String? = null
)
