/*
 * Extends EditText to draw a fixed suffix just after the typed text, at its own text size. Styled
 * attributes supply the suffix, a multiplier on the base size, and a gap in points. The first
 * measure pass records the paint's base size once. Each draw then adds up the text width, switches
 * the paint to the suffix size, draws the suffix, and restores the base size for all later text
 * drawing.
 */
package co.solrodor.android.survey.components

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.util.TypedValue

import androidx.appcompat.widget.AppCompatEditText

import co.solrodor.android.R

import java.util.concurrent.atomic.AtomicBoolean

class PostfixEditText
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {

    private val postFixTxt: String?
    private var postFixTxtScale = 1.0f
    // Multiplies the base size: a 40px base with 0.5 gives a 20px suffix.
    private var postFixTxtScaleMultipler = 1.0f
    private var defaultTxtScale = 1.0f
    private var defaultSpacing = 1.5f

    // Makes the base size be read only on the first measure, so later changes to the text size are
    // not picked up.
    private var isScaleSet = AtomicBoolean()

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.PostfixEditText)
        postFixTxt = array.getString(R.styleable.PostfixEditText_postFixTxt)
        postFixTxtScaleMultipler =
            array.getFloat(R.styleable.PostfixEditText_postFixTxtScale, 1.0f)
        defaultSpacing = array.getFloat(R.styleable.PostfixEditText_defaultSpacing, 1.5f)

        array.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        calculatePrefix()
    }

    private fun calculatePrefix() {
        if (!isScaleSet.get()) {
            isScaleSet.set(true)

            defaultTxtScale = paint.textSize
            postFixTxtScale = paint.textSize * postFixTxtScaleMultipler
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val txt = text
        val txtLen = txt?.toString()?.length

        if (txtLen == null || txtLen <= 0) {
            return
        }

        // The per-character widths are summed as one line, which gives the x extent of the typed
        // text.
        val widths = FloatArray(txtLen)

        paint.getTextWidths(text.toString(), widths)
        var textWidth = 0f
        for (i in 0 until txtLen) {
            textWidth += widths[i]
        }

        val metrics = resources.displayMetrics
        // Converts points to pixels using xdpi/72: at 144 xdpi, the default 1.5pt becomes 3px.
        val margin = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_PT,
            defaultSpacing, metrics
        )

        paint.textSize = postFixTxtScale

        if (postFixTxt != null) {
            canvas.drawText(
                postFixTxt,
                (compoundPaddingLeft + textWidth + margin),
                getLineBounds(0, null).toFloat(), paint
            )
        }

        // reset scale for all other characters
        paint.textSize = defaultTxtScale
    }
}
