/*
 * Settings-style row with a caption, a toggle switch and a separator line underneath. The caption
 * comes from the standard android:text attribute, and the row exposes the switch state through
 * isChecked, setChecked and the onSwitchChange callback.
 */
package co.solrodor.android.shared

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.getStringOrThrow

import co.solrodor.android.R

/**
 * Requesting only android:text means index 0 of the styled attributes is always the caption.
 */
private val attrSet = intArrayOf(android.R.attr.text)

class SwitchRow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    private val caption: TextView
    private val separator: View
    private val toggle: SwitchCompat

    var onSwitchChange: ((Boolean) -> Unit)? = null

    init {
        inflate(context, R.layout.switch_row, this)
        caption = findViewById(R.id.caption)
        separator = findViewById(R.id.separator)
        val styledAttributes = context.obtainStyledAttributes(attrs, attrSet)
        // The row must be declared with android:text, otherwise inflation throws here.
        caption.text = styledAttributes.getStringOrThrow(0)
        styledAttributes.recycle()

        toggle = findViewById(R.id.toggle)
        // The listener fires on any change of checked state, including changes made by setChecked,
        // so onSwitchChange also sees changes made in code.
        toggle.setOnCheckedChangeListener { _, isChecked ->
            onSwitchChange?.invoke(isChecked)
        }
    }

    fun isChecked() = toggle.isChecked

    fun setChecked(isChecked: Boolean) {
        toggle.isChecked = isChecked
    }

    fun setText(text: String) {
        caption.text = text
    }

    // Used for the last row in a group. Once hidden, the separator has no way back to visible.
    fun hideSeparator() {
        separator.visibility = View.GONE
    }
}
