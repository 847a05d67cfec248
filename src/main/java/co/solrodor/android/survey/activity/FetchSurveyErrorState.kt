package co.solrodor.android.survey.activity

import co.solrodor.android.shared.RecoverableErrorState

/**
 * A single shared instance, with retry offered, for survey or gender fetch failures.
 */
object FetchSurveyErrorState : RecoverableErrorState(offerRetry = true)
