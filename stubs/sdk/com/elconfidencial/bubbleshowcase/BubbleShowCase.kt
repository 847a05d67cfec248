// Stand-in for the bubbleshowcase library (com.elconfidencial.bubbleshowcase), which no registry
// serves: a dimmed overlay over the activity with a bubble (title and description) beside the target
// view; taps on the target, the bubble and the dim area reach the listener.
package com.elconfidencial.bubbleshowcase

import android.app.Activity
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat

interface BubbleShowCaseListener {
    fun onTargetClick(bubbleShowCase: BubbleShowCase)
    fun onCloseActionImageClick(bubbleShowCase: BubbleShowCase)
    fun onBackgroundDimClick(bubbleShowCase: BubbleShowCase)
    fun onBubbleClick(bubbleShowCase: BubbleShowCase)
}

class BubbleShowCase internal constructor(private val builder: BubbleShowCaseBuilder) {
    enum class ArrowPosition { TOP, BOTTOM, LEFT, RIGHT }
    enum class HighlightMode { VIEW_LAYOUT, VIEW_SURFACE }

    private var overlay: FrameLayout? = null

    internal fun show() {
        val activity = builder.activity
        val root = activity.window.decorView as ViewGroup
        val density = activity.resources.displayMetrics.density
        val dim = FrameLayout(activity).apply {
            setBackgroundColor(Color.argb(0xAA, 0, 0, 0))
            isClickable = true
            setOnClickListener { builder.listener?.onBackgroundDimClick(this@BubbleShowCase) }
        }
        val bubble = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            val pad = (16 * density).toInt()
            setPadding(pad, pad, pad, pad)
            background = GradientDrawable().apply {
                cornerRadius = 8 * density
                setColor(builder.backgroundColorRes?.let { ContextCompat.getColor(activity, it) } ?: Color.WHITE)
            }
            builder.title?.let { addView(TextView(activity).apply { text = it; setTextColor(Color.BLACK); textSize = 16f }) }
            builder.description?.let { addView(TextView(activity).apply { text = it; setTextColor(Color.DKGRAY) }) }
            setOnClickListener { builder.listener?.onBubbleClick(this@BubbleShowCase) }
        }
        val target = builder.targetView
        val targetRect = Rect()
        if (target != null) {
            target.getGlobalVisibleRect(targetRect)
            val hole = View(activity).apply {
                setOnClickListener { builder.listener?.onTargetClick(this@BubbleShowCase) }
            }
            dim.addView(hole, FrameLayout.LayoutParams(targetRect.width(), targetRect.height()).apply {
                leftMargin = targetRect.left
                topMargin = targetRect.top
            })
        }
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        if (target != null && builder.arrowPosition == ArrowPosition.BOTTOM) {
            // The arrow points down at the target, so the bubble sits above it.
            params.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            params.bottomMargin = root.height - targetRect.top
        } else if (target != null) {
            params.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
            params.topMargin = targetRect.bottom
        } else {
            params.gravity = Gravity.CENTER
        }
        dim.addView(bubble, params)
        root.addView(dim, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        overlay = dim
    }

    fun dismiss() {
        overlay?.let { (it.parent as? ViewGroup)?.removeView(it) }
        overlay = null
    }
}

class BubbleShowCaseBuilder(internal val activity: Activity) {
    internal var title: String? = null
    internal var description: String? = null
    internal var arrowPosition: BubbleShowCase.ArrowPosition? = null
    internal var backgroundColorRes: Int? = null
    internal var highlightMode: BubbleShowCase.HighlightMode = BubbleShowCase.HighlightMode.VIEW_LAYOUT
    internal var listener: BubbleShowCaseListener? = null
    internal var targetView: View? = null

    fun title(title: String) = apply { this.title = title }
    fun description(description: String) = apply { this.description = description }
    fun arrowPosition(position: BubbleShowCase.ArrowPosition) = apply { arrowPosition = position }
    fun backgroundColorResourceId(colorRes: Int) = apply { backgroundColorRes = colorRes }
    fun highlightMode(mode: BubbleShowCase.HighlightMode) = apply { highlightMode = mode }
    fun listener(listener: BubbleShowCaseListener) = apply { this.listener = listener }
    fun targetView(view: View) = apply { targetView = view }

    fun show(): BubbleShowCase = BubbleShowCase(this).also { it.show() }
}
