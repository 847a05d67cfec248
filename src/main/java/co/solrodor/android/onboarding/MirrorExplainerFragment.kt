/*
 * Turns the shared general onboarding layout into an explainer screen with a single ready button.
 * It flattens the bottom card to white with zero elevation and hides the secondary button and the
 * second paragraph. Ready hands control to the host activity's navigateToOobe, and the back arrow
 * routes to its onBackPressed.
 */
package co.solrodor.android.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import co.solrodor.android.R
import co.solrodor.android.fragments.MirrorFragment

class MirrorExplainerFragment : MirrorFragment("Onboarding Mirror Explainer") {
	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		return inflater.inflate(R.layout.layout_general_onboarding, container, false)
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		requireView().findViewById<TextView>(R.id.title).text = resources.getString(R.string.mirror_explainer_title)
		requireView().findViewById<TextView>(R.id.paragraph1).text = resources.getString(R.string.mirror_explainer_desc)
		requireView().findViewById<Button>(R.id.primaryButton).setText(resources.getString(R.string.ready))
		requireView().findViewById<ImageView>(R.id.mainImage).setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.mirror_connect))
		// Uses the margin_0dp dimension as the elevation, which leaves the card with no shadow.
		requireView().findViewById<CardView>(R.id.bottomContainer).setElevation(resources.getDimension(R.dimen.margin_0dp))
		requireView().findViewById<CardView>(R.id.bottomContainer).setCardBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.white))
		requireView().findViewById<Button>(R.id.secondaryButton).visibility = View.GONE
		requireView().findViewById<TextView>(R.id.paragraph2).visibility = View.GONE
		// Set explicitly to VISIBLE, whereas MirrorDigitalFragment sets the same view to GONE in
		// its own inflation of this layout.
		requireView().findViewById<ImageView>(R.id.back_arrow).visibility = View.VISIBLE
		
		// Both listeners cast activity to MirrorOnBoardActivity, so this fragment works only
		// inside that host; any other host throws ClassCastException on click.
		requireView().findViewById<Button>(R.id.primaryButton).setOnClickListener {
			(activity as MirrorOnBoardActivity).navigateToOobe()
		}
		
		requireView().findViewById<ImageView>(R.id.back_arrow).setOnClickListener {
			(activity as MirrorOnBoardActivity).onBackPressed()
		}
	}
	
	companion object {
		/**
		 * Unlike the other onboarding fragments here, this tag does not repeat the class name.
		 */
		const val TAG = "MirrorExplainer"
		
		fun newInstance(): MirrorExplainerFragment {
			return MirrorExplainerFragment()
		}
	}
}
