/*
 * Remembers who last sent which emoji, so the dispatcher can drop its echo.
 */
package co.solrodor.android.pubnub

import co.solrodor.android.emoji.EmojiDef

data class SentEmoji(val userUuid: String = "", val emoji: EmojiDef? = null)
