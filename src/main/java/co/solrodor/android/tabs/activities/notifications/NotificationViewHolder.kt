/*
 * Binds one notification to a list row and turns taps into NotificationAction events on a subject
 * shared with the adapter. bind fills in the sender name, type description, elapsed time and
 * avatar, shades unread rows, and shows an emoji image only for reactions. A tap on the title or
 * avatar emits a profile action, and a tap elsewhere on the row emits an action chosen by
 * notification type. Listeners are replaced on every bind, so a recycled holder reports the
 * notification it was last bound to.
 */
package co.solrodor.android.tabs.activities.notifications

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import co.solrodor.android.R
import co.solrodor.android.model.Notification
import co.solrodor.android.model.Notification.NotificationType
import co.solrodor.android.shared.AvatarView
import co.solrodor.android.tabs.activities.friends.FriendAvatar

import com.bumptech.glide.Glide
import com.github.abdularis.civ.CircleImageView

import io.reactivex.subjects.Subject

/**
 * inflateView lives in the companion object so it can run inside the superclass constructor
 * argument, before the instance exists.
 */
class NotificationViewHolder(itemView: ViewGroup,
                             private val actionSubject: Subject<NotificationAction>) :
    RecyclerView.ViewHolder(inflateView(itemView)) {

    fun bind(notification: Notification) {
        itemView.run {
            findViewById<TextView>(R.id.title).text = notification.fromUser.profile.username
            findViewById<TextView>(R.id.subtitle).text = notification.getType().description

            // The background is set on every bind so a recycled row never keeps the previous
            // item's read or unread shading.
            val colorId = if (notification.isRead) {
                R.color.white
            } else {
                R.color.unreadRow
            }

            setBackgroundColor(resources.getColor(colorId, null))

            findViewById<CircleImageView>(R.id.emoji) .run {
                val isNewReaction = notification.getType() == Notification.NotificationType.NewReaction
                // Glide loads the image only for NewReaction with a non-null emoji; a null image
                // url is still handed to Glide.
                if(isNewReaction){
                    (notification.payload.emoji)?.let{emojiObject->
                        Glide.with(findViewById<CircleImageView>(R.id.emoji))
                            .load(emojiObject.image?.url)
                            .into(findViewById<CircleImageView>(R.id.emoji))
                    }
                }
                // Visibility is set for every type so a recycled row that showed a reaction emoji
                // hides it for other types.
                visibility = if(isNewReaction) View.VISIBLE else View.GONE
            }

            // elapsedTime was computed by the paging source at load time.
            findViewById<TextView>(R.id.time).text = notification.elapsedTime

            findViewById<AvatarView>(R.id.avatarView).update(
                notification.fromUser.image?.url,
                notification.fromUser.profile.username
            )

            handleClickListeners(this, notification)
        }
    }

    private fun handleClickListeners(view: View, notification: Notification) {
        // These child views have their own listeners, so taps on them emit Profile and do not
        // reach the row listener below.
        val profileClicks = listOf<View>(
            view.findViewById(R.id.title),
            view.findViewById(R.id.avatarView)
        )

        profileClicks.forEach { clickEvent ->
            clickEvent.setOnClickListener {
                actionSubject.onNext(NotificationAction.Profile(buildFriendAvatar(notification)))
            }
        }

        view.setOnClickListener {
            // The when covers every NotificationType; for example, NewComment with a commentId but
            // a null activityId yields Error(notification.id).
            val action = when (notification.getType()) {
                NotificationType.PendingFriendRequest -> {
                    NotificationAction.Friends
                }
                NotificationType.AcceptedFriendRequest -> {
                    NotificationAction.Profile(buildFriendAvatar(notification))
                }
                NotificationType.NewComment -> {
                    val commentId = notification.payload.commentId
                    val activityId = notification.payload.activityId
                    if (commentId != null && activityId != null) {
                        NotificationAction.Comments(commentId, activityId)
                    } else {
                        NotificationAction.Error(notification.id)
                    }

                }
                NotificationType.NewReaction -> {
                    val activityId = notification.payload.activityId
                    if (activityId != null) {
                        NotificationAction.Reactions(activityId)
                    } else{
                        NotificationAction.Error(notification.id)
                    }
                }
                // The raw kind is passed on with the id so the receiver can see which type was not
                // recognized.
                NotificationType.Unknown -> {
                    NotificationAction.Unknown(notification.id, notification.kind)
                }
            }
            actionSubject.onNext(action)
        }
    }

    private fun buildFriendAvatar(notification: Notification) = FriendAvatar(
        notification.fromUser.id,
        notification.fromUser.profile.username,
        notification.fromUser.image?.url,
        notification.fromUser.profile.location
    )

    companion object {
        // attachToRoot is false because RecyclerView attaches the view itself; the parent is used
        // only for layout params.
        private fun inflateView(parent: ViewGroup) = LayoutInflater.from(parent.context)
            .inflate(R.layout.notification_view_holder, parent, false)
    }
}
