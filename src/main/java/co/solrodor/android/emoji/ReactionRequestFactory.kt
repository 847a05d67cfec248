/*
 * Injectable factory that builds reaction requests: the legacy form takes a proto EmojiType, the
 * other an EmojiDef; both carry the note unchanged.
 */
package co.solrodor.android.emoji

import co.solrodor.android.proto.ProtoRequest
import com.solrodor.proto.training.EmojiType
import javax.inject.Inject

class ReactionRequestFactory @Inject constructor() {

  internal fun createLegacyReactionRequest(emoji: EmojiType, note: String)
      = ProtoRequest.SendReactionRequest(emoji, note)

  internal fun createReactionRequest(emoji: EmojiDef, note: String)
      = ProtoRequest.SendEmojiReactionRequest(emoji, note)

}
