/*
 * Supplies the injuries question screen as the shared select-list fragment, built with the label
 * "Edit Injuries" and backed by InjuriesViewModel. The factory methods store the survey flag in
 * the arguments bundle before returning the fragment.
 */
package co.solrodor.android.survey.questions.injuries

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import co.solrodor.android.survey.questions.shared.selectList.SelectListFragment
import co.solrodor.android.survey.questions.shared.selectList.SelectListViewModel

class InjuriesFragment: SelectListFragment("Edit Injuries") {

    companion object {
        fun newInstance(): InjuriesFragment {
            // Defaults the survey flag to false.
            return newInstance(false)
        }

        fun newInstance(isInSurvey: Boolean): InjuriesFragment {
            val fragment = InjuriesFragment()
            val args = Bundle(1)
            // The key is an instance property, so the fragment must exist before the bundle can be
            // filled.
            args.putBoolean(fragment.IS_IN_SURVEY, isInSurvey)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getViewModel(): SelectListViewModel {
        // Scoped to this fragment, so repeated calls return the same InjuriesViewModel while the
        // fragment lives.
        return ViewModelProvider(this, viewModelFactory).get(InjuriesViewModel::class.java)
    }
}
