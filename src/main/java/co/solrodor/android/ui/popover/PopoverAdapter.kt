/*
 * Feeds a fixed list of popover pages to a RecyclerView. Each page's layout id serves as its view
 * type, so the adapter inflates that layout for the page and then lets the page fill in the
 * inflated view.
 */
package co.solrodor.android.ui.popover

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class PopoverAdapter(
    private val inflater: LayoutInflater,
    private val pages: List<PopoverPage>
) : RecyclerView.Adapter<PopoverAdapter.PageHolder>() {

    class PageHolder(root: View) : RecyclerView.ViewHolder(root)

    override fun getItemCount(): Int = pages.size

    override fun getItemViewType(position: Int): Int {
        return pages[position].layoutId
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
        // attachToRoot is false because the RecyclerView adds the view itself.
        return PageHolder(inflater.inflate(viewType, parent, false))
    }

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        val page = pages[position]
        page.onBind(holder.itemView)
    }
}
