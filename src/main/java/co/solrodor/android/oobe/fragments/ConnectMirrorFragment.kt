/*
 * Inflates a fixed connect layout and does nothing more: it takes no arguments, sets no listeners
 * and does not touch the view model. newInstance only wraps the constructor.
 */
package co.solrodor.android.oobe.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.solrodor.android.R
import co.solrodor.android.fragments.MirrorFragment

class ConnectMirrorFragment : MirrorFragment() {

    companion object {

        fun newInstance(): ConnectMirrorFragment {
            return ConnectMirrorFragment()
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_mirror_connect, container, false)
        return rootView
    }
}
