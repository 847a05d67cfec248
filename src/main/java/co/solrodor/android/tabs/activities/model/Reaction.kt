/*
 * Holds one emoji reaction to an activity, made Parcelable by @Parcelize, with the reacting user
 * and an avatar derived from that user.
 */
package co.solrodor.android.tabs.activities.model

import android.os.Parcelable

import co.solrodor.android.emoji.EmojiDef
import co.solrodor.android.tabs.activities.friends.FriendAvatar

import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * The JSON key user fills member and the key id fills reactionId.
 */
@Parcelize
data class Reaction(
        @SerializedName("activity_id")
        val activityId: Int,
        val created: String,
        @SerializedName("emoji")
        val emoji: EmojiDef,
        @SerializedName("id")
        val reactionId: Int,
        @SerializedName("user")
        val member: SocialUser
) : Parcelable {

    val friendAvatar: FriendAvatar
        get() = FriendAvatar(
                member.id,
                member.profile.username,
                member.image?.url.orEmpty(),
                member.profile.location
        )
}
