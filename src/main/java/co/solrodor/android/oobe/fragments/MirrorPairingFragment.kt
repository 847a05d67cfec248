/*
 * Collects a pairing PIN and passes it to the OOBE view model that the host activity owns, then
 * shows the model's verdict. When the view is created, the input gets focus and the keyboard opens
 * shortly after. A completed entry calls onPINEntered and hides any earlier error. pinState then
 * shows a retry message on Error or hides the keyboard on Accepted.
 */
package co.solrodor.android.oobe.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider

import co.solrodor.android.R
import co.solrodor.android.fragments.MirrorFragment
import co.solrodor.android.hideKeyboard
import co.solrodor.android.oobe.activity.OobePinValidationState
import co.solrodor.android.oobe.activity.OobeViewModel
import co.solrodor.android.showKeyboard

import com.mukesh.OtpView

import javax.inject.Inject

class MirrorPairingFragment : MirrorFragment() {

    companion object {
        fun newInstance(): MirrorPairingFragment {
            return MirrorPairingFragment()
        }
    }

    /**
     * This must be injected before flowViewModel is first read, because the lazy delegate builds
     * the model with it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * The model is scoped to the host activity, so the PIN result is shared with the rest of the
     * OOBE flow and not owned by this fragment.
     */
    private val flowViewModel: OobeViewModel by activityViewModels { viewModelFactory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_mirror_pair, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<OtpView>(R.id.otp).setOtpCompletionListener {
            flowViewModel.onPINEntered(it)
            requireView().findViewById<TextView>(R.id.errorMessage).visibility = View.INVISIBLE
        }

        requireView().findViewById<OtpView>(R.id.otp).apply {
            requestFocus()

            // The keyboard opens 250 ms after the focus request above, not straight away.
            postDelayed(250) {
                this.showKeyboard()
            }
        }

        // This is bound to viewLifecycleOwner, so updates stop once the view is destroyed. States
        // other than Error and Accepted change nothing.
        flowViewModel.pinState.observe(viewLifecycleOwner) {
            when (it) {
                OobePinValidationState.Error -> {
                    requireView().findViewById<TextView>(R.id.errorMessage).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.errorMessage).text = getString(R.string.try_again)
                }
                OobePinValidationState.Accepted -> {
                    requireView().findViewById<OtpView>(R.id.otp).hideKeyboard()
                }
            }
        }
    }
}
