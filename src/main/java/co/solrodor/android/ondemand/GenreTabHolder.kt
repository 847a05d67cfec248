/*
 * Binds one genre tab. It loads the genre's tab image into a circular icon, falling back to a
 * music drawable when the URL is null, and sets the title. Icon and title are dimmed to 40%
 * opacity unless the tab is selected. Both the row and the icon get listeners that call the same
 * callback, so a tap on either selects the tab.
 */
package co.solrodor.android.ondemand

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import co.solrodor.android.R
import co.solrodor.android.model.Genre

import com.bumptech.glide.Glide
import com.github.abdularis.civ.CircleImageView

class GenreTabHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(genre: Genre, isSelected: Boolean, onClick: () -> Unit) {
        Glide.with(itemView.context)
            .load(genre.tabImage?.url)
            .fallback(R.drawable.ic_mirror_music)
            .into(itemView.findViewById<CircleImageView>(R.id.genre_icon))

        itemView.findViewById<TextView>(R.id.genre_title).text = genre.name
        val alpha = if (isSelected) 1.0f else 0.4f
        itemView.findViewById<TextView>(R.id.genre_title).alpha = alpha
        itemView.findViewById<CircleImageView>(R.id.genre_icon).alpha = alpha

        itemView.setOnClickListener {
            onClick()
        }
        itemView.findViewById<CircleImageView>(R.id.genre_icon).setOnClickListener {
            onClick()
        }
    }
}
