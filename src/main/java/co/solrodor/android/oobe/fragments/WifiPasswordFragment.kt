/*
 * Collects the Wi-Fi passphrase for a selected network and hands it to the activity-scoped
 * OobeViewModel, which runs the connection attempt. The fragment only reacts to that model's
 * passphraseState: Content shows the network name, and Error shows a toast, reveals the input
 * group and re-enables the connect button. The connect button stays disabled from the moment it is
 * tapped until an Error state arrives.
 */
package co.solrodor.android.oobe.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.Group
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider

import co.solrodor.android.R
import co.solrodor.android.fragments.MirrorFragment
import co.solrodor.android.hideKeyboard
import co.solrodor.android.oobe.activity.OobePassphraseValidationState
import co.solrodor.android.oobe.activity.OobeViewModel
import co.solrodor.android.shared.TextField
import co.solrodor.android.showKeyboard

import javax.inject.Inject

class WifiPasswordFragment : MirrorFragment() {

    /**
     * Must be injected before flowViewModel is first read, because the lazy delegate calls this
     * factory on first access.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * activityViewModels shares one OobeViewModel instance with the host activity and its other
     * fragments, so back navigation and passphrase results flow through the activity's model.
     */
    private val flowViewModel: OobeViewModel by activityViewModels {
        viewModelFactory
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_wifi_connect, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ImageButton>(R.id.wifiBackButton).setOnClickListener {
            // Hiding the keyboard is posted so it runs after the click handling, while
            // onBackPressed is called straight away.
            it.post { it.hideKeyboard() }
            flowViewModel.onBackPressed()
        }

        flowViewModel.passphraseState.observe(viewLifecycleOwner) {
            if (it is OobePassphraseValidationState.Content) {
                requireView().findViewById<TextView>(R.id.networkNameVal).text = it.scanResult.ssid
            } else if (it is OobePassphraseValidationState.Error) {
                // On failure the input group is made visible again, so the user can retype the
                // passphrase and retry with the re-enabled button.
                Toast.makeText(activity, R.string.wifi_connect_failure, Toast.LENGTH_SHORT).show()
                requireView().findViewById<Group>(R.id.inputContent).visibility = View.VISIBLE
                requireView().findViewById<Button>(R.id.wifiConnectButton).isEnabled = true
            }
        }


        requireView().findViewById<Button>(R.id.wifiConnectButton).setOnClickListener {
            // Disabled so repeated taps cannot submit the passphrase again while an attempt is
            // pending, and only the Error branch above turns it back on.
            requireView().findViewById<Button>(R.id.wifiConnectButton).isEnabled = false
            requireView().findViewById<TextField>(R.id.networkPassword).hideKeyboard()
            // A null field text is sent as an empty string, so the view model always receives a
            // non-null passphrase.
            flowViewModel.onWiFiPassphraseEntered(requireView().findViewById<TextField>(R.id.networkPassword).text ?: "")
        }

        requireView().findViewById<TextField>(R.id.networkPassword).apply {
            requestFocus()
            // Showing the keyboard is posted so it runs after the focus request and view setup
            // have been handled.
            post { showKeyboard() }
        }
    }

    companion object {
        fun newInstance(): WifiPasswordFragment = WifiPasswordFragment()
    }
}
