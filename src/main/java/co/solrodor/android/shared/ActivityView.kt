/*
 * Binds one ActivityDescription into an inflated card layout and can be called again on the same
 * view to refresh it. The constructor inflates the layout once and caches its child views;
 * updateWith then fills them in. It shows up to three emoji icons, plays a one-time pop animation
 * on a newly added emoji slot, and shows reaction and comment labels only for positive counts. It
 * passes the workout part to a nested WorkoutView, and the view mode can hide the
 * reactions/comments group afterwards.
 */
package co.solrodor.android.shared

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group

import co.solrodor.android.R

import com.bumptech.glide.Glide
import com.github.abdularis.civ.CircleImageView

class ActivityView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var nameTextView: TextView
    private lateinit var dateTextView: TextView
    private lateinit var userImage: CircleImageView
    private lateinit var reactionsTxt: Button
    private lateinit var commentsButton: Button
    private lateinit var emojiButton: ImageView
    private lateinit var message: TextView
    private lateinit var feedbackRow: View
    private lateinit var firstEmojiContainer: View
    private lateinit var firstEmoji: ImageView
    private lateinit var secondEmojiContainer: View
    private lateinit var secondEmoji: ImageView
    private lateinit var thirdEmojiContainer: View
    private lateinit var thirdEmoji: ImageView

    enum class ViewMode {
        NORMAL,
        JUST_REACTIONS
    }

    /**
     * Inflation has to come first, because every findViewById below searches the children that the
     * activity_view layout has just added to this view.
     */
    init {
        inflate(context, R.layout.activity_view, this)
        nameTextView = findViewById(R.id.username)
        dateTextView = findViewById(R.id.date)
        userImage = findViewById(R.id.userImage)
        reactionsTxt = findViewById(R.id.reactionsText)
        commentsButton = findViewById(R.id.commentsButton)
        emojiButton = findViewById(R.id.emojiBtn)
        message = findViewById(com.mukesh.R.id.message)
        feedbackRow = findViewById(R.id.feedbackRow)
        firstEmojiContainer = findViewById(R.id.firstEmojiContainer)
        firstEmoji = findViewById(R.id.firstEmoji)
        secondEmojiContainer = findViewById(R.id.secondEmojiContainer)
        secondEmoji = findViewById(R.id.secondEmoji)
        thirdEmojiContainer = findViewById(R.id.thirdEmojiContainer)
        thirdEmoji = findViewById(R.id.thirdEmoji)
    }

    fun updateWith(data: ActivityDescription, viewMode: ViewMode = ViewMode.NORMAL) {
        // All three containers are hidden before binding, because a reused view may have shown
        // more emojis last time. For example, a card that had three emojis and now gets one shows
        // only the first container.
        listOf(firstEmojiContainer, secondEmojiContainer, thirdEmojiContainer).forEach { it.visibility = View.GONE }
        // Only indices 0–2 have a slot, so any emoji past the third is silently skipped.
        data.emojis.forEachIndexed{ index, emoji ->
            when (index) {
                0 -> {
                    firstEmojiContainer.visibility = View.VISIBLE
                    Glide.with(firstEmoji).load(emoji.image.url).into(firstEmoji)
                }
                1 -> {
                    secondEmojiContainer.visibility = View.VISIBLE
                    Glide.with(secondEmoji).load(emoji.image.url).into(secondEmoji)
                }
                2 -> {
                    thirdEmojiContainer.visibility = View.VISIBLE
                    Glide.with(thirdEmoji).load(emoji.image.url).into(thirdEmoji)
                }
            }
        }

        // newEmojiSlot marks an emoji to animate. It is set back to null after the animation
        // starts, so a later rebind with the same data does not replay it. A slot of 3 or more is
        // neither animated nor cleared.
        data.newEmojiSlot?.let { slot ->
            if (slot < 3) {
                listOf(firstEmojiContainer, secondEmojiContainer, thirdEmojiContainer)[slot].startAnimation(AnimationUtils.loadAnimation(context, R.anim.emoji_pop))
                data.newEmojiSlot = null
            }
        }

        nameTextView.text = data.title
        dateTextView.text = data.dateDescription
        // into() returns a non-null target, so the elvis fallback to the default avatar runs only
        // when userImageUrl is null.
        data.userImageUrl?.let { Glide.with(context).load(it).into(userImage) }
            ?: Glide.with(context).load(R.drawable.friend_avatar_default).into(userImage)
        if (data.reactionCount > 0) {
            // The count is passed twice: once to pick the plural form and once as the format
            // argument. With 3 reactions, the plural form for 3 is formatted with 3.
            reactionsTxt.text = resources.getQuantityString(R.plurals.reactions_title, data.reactionCount, data.reactionCount)
            // OR-ing in the underline flag keeps the other paint flags, and repeating it on every
            // rebind has no further effect.
            reactionsTxt.paintFlags = reactionsTxt.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            reactionsTxt.visibility = View.VISIBLE
        } else {
            reactionsTxt.visibility = View.GONE
        }
        if (data.commentCount > 0) {
            commentsButton.text = resources.getQuantityString(R.plurals.comments_title, data.commentCount, data.commentCount)
            commentsButton.paintFlags = commentsButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            commentsButton.visibility = View.VISIBLE
        } else {
            commentsButton.visibility = View.GONE
        }
        // The whole feedback row disappears only when both counts are zero.
        feedbackRow.visibility = if (data.reactionCount > 0 || data.commentCount > 0) {
            View.VISIBLE
        } else {
            View.GONE
        }

        val workout = findViewById<WorkoutView>(R.id.workout)
        workout.updateWith(data.workoutDescription)

        // The mode is applied last, so JUST_REACTIONS overrides the comment-button visibility
        // chosen above, whatever commentCount is.
        when (viewMode) {
            ViewMode.NORMAL -> {
                // do nothing
            }
            ViewMode.JUST_REACTIONS -> {
                val group = findViewById<Group>(R.id.reactionsCommentsGroup)
                group.visibility = View.GONE
                commentsButton.visibility = View.GONE
            }
        }
    }
}
