/*
 * Header view for bottom sheets. It inflates a title with close and back buttons, then applies the
 * title, title position and dismiss icon from XML attributes. Both buttons call the single
 * onCloseListener, which BaseBottomSheetFragment sets to dismiss the sheet.
 */
package co.solrodor.android.fragments

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView

import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import co.solrodor.android.R
import co.solrodor.android.util.ViewUtil

class BottomSheetHeader @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val header: TextView
    private val closeButton: ImageButton
    private val backButton: ImageButton

    var onCloseListener: (() -> Unit)? = null

    init {
        inflate(context, R.layout.bottom_sheet_header, this)
        header = findViewById(R.id.titleTextView)
        closeButton = findViewById(R.id.closeButton)
        backButton = findViewById(R.id.backButton)

        val attributes = context.obtainStyledAttributes(attrs, R.styleable.BottomSheetHeader)

        header.text = attributes.getString(R.styleable.BottomSheetHeader_title)
        // The attribute value is used as an index into TitlePosition, and a missing value gives
        // index 0. Only START aligns to the text start; any other position centers the title.
        header.textAlignment = when (TitlePosition.values()[
                attributes.getInt(R.styleable.BottomSheetHeader_title_position, 0)]) {
            TitlePosition.START -> View.TEXT_ALIGNMENT_TEXT_START
            else -> View.TEXT_ALIGNMENT_CENTER
        }
        // The default is CLOSE's value, 1, which equals its ordinal; this matters because the
        // value is used as an index into values().
        setDismissIcon(DismissIcon.values()[
                attributes.getInt(R.styleable.BottomSheetHeader_dismissIcon,
                        DismissIcon.CLOSE.value)])

        // Recycled once every attribute has been read; the typed array must not be used after
        // this.
        attributes.recycle()
        // Only the close button gets an enlarged touch area.
        ViewUtil.setExpandedTouchArea(closeButton, 13F)

        closeButton.setOnClickListener {
            onCloseListener?.invoke()
        }
        backButton.setOnClickListener {
            onCloseListener?.invoke()
        }
    }

    fun setTitle(title: CharSequence) {
        header.text = title
    }

    /**
     * CLOSE shows the close button. BACK and CHEVRON hide it but keep its space, since it becomes
     * invisible rather than gone, and show the back button instead. Only CHEVRON swaps in the left
     * arrow image.
     */
    fun setDismissIcon(dismissIcon: DismissIcon) {
        backButton.isVisible = dismissIcon != DismissIcon.CLOSE
        closeButton.isInvisible = dismissIcon != DismissIcon.CLOSE
        if (dismissIcon == DismissIcon.CHEVRON) {
            backButton.setImageResource(R.drawable.ic_left_arrow)
        }
    }

}
