/*
 * Copies the animator's current value to both X and Y scale, so the emoji grows evenly; the value
 * is read through its string form.
 */
package co.solrodor.android.player

import android.animation.ValueAnimator
import android.widget.ImageView

/**
 * Simple listener for emoji animations.
 */
class EmojiScaleListener(private val emojiDrawable: ImageView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val newScale = (animation.animatedValue.toString()).toFloat()
        emojiDrawable.scaleX = newScale
        emojiDrawable.scaleY = newScale
    }
}
