/*
 * Wraps one EmojiRef in a data class compared by value.
 */
package co.solrodor.android.tabs.activities.reactions

data class ReactionItem(val emoji: EmojiRef)
