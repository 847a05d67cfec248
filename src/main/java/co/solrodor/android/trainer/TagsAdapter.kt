/*
 * Lists a set of tag strings in a RecyclerView. setData swaps in the whole set and refreshes every
 * row, and each row then binds the element at its position.
 */
package co.solrodor.android.trainer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.solrodor.android.R

class TagsAdapter : RecyclerView.Adapter<TagViewHolder>() {
    private var specialtiesSet: Set<String> = emptySet()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(
                R.layout.tags_collection_layout,
                parent,
                false)
        return TagViewHolder(view)
    }

    override fun getItemCount(): Int = specialtiesSet.size

    fun setData(set : Set<String>) {
        specialtiesSet = set
        // No diff is computed, so every row is redrawn; an empty set shows no rows.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        // elementAt walks the set in its iteration order, so the rows follow the order the
        // supplied set iterates in.
        holder.bind(specialtiesSet.elementAt(position))
    }
}
