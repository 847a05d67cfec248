/*
 * Shows one step of the setup progress screen, set up only from a ProgressState that newInstance
 * flattens into fragment arguments. onViewCreated reads those arguments back and reveals only the
 * title, subtitle, image and retry button that were given. Anything not given stays as the layout
 * defines it. Retry taps are published on onRetry for callers that subscribe.
 */
package co.solrodor.android.oobe.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

import co.solrodor.android.R

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class ProgressFragment : Fragment() {

    companion object {
        /**
         * A null subtitleResId is stored as a null entry. getInt later returns 0 for it, which
         * onViewCreated treats as not set.
         */
        fun newInstance(state: ProgressState): ProgressFragment {
            val fragment = ProgressFragment()
            fragment.arguments = bundleOf(
                    ARG_TITLE to state.titleResId,
                    ARG_SUBTITLE to state.subtitleResId,
                    ARG_IMAGE_TYPE to state.imageType,
                    ARG_CAN_RETRY to state.canRetry
            )
            return fragment
        }
    }

    /**
     * Emits true on each retry tap. A PublishSubject delivers only to current subscribers, so taps
     * made before anyone subscribes are lost.
     */
    private val onRetrySubject = PublishSubject.create<Boolean>()

    /**
     * Exposed as a plain Observable, so callers can subscribe but cannot emit.
     */
    val onRetry: Observable<Boolean> = onRetrySubject

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_oobe_connect, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getInt returns 0 when the key is absent, and 0 is not a valid resource id. Both cases
        // therefore leave the title hidden.
        val titleId = arguments?.getInt(ARG_TITLE)
        if (titleId != null && titleId != 0) {
            requireView().findViewById<TextView>(R.id.progressTitle).let {
                it.text = getText(titleId)
                it.visibility = View.VISIBLE
            }
        }

        val subtitleId = arguments?.getInt(ARG_SUBTITLE)
        if (subtitleId != null && subtitleId != 0) {
            requireView().findViewById<TextView>(R.id.progressSubtitle).let {
                it.text = getText(subtitleId)
                it.visibility = View.VISIBLE
            }
        }

        // The enum arrives as a Serializable. A missing argument casts to null and falls into the
        // else branch, so no image is shown.
        val imageType = arguments?.getSerializable(ARG_IMAGE_TYPE) as ProgressState.ImageType?
        when (imageType) {
            ProgressState.ImageType.Spinner -> requireView().findViewById<ProgressBar>(R.id.progressSpinner).visibility = View.VISIBLE
            ProgressState.ImageType.Warning -> {
                requireView().findViewById<ImageView>(R.id.progressImageView).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.progressImageView).setImageResource(R.drawable.ic_warning)
            }
            ProgressState.ImageType.Success -> {
                requireView().findViewById<ImageView>(R.id.progressImageView).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.progressImageView).setImageResource(R.drawable.check_success)
            }
            else -> {
                // Not set
            }
        }
        // The comparison with true keeps the button hidden when the arguments or the key are
        // missing.
        if (arguments?.getBoolean(ARG_CAN_RETRY) == true) {
            requireView().findViewById<Button>(R.id.retryButton).visibility = View.VISIBLE
            requireView().findViewById<Button>(R.id.retryButton).setOnClickListener {
                onRetrySubject.onNext(true)
            }
        }
    }
}
