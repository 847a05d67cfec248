/*
 * Onboarding screen about mirror delivery, built on the shared general onboarding layout. After
 * inflation it fills the title, two paragraphs and the image with delivery content. It turns email
 * addresses in the second paragraph into tappable links. It also hides the bottom card and the
 * back arrow, so the screen shows no buttons or back navigation.
 */
package co.solrodor.android.onboarding

import android.os.Bundle
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import co.solrodor.android.R
import co.solrodor.android.fragments.MirrorFragment

class DeliveryInfoFragment : MirrorFragment(analyticsScreenName = "Onboarding Mirror Delivery") {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.layout_general_onboarding, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TextView>(R.id.title).apply {
            text = resources.getString(R.string.mirror_delivery_title)
        }

        requireView().findViewById<TextView>(R.id.paragraph1).apply {
            text = resources.getString(R.string.mirror_delivery_desc)
        }

        requireView().findViewById<TextView>(R.id.paragraph2).apply {
            text = resources.getString(R.string.mirror_delivery_desc_two)
        }

        // Links render black instead of the theme's default link color.
        requireView().findViewById<TextView>(R.id.paragraph2)
            .setLinkTextColor(ContextCompat.getColor(requireContext(), R.color.black))

        // Runs after the text is set because Linkify scans the current text; setting the text
        // again later would drop the mailto links.
        Linkify.addLinks(
            requireView().findViewById<TextView>(R.id.paragraph2),
            Linkify.EMAIL_ADDRESSES
        )

        requireView().findViewById<ImageView>(R.id.mainImage).apply {
            setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.delivery_graphic))
        }

        requireView().findViewById<CardView>(R.id.bottomContainer).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.back_arrow).visibility = View.GONE
    }

    companion object {
        const val TAG = "DeliveryInfoFragment"
        fun newInstance() = DeliveryInfoFragment()
    }
}
