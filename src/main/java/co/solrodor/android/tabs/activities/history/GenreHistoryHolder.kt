/*
 * Binds one genre row in a RecyclerView: a Glide-loaded icon, the genre name and a
 * locale-formatted workout count. A tap anywhere on the row fires the callback.
 */
package co.solrodor.android.tabs.activities.history

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.solrodor.android.R
import co.solrodor.android.model.Genre
import com.bumptech.glide.Glide
import com.github.abdularis.civ.CircleImageView
import java.text.NumberFormat

/**
 * Shown as the count when a genre has no total.
 */
private const val DEFAULT_WORKOUT_COUNT = 1
/**
 * Also used by GenreTrainingHistoryHolder. It groups digits by the default locale, so 1234 shows
 * as "1,234" in US English.
 */
internal val FORMATTER = NumberFormat.getInstance()

class GenreHistoryHolder(view: View) : RecyclerView.ViewHolder(view) {
    fun bind(genre: Genre, onClick: () -> Unit) {
        // When the image url is null, Glide shows the music drawable instead.
        Glide.with(itemView.context)
            .load(genre.image?.url)
            .fallback(R.drawable.ic_mirror_music)
            .into(itemView.findViewById<CircleImageView>(R.id.genreIconImg))
        itemView.findViewById<TextView>(R.id.genreNameTxt).text = genre.name
        itemView.findViewById<TextView>(R.id.workoutCountTxt).text = FORMATTER.format(
            genre.total ?: DEFAULT_WORKOUT_COUNT)
        itemView.setOnClickListener { onClick() }
    }
}
