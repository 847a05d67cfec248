/*
 * Row holder that shows one Apple Music playlist in a RecyclerView: the constructor inflates the
 * music_row layout, and bind sets the name, toggles the now-playing markers and loads the artwork
 * through Glide. The placeholders in the artwork URL template are filled with a fixed size before
 * loading.
 */
package co.solrodor.android.fitnesssession.modals.audio

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import co.solrodor.android.R
import co.solrodor.android.music.model.applemusic.ApplePlayList

import com.bumptech.glide.Glide

class AppleMusicViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    inflateView(
        parent
    )
) {
    fun bind(playList: ApplePlayList, isSelected: Boolean) {
        with (itemView) {
            findViewById<TextView>(R.id.station_name).text = playList.attributes.name
            // Unselected rows hide the image with INVISIBLE, so it keeps its space, while the text
            // uses GONE and gives up its space.
            findViewById<ImageView>(R.id.now_playing_img).visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
            findViewById<TextView>(R.id.now_playing_txt).visibility = if (isSelected) View.VISIBLE else View.GONE

            if (playList.attributes.artwork == null) {
                // Clearing first stops an earlier Glide load on a recycled row from later
                // overwriting the fallback icon.
                Glide.with(itemView.context).clear(findViewById<ImageView>(R.id.music_image))
                val drawable: Drawable? = ContextCompat.getDrawable(itemView.context, R.drawable.ic_apple_music_icon_blk)
                findViewById<ImageView>(R.id.music_image).setImageDrawable(drawable)
            } else {
                // For example, a template ending in {w}x{h}.jpg becomes 240x240.jpg.
                val url = playList.attributes.artwork.url
                    .replace(WIDTH_PLACEHOLDER, SIZE) // width
                    .replace(HEIGHT_PLACEHOLDER, SIZE) // height

                Glide.with(itemView.context)
                    .load(url)
                    .into(findViewById<ImageView>(R.id.music_image))
            }
        }
    }

    companion object {
        const val SIZE = "240"
        const val WIDTH_PLACEHOLDER = "{w}"
        const val HEIGHT_PLACEHOLDER = "{h}"

        private fun inflateView(parent: ViewGroup): View {
            // Passing false lets the row use the parent's layout params while leaving attachment
            // to the RecyclerView.
            return LayoutInflater.from(
                parent.context
            ).inflate(R.layout.music_row, parent, false)
        }
    }
}
