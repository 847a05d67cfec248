/*
 * Screen for editing activity preferences, reusing the shared select-list fragment with
 * ActivitiesViewModel behind it.
 */
package co.solrodor.android.survey.questions.activities

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import co.solrodor.android.survey.questions.shared.selectList.SelectListFragment
import co.solrodor.android.survey.questions.shared.selectList.SelectListViewModel

class ActivitiesFragment: SelectListFragment("Edit Activities") {


    /**
     * Fetched from a fragment-scoped ViewModelProvider using the injected factory, so rotation
     * keeps the same view model.
     */
    override fun getViewModel(): SelectListViewModel =
        ViewModelProvider(this, viewModelFactory).get(ActivitiesViewModel::class.java)


    companion object {
        // Shortcut for use outside the survey flow that passes false.
        fun newInstance(): ActivitiesFragment = newInstance(false)

        fun newInstance(isInSurvey: Boolean): ActivitiesFragment {
            return ActivitiesFragment().apply {
                arguments = Bundle(1).apply {
                    putBoolean(IS_IN_SURVEY, isInSurvey)
                }
            }
        }
    }
}
