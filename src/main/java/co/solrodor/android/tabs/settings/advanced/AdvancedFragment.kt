/*
 * Bottom sheet of advanced settings: injection runs in onAttach before the superclass call, then
 * onViewCreated makes the info button open FindMirrorsFragment as a child sheet and either wires
 * or hides the devbox button, based on the flag that newInstance stored.
 */
package co.solrodor.android.tabs.settings.advanced

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider

import co.solrodor.android.R
import co.solrodor.android.devbox.DevBoxActivity
import co.solrodor.android.fragments.AnalyticsBottomSheetFragment

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

class AdvancedFragment : AnalyticsBottomSheetFragment("Advanced Options Sheet") {

    companion object {
        const val TAG = "AdvancedFragment"

        /**
         * Build through this factory rather than the constructor so the devbox flag lives in
         * arguments, which are kept when the fragment is recreated.
         */
        fun newInstance(showDevBox: Boolean) = AdvancedFragment().apply {
            arguments = bundleOf(ARG_DEV_BOX to showDevBox)
        }
    }

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    override val contentLayout = R.layout.fragment_settings_advanced
    override val titleResource = R.string.settings_advanced_title

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Button>(R.id.info).setOnClickListener {
            FindMirrorsFragment.newInstance().show(childFragmentManager, "FindMirrorsFragment")
        }

        // Null arguments or an absent key both read as false, so the devbox button is hidden
        // unless the flag was set.
        if (arguments?.getBoolean(ARG_DEV_BOX) == true) {
            requireView().findViewById<Button>(R.id.devbox).setOnClickListener {
                startActivity(Intent(requireContext(), DevBoxActivity::class.java))
            }
        } else {
            requireView().findViewById<Button>(R.id.devbox).visibility = View.GONE
        }
    }

}
