/*
 * Pairs an emoji reference with its count; the reference is read from the JSON key emoji.
 */
package co.solrodor.android.tabs.activities.model

import co.solrodor.android.tabs.activities.reactions.EmojiRef

import com.google.gson.annotations.SerializedName

data class ReactionMeta(
        val count: Int,
        @SerializedName("emoji")
        val emojiRef: EmojiRef
)
