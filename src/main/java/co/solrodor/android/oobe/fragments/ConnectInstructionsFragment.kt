/*
 * Shows instructions for joining a network, in a first-connect or a reconnect layout chosen by a
 * fragment argument. It shares the activity-scoped OOBE view model, so its close button and its
 * pause report to the same flow the other screens drive. Its settings button opens the system
 * Wi-Fi settings.
 */
package co.solrodor.android.oobe.fragments

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import co.solrodor.android.R
import co.solrodor.android.fragments.MirrorFragment
import co.solrodor.android.oobe.activity.OobeViewModel
import javax.inject.Inject

/**
 * Bundle key written by newInstance and read by layoutId; both must use the same key.
 */
private const val ARG_IS_RECONNECT: String = "isReconnect"

class ConnectInstructionsFragment : MirrorFragment() {

    companion object {

        fun newInstance(isReconnect: Boolean) = ConnectInstructionsFragment().apply {
            arguments = bundleOf(
                ARG_IS_RECONNECT to isReconnect
            )
        }

    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the activity, so other fragments in the same activity get this same instance.
     * viewModelFactory must be injected before first access.
     */
    private val flowViewModel: OobeViewModel by activityViewModels { viewModelFactory }

    private val layoutId: Int
        get() {
            // A missing argument bundle or key falls back to false and the first-connect layout.
            return when (arguments?.getBoolean(ARG_IS_RECONNECT, false) == true) {
                true -> {
                    R.layout.fragment_reconnect_instructions
                }
                else -> {
                    R.layout.fragment_connect_instructions
                }
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(layoutId, container, false)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<ImageButton>(R.id.closeButton).setOnClickListener {
            flowViewModel.onBackPressed()
        }

        view.findViewById<Button>(R.id.view_settings).setOnClickListener {
            startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
        }
    }

    /**
     * Also runs when the settings button moves another activity to the front, so the view model
     * hears of each time the user leaves this screen.
     */
    override fun onPause() {
        super.onPause()
        flowViewModel.userLeftInstructions()
    }
}
