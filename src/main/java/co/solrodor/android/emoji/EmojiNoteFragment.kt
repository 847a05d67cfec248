package co.solrodor.android.emoji

class EmojiNoteFragment : AbstractEmojiFragment<EmojiNote>() {

  companion object {

    fun newInstance(): EmojiNoteFragment {
      return EmojiNoteFragment()
    }
  }

  override val showConfirmation: Boolean = true

  override val offerNote: Boolean = true

  /**
   * Use the roster we have from mirror backend (supporting both legacy and modern emoji types).
   */
  override val useMirrorRoster: Boolean = true

  /**
   * The note is stored as passed, even when empty; this is the only fragment here that offers one.
   */
  override fun buildSelectionResult(emoji: EmojiDef, note: String): EmojiNote {
    return EmojiNote(emoji, note)
  }
}
