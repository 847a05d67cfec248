/*
 * Onboarding screen asking whether the user owns a mirror, on the same general onboarding layout
 * as the other onboarding screens. onViewCreated fills the texts and image, then wires the buttons
 * to the hosting MirrorOnBoardActivity: yes moves on to the mirror explainer, and no opens the
 * onboarding slide pager. The second paragraph is styled as an underlined link that opens a
 * support page in a browser. The back arrow's visibility comes from the isMainUser argument that
 * newInstance stores.
 */
package co.solrodor.android.onboarding

import android.graphics.Paint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import co.solrodor.android.R
import co.solrodor.android.fragments.MirrorFragment

import timber.log.Timber

class HaveMirrorFragment : MirrorFragment(analyticsScreenName = "Onboarding Have Mirror") {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.layout_general_onboarding, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TextView>(R.id.title).apply {
            text = resources.getString(R.string.have_mirror_title)
        }

        requireView().findViewById<TextView>(R.id.paragraph1).apply {
            text = resources.getString(R.string.have_mirror_desc)
        }

        requireView().findViewById<TextView>(R.id.paragraph2).apply {
            text = resources.getString(R.string.mirror_faq)
        }

        requireView().findViewById<Button>(R.id.primaryButton).apply {
            text = resources.getString(R.string.have_mirror)
        }

        requireView().findViewById<Button>(R.id.secondaryButton).apply {
            text = resources.getString(R.string.no_mirror)
        }

        // Black text plus the underline flag below makes the paragraph look like a link; it has no
        // URL span, so the click listener further down does the opening.
        requireView().findViewById<TextView>(R.id.paragraph2)
            .setTextColor(ContextCompat.getColor(requireActivity(), R.color.black))

        requireView().findViewById<TextView>(R.id.paragraph2).apply {
            // OR-ing keeps any flags already on the paint and only adds underlining.
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }

        requireView().findViewById<ImageView>(R.id.mainImage).apply {
            setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.mirror))
        }

        // Back navigation is only offered to main users, who came here from the household upsell
        requireView().findViewById<ImageView>(R.id.back_arrow).apply {
            // If the fragment is created without newInstance, arguments is null, null == true is
            // false, and the arrow is hidden.
            this.visibility = if (arguments?.getBoolean(
                    ARG_IS_MAIN_USER
                ) == true
            ) View.VISIBLE else View.GONE
        }

        // The cast requires this fragment to be hosted by MirrorOnBoardActivity; any other host
        // throws ClassCastException on tap.
        requireView().findViewById<Button>(R.id.primaryButton).setOnClickListener {
            (activity as MirrorOnBoardActivity).navigateToNextFragment(
                nextFragment = { MirrorExplainerFragment.newInstance() },
                tag = "MirrorExplainer"
            )
        }

        requireView().findViewById<Button>(R.id.secondaryButton).setOnClickListener {
            (activity as MirrorOnBoardActivity).navigateToOnboardingSlidePager()
        }

        requireView().findViewById<TextView>(R.id.paragraph2).setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://support.example/en_us/access-digital-content"))
            // startActivity throws when no app can handle the view intent; catching and logging
            // keeps a tap from crashing the screen.
            try {
                startActivity(intent)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }

        requireView().findViewById<ImageView>(R.id.back_arrow).setOnClickListener {
            (activity as MirrorOnBoardActivity).onBackPressed()
        }
    }

    companion object {
        const val TAG = "HaveMirrorScreen"
        private const val ARG_IS_MAIN_USER = "isMainUser"
        /**
         * Defaults to the main user, which shows the back arrow.
         */
        fun newInstance(isMainUser: Boolean = true) = HaveMirrorFragment().apply {
            arguments = Bundle().apply {
                putBoolean(ARG_IS_MAIN_USER, isMainUser)
            }
        }
    }

}
