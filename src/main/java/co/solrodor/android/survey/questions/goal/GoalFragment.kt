/*
 * Supplies the goal question screen as the shared select-list fragment, backed by GoalViewModel,
 * with a factory method that records in the arguments whether it runs inside the survey flow.
 */
package co.solrodor.android.survey.questions.goal

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import co.solrodor.android.survey.questions.shared.selectList.SelectListFragment
import co.solrodor.android.survey.questions.shared.selectList.SelectListViewModel

class GoalFragment : SelectListFragment("Edit Goals") {

    override fun getViewModel(): SelectListViewModel {
        // Scoped to this fragment, so the same GoalViewModel instance survives configuration
        // changes while the fragment lives.
        return ViewModelProvider(this, viewModelFactory).get(GoalViewModel::class.java)
    }

    companion object {
        @JvmOverloads
        fun newInstance(isInSurvey: Boolean = false): GoalFragment {
            val fragment = GoalFragment()
            val bundle = Bundle(1)
            bundle.putBoolean(fragment.IS_IN_SURVEY, isInSurvey)
            fragment.arguments = bundle
            return fragment
        }
    }
}
