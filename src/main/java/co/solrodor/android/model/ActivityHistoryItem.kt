/*
 * Holds one activity feed entry as parsed by Gson: the session performed, an optional user,
 * comment and reaction counts, and the raw occurrence timestamp string.
 */
package co.solrodor.android.model

import co.solrodor.android.tabs.activities.model.SocialUser
import co.solrodor.android.tabs.activities.reactions.ReactionItem
import co.solrodor.android.util.toDate
import com.google.gson.annotations.SerializedName
import java.util.Date

data class ActivityHistoryItem(
    @SerializedName("id")
    val activityId: Int,
    val occurredAt: String,
    val session: SessionHistoryResponseItem,
    val user: SocialUser?,
    @SerializedName("comment_count")
    val commentCount: Int,
    @SerializedName("reaction_count")
    val reactionCount: Int,
    val reactions: List<ReactionItem>
) {
    /**
     * The result is nullable because it comes from toDate; the description mapping turns a null
     * here into an empty date label.
     */
    fun getOccurredAtDate(): Date? {
        return occurredAt.toDate()
    }
}
