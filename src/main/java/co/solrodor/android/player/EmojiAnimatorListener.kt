/*
 * Manages an emoji ImageView around its animation. When the animation starts, the view is made
 * visible and a one-second timer is started on the computation scheduler and observed on the main
 * thread; its subscription is added to the fragment's animationTimerDisposable, and its callback
 * may add another emoji. When the animation ends, all update listeners are removed from the x-axis
 * animator and the view is taken out of its container.
 */
package co.solrodor.android.player

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import co.solrodor.android.R
import co.solrodor.android.util.timberSubscribe

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

/**
 * Listens for when the animator is over so the view can be cleaned up.
 */
class EmojiAnimatorListener(
    val fragment: WorkoutPlayerFragment,
    private val emojiDrawable: ImageView,
    private val xAxisAnimation: ValueAnimator,
    private val emoji: WorkoutPlayerFragment.RisingEmoji
) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator?) {}

    override fun onAnimationEnd(animator: Animator) {
        xAxisAnimation.removeAllUpdateListeners()
        // Main-user emojis are removed from the foreground container and all others from the
        // background one; a missing container is skipped.
        if (emoji.isFromMainUser) {
            fragment.view!!.findViewById<FrameLayout>(R.id.emojiForegroundContainer)?.let {
                it.removeView(emojiDrawable)
            }
        } else {
            fragment.view!!.findViewById<FrameLayout>(R.id.emojiBackgroundContainer)?.let {
                it.removeView(emojiDrawable)
            }
        }
    }

    override fun onAnimationCancel(animation: Animator?) {}

    override fun onAnimationStart(animation: Animator?) {
        emojiDrawable.visibility = View.VISIBLE
        fragment.animationTimerDisposable.add(
            Single.timer(1000, TimeUnit.MILLISECONDS, Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .timberSubscribe(EmojiTimerCallback(this))
        )
    }
}
