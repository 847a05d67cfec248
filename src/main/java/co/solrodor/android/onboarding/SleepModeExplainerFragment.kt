/*
 * Shows the sleep-mode explainer with a pulsing logo and a button that ends onboarding. The logo
 * starts invisible and is animated to full opacity and back repeatedly. The button casts its host
 * to MirrorOnBoardActivity, so this fragment must be hosted by that activity.
 */
package co.solrodor.android.onboarding

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView

import co.solrodor.android.R
import co.solrodor.android.fragments.MirrorFragment

class SleepModeExplainerFragment : MirrorFragment("Onboarding Sleep Mode Explainer") {

    companion object {

        fun newInstance(): SleepModeExplainerFragment = SleepModeExplainerFragment()

        const val TAG = "SleepModeExplainer"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.layout_sleep_mode_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Alpha is set to 0 first because the animator is given only an end value and takes its
        // start from the current property, so it fades from 0 to 1.
        requireView().findViewById<ImageView>(R.id.logo).alpha = 0f
        ObjectAnimator.ofPropertyValuesHolder(
            requireView().findViewById<ImageView>(R.id.logo),
            PropertyValuesHolder.ofFloat("alpha", 1f)
        ).apply {
            // Each fade lasts 1.3 s; with REVERSE and INFINITE the logo goes 0→1→0→1 and so on
            // until the animator is cancelled.
            duration = 1300L
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            start()
        }

        // Ends onboarding through the host, which launches the main screen and finishes itself.
        requireView().findViewById<Button>(R.id.got_it_btn).setOnClickListener {
            (activity as MirrorOnBoardActivity).navigateToMainActivity()
        }
    }
}
