/*
 * Finds the first emoji whose id equals the reference's id, or null.
 */
@file:JvmName("EmojiDefKt")

package co.solrodor.android.emoji

import co.solrodor.android.tabs.activities.reactions.EmojiRef

fun List<EmojiDef>.findById(ref: EmojiRef): EmojiDef? {
    return firstOrNull { it.id == ref.id }
}
