/*
 * Inflates a settings row layout into this ConstraintLayout and fills the row's icon and title
 * from XML attributes of the DefaultSettingsHeader styleable.
 */
package co.solrodor.android.tabs.settings

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import co.solrodor.android.R

class DefaultSettingsHeader @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.settings_default_row, this)

        val icon: ImageView = findViewById(R.id.disconnection_icon)
        val title: TextView = findViewById(R.id.title_txt)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DefaultSettingsHeader)

        // Attribute index 0 gives the icon, falling back to ic_settings_mirror when unset; index 1
        // gives the title, which stays null if absent.
        icon.setImageResource(typedArray.getResourceId(0, R.drawable.ic_settings_mirror))
        title.text = typedArray.getString(1)

        // Recycling returns the TypedArray to the pool, so it must come after both reads.
        typedArray.recycle()
    }
}
