/*
 * Shows a reminder screen in the mirror onboarding flow with two actions. Acknowledging moves the
 * host activity on to HaveMirrorFragment, and the back arrow falls back to the activity's own back
 * handling.
 */
package co.solrodor.android.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import co.solrodor.android.R
import co.solrodor.android.fragments.MirrorFragment

class HouseholdReminderFragment : MirrorFragment() {
	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		return inflater.inflate(R.layout.layout_household_later_reminder, container, false)
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		
		// The cast requires the host to be MirrorOnBoardActivity, or the click throws
		// ClassCastException. The next screen is handed over as a factory lambda plus a tag
		// string, not as a ready instance.
		requireView().findViewById<Button>(R.id.got_it_btn).setOnClickListener {
			(activity as MirrorOnBoardActivity).navigateToNextFragment(
				{ HaveMirrorFragment.newInstance() }, "HaveMirrorScreen"
			)
		}
		
		requireView().findViewById<ImageView>(R.id.back_arrow).setOnClickListener {
			(activity as MirrorOnBoardActivity).onBackPressed()
		}
	}
	
	companion object {
		const val TAG = "HouseholdReminderFragment"
		
		fun newInstance(): HouseholdReminderFragment {
			return HouseholdReminderFragment()
		}
	}
}
