/*
 * Holds one activity comment: required text, plus an optional author, id and creation time.
 */
package co.solrodor.android.tabs.activities.model

data class ActivityCommentItem(
        val created: String?,
        val id: Int?,
        val text: String,
        val user: SocialUser?
)
