/*
 * Informational survey step with no answer to store, where continuing just tells the survey the
 * step is done. It gives BaseSurveyFragment its title, subtitle and layout, and it can hide its
 * continue button with a slide animation.
 */
package co.solrodor.android.survey.questions.about

import android.os.Bundle
import android.transition.Slide
import android.transition.TransitionManager
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import co.solrodor.android.R
import co.solrodor.android.shared.SpinnerButton
import co.solrodor.android.survey.questions.BaseSurveyEvent
import co.solrodor.android.survey.questions.BaseSurveyFragment
import timber.log.Timber

class AboutFragment : BaseSurveyFragment() {

    companion object {
        fun newInstance(isInSurvey: Boolean): AboutFragment {
            return AboutFragment().apply {
                arguments = Bundle(1).apply {
                    putBoolean(IS_IN_SURVEY, isInSurvey)
                }
            }
        }
    }

    override fun getTitle(): String = getString(R.string.about_title)

    override fun getSubtitle(): String = getString(R.string.about_subtitle)

    override fun getContentViewId(): Int = R.layout.fragment_survey_about

    /**
     * Emits QuestionSaved on completedSubject without saving anything, because this page collects
     * no input.
     */
    override fun progress() {
        Timber.d("About Survey continue")
        completedSubject.onNext(BaseSurveyEvent.QuestionSaved)
    }

    fun slideDownButton() {

        // Does nothing if the view or container is missing. beginDelayedTransition must come
        // before the visibility change so the hide animates as a slide toward the bottom.
        view?.findViewById<ViewGroup>(R.id.container)?.let { container ->
            TransitionManager.beginDelayedTransition(
                container, Slide(Gravity.BOTTOM))
            view?.findViewById<SpinnerButton>(R.id.continue_button)?.visibility = View.GONE
        }
    }
}
