package co.solrodor.android.tabs.activities.comments

/**
 * Body of a comment POST: Gson writes it as {"text": "..."}, the field a comment is read back with.
 */
data class CommentRequestBody(
        val text: String
)
