/*
 * Pairs an EmojiDef with an integer count as one data value.
 */
package co.solrodor.android.tabs.activities.reactions

import co.solrodor.android.emoji.EmojiDef

data class ReactionCount(
        val emojiDef: EmojiDef,
        val count: Int
)
