/*
 * Bottom sheet that explains household members. When invite is tapped, it closes itself and opens
 * the household settings screen. Its layout and title are supplied through the two overridden
 * properties of BaseBottomSheetFragment.
 */
package co.solrodor.android.onboarding

import android.os.Bundle
import android.view.View
import android.widget.Button

import co.solrodor.android.R
import co.solrodor.android.fragments.BaseBottomSheetFragment
import co.solrodor.android.tabs.settings.household.HouseholdFragment

class HouseholdPopUpFragment : BaseBottomSheetFragment() {

    companion object {
        const val TAG = "HouseholdPopUpFragment"
        fun newInstance() = HouseholdPopUpFragment()
    }

    override val contentLayout: Int
        get() = R.layout.household_popup

    override val titleResource: Int
        get() = R.string.household_members

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Button>(R.id.invite_btn).setOnClickListener {
            dismiss()
            // The ?. chain skips showing the household screen when no activity is attached.
            activity?.supportFragmentManager?.let {
                HouseholdFragment.newInstance()
                    .show(it, "HouseholdFragment")
            }
        }
    }

}
