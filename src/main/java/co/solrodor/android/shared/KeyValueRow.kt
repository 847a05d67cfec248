/*
 * Key/value row that shows a status dot or a music-source icon, an optional arrow, a separator and
 * a spinner, with both labels auto-sized. Construction inflates the layout, caches the children it
 * changes later and applies the XML attributes once. After that, properties and methods toggle
 * visibility and text directly. The status setter is where the dot is hidden or shown, and
 * setMusicSource uses it to hide the dot while showing the icon.
 */
package co.solrodor.android.shared

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import co.solrodor.android.R

class KeyValueRow @JvmOverloads constructor (
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr : Int = 0
): ConstraintLayout(context, attrs, defStyleAttr) {

    private val valueTextView: TextView
    private val statusIndicatorView: View
    private val musicSourceIcon: ImageView
    private val progressBar: ProgressBar
    private lateinit var currentStatus: KeyRowIcon

    init {
        inflate(context, R.layout.key_value_row, this)
        valueTextView = findViewById(R.id.valueTextView)
        statusIndicatorView = findViewById(R.id.statusIndicator)
        musicSourceIcon = findViewById(R.id.musicSourceIcon)
        progressBar = findViewById(R.id.loadingView)

        val keyTextView: TextView = findViewById(R.id.keyTextView)
        val infoPointer: ImageView = findViewById(R.id.arrowImageView)
        val spaceView: View = findViewById(R.id.spaceView)
        val separator: View = findViewById(R.id.separator)

        val customAttributes = context.obtainStyledAttributes(attrs, R.styleable.KeyValueRow)

        keyTextView.text = customAttributes.getString(R.styleable.KeyValueRow_key)
        valueTextView.text = customAttributes.getString(R.styleable.KeyValueRow_value)

        // This uses the same ordinal lookup as KeyValueButtonRow, so values outside 0..3 throw.
        // Whether the dot shows at first is decided by the statusIndicator attribute below, not by
        // this status.
        currentStatus = KeyRowIcon.values()[customAttributes.getInt(R.styleable.KeyValueRow_iconStatus, 0)]
        statusIndicatorView.setBackgroundResource(currentStatus.value)
        progressBar.visibility = if (customAttributes.getBoolean(R.styleable.KeyValueRow_loading, false)) View.VISIBLE else View.GONE

        val scaledDensity = context.resources.displayMetrics.scaledDensity
        // getDimension returns pixels, so dividing by scaledDensity turns the value back into sp
        // for the float setTextSize. At scaled density 3, the default of 48 px becomes 16sp.
        val textSize = customAttributes.getDimension(R.styleable.KeyValueRow_android_textSize, 16f * scaledDensity) / scaledDensity
        keyTextView.setTextSize(textSize)
        // Uniform autosize runs from 11sp up to the whole-sp part of the size, in 1sp steps. For
        // example, 14.5sp gives a 14sp ceiling, so long text can shrink to fit.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(keyTextView,
            MIN_TEXT_SIZE_SP, textSize.toInt(), TEXT_SIZE_GRANULARITY_SP,
            TypedValue.COMPLEX_UNIT_SP
        )
        valueTextView.setTextSize(textSize)
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(valueTextView,
            MIN_TEXT_SIZE_SP, textSize.toInt(), TEXT_SIZE_GRANULARITY_SP,
            TypedValue.COMPLEX_UNIT_SP
        )
        // Only the ellipsis point is set here; whether the text is held to one line is left to the
        // layout.
        if (customAttributes.getBoolean(R.styleable.KeyValueRow_singleLine, false)) {
            valueTextView.ellipsize = TextUtils.TruncateAt.END
        }

        statusIndicatorView.visibility = if (customAttributes.getBoolean(R.styleable.KeyValueRow_statusIndicator, false)) View.VISIBLE else View.GONE
        infoPointer.visibility = if(customAttributes.getBoolean(R.styleable.KeyValueRow_wantsPointer, false)) View.VISIBLE else View.GONE
        // The spacer follows the arrow, so it is hidden whenever the arrow is.
        spaceView.visibility = infoPointer.visibility
        separator.visibility = if(customAttributes.getBoolean(R.styleable.KeyValueRow_separator, false)) View.VISIBLE else View.GONE

        customAttributes.recycle()
    }

    var valueText: String
        get() = valueTextView.text.toString()
        set(value) {
            valueTextView.text = value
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
     * Takes a drawable resource ID. Assigning HIDDEN goes through the status setter, which hides
     * the dot before the icon is made visible.
     */
    fun setMusicSource(musicSource: Int) {
        musicSourceIcon.setImageResource(musicSource)
        status = KeyRowIcon.HIDDEN
        musicSourceIcon.visibility = View.VISIBLE
    }

    /**
     * Clears the value so the spinner shows alone; hideProgressBar doesn't restore it, so set
     * valueText after loading.
     */
    fun showProgressBar() {
        progressBar.visibility = View.VISIBLE
        valueTextView.text = ""
    }

    fun hideProgressBar() {
        progressBar.visibility = View.GONE
    }

    /**
     * Looks the separator up on each call, since it isn't cached in a field.
     */
    fun showSeparator() {
        findViewById<View>(R.id.separator).visibility = View.VISIBLE
    }

    fun hideSeparator() {
        findViewById<View>(R.id.separator).visibility = View.GONE
    }
}
