/*
 * Bordered status label with a title and a checkmark image, styled in one of two StatusTheme
 * values. Title and theme come from XML attributes in init and can later be changed with setTitle
 * and setTheme. Every theme change goes through updateTheme, which sets the background and the
 * text colour together so the two stay consistent.
 */
package co.solrodor.android.shared

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat

import co.solrodor.android.R

class StatusButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var theme: StatusTheme = StatusTheme.LIGHT
    private lateinit var container: ConstraintLayout
    private lateinit var checkImage: ImageView
    private lateinit var titleTextView: TextView

    init {
        inflate(context, R.layout.status_button, this)
        val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.StatusButton)
        container = findViewById(R.id.statusContainer)
        checkImage = findViewById(R.id.checkmark)
        titleTextView = findViewById(R.id.title)
        titleTextView.text = styledAttributes.getString(1)
        // The integer attribute at index 0 is used as a StatusTheme ordinal: 0, also the default
        // when unset, gives LIGHT and 1 gives DARK.
        theme = StatusTheme.values()[styledAttributes.getInt(0, 0)]
        // The views above must already be found, because updateTheme writes to container and
        // titleTextView.
        updateTheme()
        styledAttributes.recycle()
    }

    fun setTitle(title: String) {
        titleTextView.text = title
    }

    fun setTheme(theme: StatusTheme) {
        this.theme = theme
        updateTheme()
    }

    /**
     * LIGHT pairs the plain border with textColor, and DARK pairs the black border with white
     * text. Both lookups use the view's own resources, and no theme is passed to them.
     */
    private fun updateTheme() {
        container.background = ResourcesCompat.getDrawable(
            resources,
            if (theme == StatusTheme.LIGHT) R.drawable.border_background else R.drawable.border_background_black,
            null
        )
        titleTextView.setTextColor(
            resources.getColor(
                if (theme == StatusTheme.LIGHT) R.color.textColor else R.color.white,
                null
            )
        )
    }
}
