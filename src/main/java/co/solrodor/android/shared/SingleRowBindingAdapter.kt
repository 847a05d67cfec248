/*
 * Single-row RecyclerView adapter like SingleRowAdapter, except the row comes from a
 * subclass-built ViewBinding. isVisible switches the count between 0 and 1. The binding from the
 * latest creation is kept for subclasses and callers.
 */
package co.solrodor.android.shared

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

abstract class SingleRowBindingAdapter<T : ViewBinding> : RecyclerView.Adapter<SingleRowBindingAdapter.Holder>() {
    /**
     * This is null until RecyclerView first creates the row, and each new onCreateViewHolder call
     * replaces it.
     */
    var binding: T? = null

    var isVisible: Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    protected val actionSubject = PublishSubject.create<Unit>()
    val actions: Observable<Unit> = actionSubject

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        binding = onCreate(parent)

        val view = binding!!.root
        return Holder(view)
    }

    override fun getItemCount(): Int = if (isVisible) 1 else 0
    override fun onBindViewHolder(holder: Holder, position: Int) { }

    abstract fun onCreate(parent: ViewGroup): T

    class Holder(root: View) : RecyclerView.ViewHolder(root)
}
