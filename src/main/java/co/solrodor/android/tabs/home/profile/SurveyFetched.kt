/*
 * Holds a fetched survey and a list of genders, either of which may be null.
 */
package co.solrodor.android.tabs.home.profile

import co.solrodor.android.survey.models.responses.Gender
import co.solrodor.android.survey.models.responses.Survey

data class SurveyFetched(
    val survey: Survey?,
    val genders: List<Gender>?
)
