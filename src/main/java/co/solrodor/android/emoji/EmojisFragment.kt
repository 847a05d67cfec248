/*
 * Emoji sheet configuration whose selection result is the chosen EmojiDef itself, with
 * showConfirmation and offerNote both off and any note ignored.
 */
package co.solrodor.android.emoji

class EmojisFragment : AbstractEmojiFragment<EmojiDef>("Workout Reactions Sheet") {

  override val showConfirmation: Boolean = false

  override val offerNote: Boolean = false

  companion object {

    const val TAG = "EmojisFragment"

    fun newInstance(): EmojisFragment {
      return EmojisFragment()
    }
  }

  override fun buildSelectionResult(emoji: EmojiDef, note: String): EmojiDef {
    return emoji
  }
}
