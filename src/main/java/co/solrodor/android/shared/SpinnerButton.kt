/*
 * Compound button that swaps a plain Button for a progress spinner with optional caption text
 * while work runs. The layout is inflated once in init. startAnimating and stopAnimating flip the
 * visibility of the button and the spinner wrapper. Clicks on the inner button are re-raised as
 * clicks on this view, so callers attach listeners to SpinnerButton itself.
 */
package co.solrodor.android.shared

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import co.solrodor.android.R

class SpinnerButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var progressBarWrapper: View
    private lateinit var progressBar: ProgressBar
    private var button: Button
    private lateinit var progressBarText: TextView
    private var buttonTitle: String?

    init {
        inflate(context, R.layout.spinner_button, this)
        progressBarWrapper = findViewById(R.id.progressBarWrapper)
        progressBar = findViewById(R.id.progressBar)
        button = findViewById(R.id.button)
        progressBarText = findViewById(R.id.progressBarText)
        // The attribute at index 1 supplies the initial title and index 0 the all-caps flag, which
        // defaults to false. The array is recycled once both are read.
        val styledAttributes = context.obtainStyledAttributes(attrs, co.solrodor.android.R.styleable.SpinnerButton)
        buttonTitle = styledAttributes.getString(1)
        button.isAllCaps = styledAttributes.getBoolean(0, false)
        styledAttributes.recycle()

        button.text = buttonTitle
        // callOnClick passes the tap to whatever OnClickListener is set on this layout.
        button.setOnClickListener { callOnClick() }
    }

    fun setText(text: String?) {
        button.text = text
    }

    /**
     * text is shown under the spinner, and null clears any earlier caption.
     */
    fun startAnimating(text: String? = null) {
        progressBar.animate()

        progressBarText.text = text

        progressBarWrapper.visibility = View.VISIBLE
        // INVISIBLE rather than GONE keeps the button's layout space while the spinner shows.
        button.visibility = View.INVISIBLE
    }

    fun stopAnimating() {
        progressBar.clearAnimation()

        progressBarWrapper.visibility = View.GONE
        button.visibility = View.VISIBLE
    }
}
