/*
 * Key/value row with a tappable underlined action button, a status dot, an optional info icon and
 * a spinner that trades places with the button. The constructor inflates the layout, caches the
 * child views, applies every XML attribute and then recycles them; after that, properties write
 * straight to those children. Taps go to two nullable callbacks that are read at tap time, so they
 * can be assigned any time after construction. showProgressBar and hideProgressBar bracket a load,
 * and hideProgressBar's argument decides whether the button or the value comes back.
 */
package co.solrodor.android.shared

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import co.solrodor.android.R

class KeyValueButtonRow @JvmOverloads constructor (
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr : Int = 0
 ) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val valueTextView: TextView
    private val progressBar: ProgressBar
    private val statusIndicatorView: View
    private val infoImageView: ImageView
    private val actionButton: Button
    /**
     * Holds the last status so the getter needn't derive it from the indicator's background.
     */
    private lateinit var currentStatus: KeyRowIcon

    init {
        inflate(context, R.layout.key_value_button_row, this)
        valueTextView = findViewById(R.id.valueTextView)
        progressBar = findViewById(R.id.loadingView)
        statusIndicatorView = findViewById(R.id.statusIndicator)
        infoImageView = findViewById(R.id.infoIcon)
        actionButton = findViewById(R.id.actionButton)

        val keyTextView: TextView = findViewById(R.id.keyTextView)
        val separator: View = findViewById(R.id.separator)

        val customAttributes = context.obtainStyledAttributes(attrs, R.styleable.KeyValueButtonRow)

        keyTextView.text = customAttributes.getString(R.styleable.KeyValueButtonRow_key)
        actionButton.text = customAttributes.getString(R.styleable.KeyValueButtonRow_buttonTitle)
        valueTextView.text = customAttributes.getString(R.styleable.KeyValueButtonRow_value)

        // iconStatus is an ordinal into KeyRowIcon: 0 is GREEN and 3 is HIDDEN, and any value
        // outside 0..3 throws during inflation. A HIDDEN start only sets the transparent drawable;
        // the indicator keeps whatever visibility the layout gives it.
        currentStatus = KeyRowIcon.values()[customAttributes.getInt(R.styleable.KeyValueButtonRow_iconStatus, 0)]
        statusIndicatorView.setBackgroundResource(currentStatus.value)
        progressBar.visibility = if (customAttributes.getBoolean(R.styleable.KeyValueButtonRow_loading, false)) View.VISIBLE else View.GONE
        infoImageView.visibility = if (customAttributes.getBoolean(R.styleable.KeyValueButtonRow_infoIcon, false)) View.VISIBLE else View.GONE

        // The default is 15sp converted to pixels (15 × 3 = 45 px at scaled density 3), so both
        // branches yield pixels for the PX calls below.
        val textSize = customAttributes.getDimension(R.styleable.KeyValueButtonRow_android_textSize,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15f, resources.displayMetrics))
        // Read as a bare float, not a dimension, and applied as sp: a value of 13 means 13sp.
        val buttonTextSize = customAttributes.getFloat(R.styleable.KeyValueButtonRow_buttonTextSize, 13f)

        keyTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        valueTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        actionButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, buttonTextSize)

        // Underline the button text
        actionButton.setPaintFlags(actionButton.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)

        separator.visibility = if(customAttributes.getBoolean(R.styleable.KeyValueButtonRow_separator, false)) View.VISIBLE else View.GONE

        customAttributes.recycle()

        actionButton.setOnClickListener {
            onActionTapListener?.invoke()
        }

        // Tapping the key label does the same as tapping the info icon.
        listOf(infoImageView, keyTextView).forEach { button ->
            button.setOnClickListener {
                onInfoTapListener?.invoke()
            }
        }
    }

    var onActionTapListener: (() -> Unit)? = null

    var onInfoTapListener: (() -> Unit)? = null

    var valueText: String
        get() = valueTextView.text.toString()
        set(value) {
            valueTextView.text = value
        }

    var buttonTitle: String
        get() = actionButton.text.toString()
        set(value) {
            actionButton.text = value
        }

    var status: KeyRowIcon
        get() = currentStatus
        set(value) {
            currentStatus = value
            if (value == KeyRowIcon.HIDDEN) {
                statusIndicatorView.visibility = View.GONE
            } else {
                statusIndicatorView.visibility = View.VISIBLE
                statusIndicatorView.setBackgroundResource(currentStatus.value)
            }
        }

    var title: String
        get() {
            val keyTextView: TextView = findViewById(R.id.keyTextView)
            return keyTextView.text.toString()
        }
        set(value) {
            val keyTextView: TextView = findViewById(R.id.keyTextView)
            keyTextView.text = value
        }

    /**
     * Hides only the button; the value text keeps its current visibility.
     */
    fun showProgressBar() {
        actionButton.visibility = View.GONE
        progressBar.visibility = View.VISIBLE
    }

    /**
     * retry = true brings back the button and hides the value, for a failed load; false shows the
     * value and keeps the button hidden. The spinner is hidden in both cases.
     */
    fun hideProgressBar(retry: Boolean = false) {
        if (retry) {
            actionButton.visibility = View.VISIBLE
            valueTextView.visibility = View.GONE
        }
        else {
            actionButton.visibility = View.GONE
            valueTextView.visibility = View.VISIBLE
        }
        progressBar.visibility = View.GONE
    }
}
