/*
 * Compound view that inflates an icon-and-title layout into itself and fills both children from
 * XML attributes once, during construction; no member changes them afterwards.
 */
package co.solrodor.android.shared

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import co.solrodor.android.R

class IconButton @JvmOverloads constructor (
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr : Int = 0
): ConstraintLayout(context, attrs, defStyleAttr) {

    private val icon: ImageView
    private val title: TextView

    init {
        inflate(context, R.layout.icon_button, this)

        icon = findViewById(R.id.icon)
        title = findViewById(R.id.title)

        val customAttributes = context.obtainStyledAttributes(attrs,
            R.styleable.IconButton
        )

        // Falls back to the settings drawable when the layout gives no android:src.
        val resId =
            customAttributes.getResourceId(
                R.styleable.IconButton_android_src,
                R.drawable.ic_settings_mirror
            )

        icon.setImageResource(resId)

        title.text = customAttributes.getString(R.styleable.IconButton_android_text)

        // Recycled only after both reads, because a typed array can't be read once it is returned
        // to the pool.
        customAttributes.recycle()
    }
}
