/*
 * Screen for choosing one exercise ability, built on the shared select-list fragment and backed by
 * AbilitiesViewModel.
 */
package co.solrodor.android.survey.questions.abilities

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import co.solrodor.android.survey.questions.shared.selectList.SelectListFragment
import co.solrodor.android.survey.questions.shared.selectList.SelectListViewModel

class AbilitiesFragment: SelectListFragment("Edit Abilities") {

    /**
     * Obtained through a ViewModelProvider scoped to this fragment with the injected factory, so
     * the same instance survives configuration changes.
     */
    override fun getViewModel(): SelectListViewModel =
        ViewModelProvider(this, viewModelFactory).get(AbilitiesViewModel::class.java)

    companion object {
        // Defaults to standalone use by passing false as the in-survey flag.
        fun newInstance(): AbilitiesFragment = newInstance(false)

        fun newInstance(isInSurvey: Boolean): AbilitiesFragment {
            return AbilitiesFragment().apply {
                arguments = Bundle(1).apply {
                    putBoolean(IS_IN_SURVEY, isInSurvey)
                }
            }
        }
    }
}
