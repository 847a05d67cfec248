/*
 * Shows genres in a RecyclerView, creating a GenresViewHolder per row and binding the genre at
 * each position.
 */
package co.solrodor.android.tabs.classes.genres

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.solrodor.android.model.Genre

class GenresAdapter(val context: Context?) : RecyclerView.Adapter<GenresViewHolder>() {

    private var genres: List<Genre> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenresViewHolder {
        return GenresViewHolder(parent)
    }

    override fun getItemCount() = genres.size

    fun setData(genres: List<Genre>) {
        // Keeps the caller's list itself rather than a copy, then redraws every row.
        this.genres = genres
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: GenresViewHolder, position: Int) {
        holder.bind(genres[position])
    }
}
