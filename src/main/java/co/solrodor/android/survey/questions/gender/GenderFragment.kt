/*
 * Gender question screen built on the shared select-list fragment. It only supplies how to create
 * itself and which view model it uses.
 */
package co.solrodor.android.survey.questions.gender

import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import co.solrodor.android.survey.questions.shared.selectList.SelectListFragment
import co.solrodor.android.survey.questions.shared.selectList.SelectListViewModel

class GenderFragment : SelectListFragment("Edit Gender") {
    companion object {
        /**
         * Also gives Java callers a no-argument newInstance. The flag is stored under
         * IS_IN_SURVEY.
         */
        @JvmOverloads
        fun newInstance(isInSurvey: Boolean = false) =
            GenderFragment().apply {
                arguments = Bundle(1).apply {
                    putBoolean(IS_IN_SURVEY, isInSurvey)
                }
            }
    }

    /**
     * The view model is scoped to this fragment and built by viewModelFactory.
     */
    override fun getViewModel(): SelectListViewModel =
        ViewModelProvider(this, viewModelFactory)[GenderViewModel::class.java]
}
