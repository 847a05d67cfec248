/*
 * Shows a centered dialog where the user types a new mirror name and submits it. Dagger injects
 * the factory in onAttach, onCreate builds the view model from it, and onViewCreated subscribes to
 * its events, so these steps must keep that order. Pressing continue sends a non-empty name to the
 * view model. A success event closes the dialog, while an error event shows its message on the
 * name field.
 */
package co.solrodor.android.tabs.settings.core.renameMirror

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import co.solrodor.android.R
import co.solrodor.android.fragments.BottomSheetHeader
import co.solrodor.android.shared.TextField
import dagger.android.support.AndroidSupportInjection
import kotlinx.android.synthetic.main.fragment_rename_mirror.view.nameTextField as nameField
import javax.inject.Inject

class RenameMirrorFragment : DialogFragment() {

    companion object {
        fun newInstance() = RenameMirrorFragment()
    }

    private lateinit var viewModel: RenameMirrorViewModel
    /**
     * Delivered only while the view lifecycle is active, so the view is present when the error
     * branch reads it.
     */
    private val viewStateObserver = Observer<RenameMirrorEvent> {
        when(it) {
            is RenameMirrorEvent.MirrorNameChanged -> {dismiss()}
            is RenameMirrorEvent.MirrorNameError -> {view!!.nameField.error = it.message}

        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Using viewLifecycleOwner drops the observer when the view is destroyed.
        viewModel.viewStates.observe(viewLifecycleOwner, viewStateObserver)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(RenameMirrorViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        // Injection must happen before onCreate, which reads viewModelFactory.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.fragment_rename_mirror, container, false)
        val header = view.findViewById<BottomSheetHeader>(R.id.header)
        val nameField = view.findViewById<TextField>(R.id.nameTextField)
        val button = view.findViewById<Button>(R.id.continue_button)

        nameField.requestFocus()

        header.onCloseListener = {
            dismiss()
        }
        button.setOnClickListener {
            // Only the empty string is rejected, so a name made of spaces is still sent.
            if (nameField.text.toString().isNotEmpty()) {
                viewModel.renameMirror(nameField.text.toString())
            } else {
                nameField.error = getString(R.string.mirror_name_cannot_be_empty)
            }

        }

        return view

    }

    override fun onResume() {
        super.onResume()
        // A 1080 px wide screen gives a 1026 by 1026 square dialog.
        val deviceWidth = (resources.displayMetrics.widthPixels * 0.95).toInt()
        dialog?.window?.setLayout(deviceWidth, deviceWidth)
        dialog?.window?.setGravity(Gravity.CENTER)

    }
}
