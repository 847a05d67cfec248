/*
 * Shows a yes/no log-out confirmation dialog backed by an injected LogOutViewModel. The fragment
 * sets the dialog's texts and wires its buttons. It then hands each LogOutViewState to a
 * LogOutStateObserver, which drives the password field, the progress bar and dismissal. Injection
 * in onAttach must run first, because the viewModel delegate reads viewModelFactory when it is
 * first accessed.
 */
package co.solrodor.android.tabs.home.profile

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class LogOutFragment : DialogFragment() {
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Created lazily through the injected factory, so it must not be read before onAttach has run.
     */
    internal val viewModel: LogOutViewModel by viewModels { viewModelFactory }

    companion object {
        fun newInstance(): LogOutFragment {
            return LogOutFragment()
        }

        const val LOGOUT_FRAGMENT_TAG = "logOutFragment"
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(co.solrodor.android.R.layout.logout_dialog_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TextView>(co.solrodor.android.R.id.title).setText(co.solrodor.android.R.string.log_out_question)
        requireView().findViewById<TextView>(co.solrodor.android.R.id.pos_button).setText(co.solrodor.android.R.string.yes)
        requireView().findViewById<TextView>(co.solrodor.android.R.id.neg_button).setText(co.solrodor.android.R.string.no)

        // Initial Yes handler; LogOutStateObserver replaces it on every state so that commercial
        // users log out with a password instead.
        requireView().findViewById<TextView>(co.solrodor.android.R.id.pos_button).setOnClickListener {
            viewModel.logout()
        }

        requireView().findViewById<TextView>(co.solrodor.android.R.id.neg_button).setOnClickListener {
            dismiss()
        }

        // Bound to viewLifecycleOwner, so updates stop once the dialog's view is destroyed.
        viewModel.viewStates.observe(viewLifecycleOwner, LogOutStateObserver(this))
    }
}
