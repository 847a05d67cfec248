/*
 * Wraps an emoji id that Gson reads and writes under the JSON key real_emoji_id.
 */
package co.solrodor.android.tabs.activities.reactions

import com.google.gson.annotations.SerializedName

data class ReactionBody(
        @SerializedName("real_emoji_id")
        val emojiId: Int
)
