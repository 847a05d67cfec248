/*
 * Holds one cached emoji fetch, mapping a null payload to an empty list; reload swaps in a fresh
 * cached fetch.
 */
package co.solrodor.android.emoji

import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class EmojiRepository @Inject constructor(
  private val emojiService: EmojiService
) {

  private var allEmojis = load()

  fun getAllEmojis() = allEmojis

  fun reload() {
    allEmojis = load()
  }

  private fun load(): Single<List<EmojiDef>> =
      emojiService.allEmojis().map {
        it.data ?: emptyList<EmojiDef>()
      }.cache()
}
