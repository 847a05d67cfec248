package co.solrodor.android.shared

import android.content.Context
import android.graphics.Canvas
import android.text.Layout
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import kotlin.math.ceil

/**
 * TextView whose width, when the text wraps, is that of its widest line instead of the whole
 * width offered to it, so a wrapped title leaves no empty band beside it. The drawn text is
 * shifted to keep each line's explicit alignment within the narrower width.
 */
class AccurateWidthTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var extraLeft = 0f

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        extraLeft = 0f
        val layout = layout ?: return
        if (layout.lineCount <= 1) {
            return
        }
        val widestLine = (0 until layout.lineCount).maxOf { layout.getLineWidth(it) }
        val width = ceil(widestLine).toInt() + compoundPaddingLeft + compoundPaddingRight
        if (width < measuredWidth) {
            val unused = layout.width - widestLine
            extraLeft = when (layout.getExplicitAlignment()) {
                ExplicitLayoutAlignment.RIGHT -> unused
                ExplicitLayoutAlignment.CENTER -> unused / 2
                else -> 0f
            }
            setMeasuredDimension(width, measuredHeight)
        }
    }

    override fun onDraw(canvas: Canvas) {
        // The layout keeps the width it was built with, so its lines are drawn shifted left by the
        // space that the narrower measured width removed.
        canvas.save()
        canvas.translate(-extraLeft, 0f)
        super.onDraw(canvas)
        canvas.restore()
    }
}

/**
 * Returns the explicit alignment of the layout. If the text has more than one alignment, returns
 * `MIXED`.
 */
fun Layout.getExplicitAlignment(): ExplicitLayoutAlignment {
    // An empty layout reports LEFT, not MIXED.
    if (lineCount == 0) {
        return ExplicitLayoutAlignment.LEFT
    }

    val explicitAlignments = mutableListOf<ExplicitLayoutAlignment>()
    repeat(lineCount) {
        getLineExplicitAlignment(it)?.let(explicitAlignments::add)
    }

    val distinctAlignments = explicitAlignments.distinct()

    return if (distinctAlignments.size > 1) {
        ExplicitLayoutAlignment.MIXED
    } else {
        // When every line shares one alignment, that alignment is returned. LEFT only covers an
        // empty list.
        distinctAlignments.firstOrNull() ?: ExplicitLayoutAlignment.LEFT
    }
}

private fun Layout.getLineExplicitAlignment(lineNumber: Int): ExplicitLayoutAlignment? {
    val count = lineCount
    if (!(lineNumber in 0 until count)) {
        return null
    }
    val isLTR = getParagraphDirection(lineNumber) == Layout.DIR_LEFT_TO_RIGHT
    val paragraphAlignment = getParagraphAlignment(lineNumber)

    return when {
        // ALIGN_RIGHT and ALIGN_LEFT are matched by name
        paragraphAlignment.name == "ALIGN_RIGHT" -> ExplicitLayoutAlignment.RIGHT
        paragraphAlignment.name == "ALIGN_LEFT" -> ExplicitLayoutAlignment.LEFT
        paragraphAlignment == Layout.Alignment.ALIGN_CENTER -> ExplicitLayoutAlignment.CENTER
        // ALIGN_NORMAL and ALIGN_OPPOSITE depend on paragraph direction. NORMAL is left in LTR
        // paragraphs and OPPOSITE is right.
        isLTR && paragraphAlignment == Layout.Alignment.ALIGN_NORMAL -> ExplicitLayoutAlignment.LEFT
        isLTR && paragraphAlignment == Layout.Alignment.ALIGN_OPPOSITE -> ExplicitLayoutAlignment.RIGHT
        // In non-LTR paragraphs NORMAL means right. OPPOSITE there falls through to LEFT.
        paragraphAlignment == Layout.Alignment.ALIGN_NORMAL -> ExplicitLayoutAlignment.RIGHT
        else -> ExplicitLayoutAlignment.LEFT
    }
}
