/*
 * Holds a single integer emoji id as a value-compared data class.
 */
package co.solrodor.android.tabs.activities.reactions

data class EmojiRef(
        val id: Int
)
