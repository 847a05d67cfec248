/*
 * View helpers that depend on layout: enlarging a child's tap target through its parent's
 * TouchDelegate, drawing a view into a bitmap, finding a view by its id name, and mapping a
 * boolean onto a visibility constant. setExpandedTouchArea and getBitmapFromView both need real
 * view bounds, so the first waits for layout when it has to and the second must be called after
 * layout.
 */
package co.solrodor.android.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View
import androidx.core.view.ViewCompat
import co.solrodor.android.R
import kotlin.math.roundToInt

class ViewUtil {
    companion object {
        const val FULL_VISIBILITY_PERCENTAGE = 100.0F

        /**
         * The hit rect is in the parent's coordinates and grows on every side by the rounded extra
         * pixels. For example, 12.6 rounds to 13, so a 40x40 rect at (10,10) becomes (-3,-3) to
         * (63,63). A parent holds a single TouchDelegate, so a later call for a sibling replaces
         * this one. The cast throws if the parent is not a View.
         */
        fun setExpandedTouchArea(view: View, extraSpacePixels: Float) {
            val parent = view.parent as View
            val extraSpaceRoundInt = extraSpacePixels.roundToInt()
            // Before layout the hit rect would be empty, so the delegate is built after the next
            // layout pass instead.
            if (ViewCompat.isLaidOut(parent) && !parent.isLayoutRequested) {
                parent.touchDelegate = Rect().apply {
                    view.getHitRect(this)
                    top -= extraSpaceRoundInt
                    bottom += extraSpaceRoundInt
                    left -= extraSpaceRoundInt
                    right += extraSpaceRoundInt
                }.let {
                    TouchDelegate(it, view)
                }
            } else {
                parent.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // The listener removes itself first, so the delegate is built once and not
                        // on every relayout.
                        v.removeOnLayoutChangeListener(this)

                        parent.touchDelegate = Rect().apply {
                            view.getHitRect(this)
                            this.top -= extraSpaceRoundInt
                            this.bottom += extraSpaceRoundInt
                            this.left -= extraSpaceRoundInt
                            this.right += extraSpaceRoundInt
                        }.let {
                            TouchDelegate(it, view)
                        }
                    }
                })
            }
        }

        /**
         * The view needs a nonzero width and height, because createBitmap throws for a zero size.
         * When there is no background, the bitmap is filled with mirrorWhite before the view draws
         * over it.
         */
        internal fun getBitmapFromView(view: View): Bitmap {
            //Define a bitmap with the same size as the view
            val returnedBitmap: Bitmap =
                Bitmap.createBitmap(
                    view.width,
                    view.height,
                    Bitmap.Config.ARGB_8888
                )
            //Bind a canvas to it
            val canvas = Canvas(returnedBitmap)
            //Get the view's background
            val bgDrawable = view.background
            if (bgDrawable != null) {
                //has background draw it
                bgDrawable.draw(canvas)
            } else {
                //does not have background draw white
                canvas.drawColor(view.context.getColor(R.color.mirrorWhite))
            }
            // draw the view on the canvas
            view.draw(canvas)
            //return the bitmap
            return returnedBitmap
        }

        /**
         * viewId is the plain id name as declared in XML, and it is resolved at runtime within the
         * app's package.
         */
        fun getViewById(viewId: String, parent: View): View {
            return parent.findViewById(
                parent.resources.getIdentifier(
                    viewId,
                    "id",
                    parent.context.packageName
                )
            )
        }

        /**
         * Pass View.INVISIBLE as nonSelectedState to keep the view's layout space while it is
         * hidden.
         */
        fun getVisibility(isVisible: Boolean, nonSelectedState: Int = View.GONE): Int {
            return if (isVisible) View.VISIBLE else nonSelectedState
        }
    }

    /**
     * View.updateState applies these states to a view.
     */
    enum class ViewStatus {
        Normal,
        Disabled,
        Invisible,
        Gone
    }
}
