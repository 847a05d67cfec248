/*
 * Inflates an emoji cell without attaching it to the parent; each bind loads the image with Glide
 * behind a progress placeholder and sets the click callback.
 */
package co.solrodor.android.emoji

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.solrodor.android.R
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.emoji_layout.view.emoji_image as emojiImage

class EmojiViewHolder(parent: ViewGroup): RecyclerView.ViewHolder(inflateView(parent)) {

  companion object {
    private fun inflateView(parent: ViewGroup): View = LayoutInflater
        .from(parent.context)
        .inflate(R.layout.emoji_layout, parent, false)
  }

  fun bind(emoji: EmojiDef, itemClick: (EmojiDef) -> Unit) {
    Glide.with(itemView.emojiImage)
        .load(emoji.image.url)
        .placeholder(R.drawable.mirror_progressbar)
        .into(itemView.emojiImage)

    // Rebinding replaces the listener, so a recycled cell reports only its current emoji.
    itemView.setOnClickListener {
      itemClick(emoji)
    }
  }
}
