/*
 * Shows one text message passed to newInstance. The message is kept in the fragment arguments, so
 * it survives the system recreating the fragment. The layout is inflated in onCreateView, and the
 * text is set in onViewCreated once the view exists.
 */
package co.solrodor.android.oobe.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import co.solrodor.android.R

private const val ARG_MESSAGE = "message"

class InfoStateFragment: Fragment() {

    companion object {
        fun newInstance(message: String) = InfoStateFragment().apply {
            arguments = bundleOf(
                ARG_MESSAGE to message
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tvMessage = view.findViewById<TextView>(R.id.infoMessage)
        // With no arguments the text is set to null, which leaves the view blank.
        tvMessage.text = arguments?.getString(ARG_MESSAGE)
    }

}
