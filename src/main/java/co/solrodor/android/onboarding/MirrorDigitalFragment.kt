/*
 * Configures the shared general onboarding layout as an information screen about digital content.
 * It sets the title, description and image, hides the bottom button card and the back arrow, and
 * turns the second paragraph into an underlined link. Tapping that link opens a help page through
 * an ACTION_VIEW intent. If launching fails, the error is logged and a toast is shown.
 */
package co.solrodor.android.onboarding

import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import co.solrodor.android.R
import co.solrodor.android.fragments.MirrorFragment
import timber.log.Timber

class MirrorDigitalFragment : MirrorFragment("Onboarding Mirror Digital") {
	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		return inflater.inflate(R.layout.layout_general_onboarding, container, false)
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		
		requireView().findViewById<TextView>(R.id.title).text = resources.getString(R.string.mirror_digital_title)
		requireView().findViewById<TextView>(R.id.paragraph1).text = resources.getString(R.string.mirror_digital_desc)
		requireView().findViewById<TextView>(R.id.paragraph2).text = resources.getString(R.string.mirror_faq)
		requireView().findViewById<TextView>(R.id.paragraph2).setTextColor(ContextCompat.getColor(requireActivity(), R.color.black))
		// The bitwise or adds the underline while keeping the paint flags already set on the view.
		requireView().findViewById<TextView>(R.id.paragraph2).apply { paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG }
		requireView().findViewById<ImageView>(R.id.mainImage).setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.mirror_digital))
		// With the bottom card and back arrow gone, the paragraph link is the only interactive
		// element, and nothing on this screen advances the onboarding flow.
		requireView().findViewById<CardView>(R.id.bottomContainer).visibility = View.GONE
		requireView().findViewById<ImageView>(R.id.back_arrow).visibility = View.GONE
		
		requireView().findViewById<TextView>(R.id.paragraph2).setOnClickListener {
			val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://helpcenter.example/en_us/access-digital-content"))
			// startActivity throws ActivityNotFoundException when no app can handle the intent.
			// Catching Exception also covers any other launch failure, so a tap never crashes the
			// screen.
			try {
				startActivity(intent)
			} catch (e: Exception) {
				Timber.e(e)
				
				Toast.makeText(requireContext(), R.string.update_error_title, Toast.LENGTH_LONG).show()
			}
		}
	}
	
	companion object {
		const val TAG = "MirrorDigitalFragment"
		
		fun newInstance(): MirrorDigitalFragment {
			return MirrorDigitalFragment()
		}
	}
}
