/*
 * Pairs an activity description with the emoji chosen as its reaction.
 */
package co.solrodor.android.emoji

import co.solrodor.android.shared.ActivityDescription

data class SelectedReaction(
    val activityDescription: ActivityDescription,
    val emoji: EmojiDef
)
