/*
 * Binds each position of a fixed emoji list to an EmojiViewHolder, handing every cell the same
 * click callback; the list is held without a way to replace it.
 */
package co.solrodor.android.emoji

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class EmojisAdapter(
  private val roster: List<EmojiDef>,
  private val itemClick: (EmojiDef) -> Unit
) : RecyclerView.Adapter<EmojiViewHolder>() {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmojiViewHolder {
    return EmojiViewHolder(parent)
  }

  override fun getItemCount(): Int = roster.count()

  override fun onBindViewHolder(holder: EmojiViewHolder, position: Int) {
    val emoji = roster[position]
    holder.bind(emoji, itemClick)
  }
}
