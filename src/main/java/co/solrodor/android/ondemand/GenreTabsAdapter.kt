/*
 * Presents a short genre list as an effectively endless tab strip. The item count is the genre
 * count times a million, and each adapter position maps back to a genre by modulo. Selection is
 * tracked by adapter position, not genre index. The first setup therefore replaces the data, and
 * later calls only redraw the old and new selected positions.
 */
package co.solrodor.android.ondemand

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.solrodor.android.R
import co.solrodor.android.model.Genre

// Item count multiplier that makes the tab list appear endless
private const val INFINITE_MULTIPLE = 1000000

class GenreTabsAdapter(
    private val inflater: LayoutInflater,
    private val onClick: (Int) -> Unit
) : RecyclerView.Adapter<GenreTabHolder>() {

    companion object {
        /**
         * Example: with 5 genres this returns 5 × 500000 = 2500000. Since 2500000 % 5 is 0,
         * scrolling there starts on the first genre with half a million cycles available in each
         * direction.
         */
        fun getMidpoint(genres: List<Genre>) = genres.size * (INFINITE_MULTIPLE / 2)
    }

    private var genres: List<Genre> = emptyList()
    /**
     * -1 means no tab is highlighted.
     */
    private var selectedPosition: Int = -1

    override fun getItemCount(): Int = INFINITE_MULTIPLE * genres.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenreTabHolder {
        val view = inflater.inflate(R.layout.genre_tab, parent, false)
        return GenreTabHolder(view)
    }

    override fun onBindViewHolder(holder: GenreTabHolder, position: Int) {
        holder.bind(getGenre(position), position == selectedPosition) { onClick(position) }
    }

    fun setupGenres(options: List<Genre>, newSelection: Int) {
        // Later calls ignore options, so the genre list stays fixed after the first call that
        // supplies a non-empty list.
        if (genres.isEmpty()) {
            this.genres = options
            this.selectedPosition = newSelection

            notifyDataSetChanged()
        } else {
            if (selectedPosition > -1) {
                notifyItemChanged(selectedPosition)
            }
            selectedPosition = newSelection
            notifyItemChanged(newSelection)
        }
    }

    /**
     * Needs a non-empty list, since the modulo divides by its size; e.g. with 5 genres position 12
     * maps to index 2.
     */
    fun getGenre(position: Int) = genres[position % genres.size]

    fun getSelectedGenre() = getGenre(selectedPosition)
}
