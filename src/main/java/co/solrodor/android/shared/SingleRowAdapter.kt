/*
 * Abstract RecyclerView adapter for one optional row inflated from a fixed layout. The row count
 * is 1 or 0 depending on isVisible. Subclasses wire up the inflated view in onCreateHolder and can
 * emit through actionSubject, which outside code observes as actions.
 */
package co.solrodor.android.shared

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

abstract class SingleRowAdapter(
    private val inflater: LayoutInflater,
    private val layoutId: Int
) : RecyclerView.Adapter<SingleRowAdapter.Holder>() {
    /**
     * Each assignment refreshes the whole adapter, so setting it to true adds the row and setting
     * it to false removes it.
     */
    var isVisible: Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    protected val actionSubject = PublishSubject.create<Unit>()
    val actions: Observable<Unit> = actionSubject

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = inflater.inflate(layoutId, parent, false)

        // The hook runs before the holder exists, so subclasses bind listeners directly on the
        // inflated view.
        onCreateHolder(view)
        return Holder(view)
    }

    override fun getItemCount(): Int = if (isVisible) 1 else 0
    override fun onBindViewHolder(holder: Holder, position: Int) { }

    abstract fun onCreateHolder(itemView: View)

    class Holder(root: View) : RecyclerView.ViewHolder(root)
}
