package co.solrodor.android.tabs.activities.comments

/**
 * Emitted when the comments count of an activity changes.
 * @param count Comments count after change
 */
data class CommentCountChangeEvent(val activityId: Int, val count: Int)
