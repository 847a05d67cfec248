/*
 * Presents the household invite step of onboarding on the shared general onboarding layout,
 * relabelling its two buttons. The primary button opens HouseholdFragment as a dialog, and the
 * secondary one moves on to HouseholdReminderFragment through the host activity. The labels then
 * follow the household view model's state: once Content reports members, the buttons switch to
 * invite-more and continue wording.
 */
package co.solrodor.android.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import co.solrodor.android.R
import co.solrodor.android.fragments.MirrorFragment
import co.solrodor.android.tabs.settings.household.HouseholdFragment
import co.solrodor.android.tabs.settings.household.HouseholdViewModel
import co.solrodor.android.tabs.settings.household.HouseholdViewState
import javax.inject.Inject

class HouseholdUpsellFragment : MirrorFragment() {
	@Inject
	lateinit var viewModelFactory: ViewModelProvider.Factory
	
	/**
	 * Created lazily on first access with the injected factory, so viewModelFactory must be
	 * injected before viewStates is read in onViewCreated.
	 */
	private val houseHoldViewModel: HouseholdViewModel by viewModels { viewModelFactory }
	
	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		return inflater.inflate(R.layout.layout_general_onboarding, container, false)
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		
		// Default labels set before any state arrives; they match the empty-members branch below.
		requireView().findViewById<Button>(R.id.primaryButton).setText(resources.getString(R.string.invite_household_members))
		requireView().findViewById<Button>(R.id.secondaryButton).setText(resources.getString(R.string.skip_for_now))
		
		requireView().findViewById<Button>(R.id.primaryButton).setOnClickListener {
			// Shown on the activity's fragment manager, not this fragment's child manager, with
			// true passed to newInstance.
			HouseholdFragment.newInstance(
				true,
			).show(requireActivity().supportFragmentManager, "HouseholdFragment")
		}
		requireView().findViewById<Button>(R.id.secondaryButton).setOnClickListener {
			(activity as MirrorOnBoardActivity).navigateToNextFragment({
				HouseholdReminderFragment.newInstance()
			}, HouseholdReminderFragment.TAG)
		}
		
		// Observing with viewLifecycleOwner stops delivery once the view is destroyed, so the
		// requireView calls inside run only while the view exists. States other than Content leave
		// the labels unchanged.
		houseHoldViewModel.viewStates.observe(viewLifecycleOwner, Observer { state ->
			when(state) {
				is HouseholdViewState.Content -> {
					// Example: Content with one member gives invite more and continue, and a later
					// Content with an empty list restores the defaults.
					if (state.members.isNotEmpty()) {
						requireView().findViewById<Button>(R.id.primaryButton).setText(resources.getString(R.string.invite_more))
						requireView().findViewById<Button>(R.id.secondaryButton).setText(resources.getString(R.string.continue_text))
					} else {
						requireView().findViewById<Button>(R.id.primaryButton).setText(resources.getString(R.string.invite_household_members))
						requireView().findViewById<Button>(R.id.secondaryButton).setText(resources.getString(R.string.skip_for_now))
					}
				}
				else -> {}
			}
		})
	}
	
	companion object {
		const val TAG = "HouseholdUpsellFragment"
		
		fun newInstance(): HouseholdUpsellFragment {
			return HouseholdUpsellFragment()
		}
	}
}
