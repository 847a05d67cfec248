package co.solrodor.android.player

import android.animation.ValueAnimator
import android.widget.ImageView
import kotlin.math.sin

/**
 * Sways the emoji sideways by up to randomX pixels. For example, randomX 40 at value 0.5 gives
 * sin(π/2)·40 = 40.
 */
class EmojiSwayListener(
    private val emojiDrawable: ImageView,
    private val randomX: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator?) {
        val animatedValue = animation!!.animatedValue as Float
        // One half sine cycle over the animation sways the emoji out and back
        emojiDrawable.translationX = (randomX * sin(animatedValue * Math.PI)).toFloat()
    }
}
