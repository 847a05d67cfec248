/*
 * When the emoji timer fires, calls addEmojiToView only if the fragment's emojiList has entries;
 * the tick is unused.
 */
package co.solrodor.android.player

class EmojiTimerCallback(val listener: EmojiAnimatorListener) : Function1<Long, Unit> {
    override fun invoke(tick: Long) {
        if (listener.fragment.emojiList.isNotEmpty()) {
            listener.fragment.addEmojiToView()
        }
    }
}
