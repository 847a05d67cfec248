/*
 * Pairs a chosen emoji with the note text entered alongside it.
 */
package co.solrodor.android.emoji

data class EmojiNote(
    val emoji: EmojiDef,
    val note: String
)
