/*
 * Draws the children normally, then erases a thin triangle along the bottom, so the lower edge
 * rises diagonally from the bottom-left corner to 50dp above the bottom-right corner. The erase
 * happens in an offscreen layer, so only the layout's own pixels are cleared and the result is
 * composited once on restore.
 */
package co.solrodor.android.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import com.fullstory.instrumentation.FSDispatchDraw
import com.fullstory.instrumentation.InstrumentInjector

class DiagonalCropLayout : FrameLayout, FSDispatchDraw {
    constructor(context: Context) : super(context)
    constructor(context: Context, attr: AttributeSet) : super(context, attr)
    constructor(context: Context, attr: AttributeSet, defInt: Int) : super(context, attr, defInt)

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val pdMode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    private val path: Path = Path()

    override fun dispatchDraw(canvas: Canvas) {
        // Without this layer, the CLEAR mode would erase whatever lies beneath the view on the
        // shared canvas.
        val count: Int = canvas.saveLayer(0F, 0F, width.toFloat(), height.toFloat(), null, Canvas.ALL_SAVE_FLAG)

        fsSuperDispatchDraw_e1220bd32d0ac4b6490255606a417533(canvas)

        paint.xfermode = pdMode

        path.reset()
        path.moveTo(0F, height.toFloat())
        path.lineTo(width.toFloat(), height.toFloat())
        // The triangle has corners at bottom-left, bottom-right and 50dp above bottom-right; the
        // path is rebuilt on every draw, so size changes are followed.
        path.lineTo(width.toFloat(), height.toFloat() - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50F, resources.displayMetrics))
        path.close()

        canvas.drawPath(path, paint)

        canvas.restoreToCount(count)

        // The transfer mode is reset so the paint holds no CLEAR mode between draws.
        paint.xfermode = null
    }

    override fun drawChild(canvas: Canvas?, child: View?, drawingTime: Long): Boolean {
        return fsSuperDrawChild_e1220bd32d0ac4b6490255606a417533(canvas, child, drawingTime)
    }

    override fun fsSuperDispatchDraw_e1220bd32d0ac4b6490255606a417533(canvas: Canvas?) {
        // When isRecordingDispatchDraw returns true, the normal child drawing is skipped.
        if (InstrumentInjector.isRecordingDispatchDraw(this, canvas)) return
        super.dispatchDraw(canvas)
    }

    override fun fsSuperDrawChild_e1220bd32d0ac4b6490255606a417533(canvas: Canvas?, child: View?, drawingTime: Long): Boolean {
        val recording = InstrumentInjector.isRecordingDrawChild(this, canvas, child, drawingTime)
        if (recording) return recording
        return super.drawChild(canvas, child, drawingTime)
    }
}
