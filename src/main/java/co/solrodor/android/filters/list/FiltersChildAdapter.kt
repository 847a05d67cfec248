/*
 * Shows a list of OptionItem rows using FilterOptionViewHolder and merges the selection events
 * from every holder into one stream. setData replaces the list and redraws every row.
 * onBindViewHolder binds the option and, the first time it sees a holder, subscribes to that
 * holder's taps and forwards them on the main thread through onSelectionChange.
 */
package co.solrodor.android.filters.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.solrodor.android.R
import co.solrodor.android.filters.models.ui.OptionItem
import co.solrodor.android.util.timberSubscribe

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

class FiltersChildAdapter(val context: Context) : RecyclerView.Adapter<FilterOptionViewHolder>() {

    private val onSelectionChangeSubject: PublishSubject<OptionItem> = PublishSubject.create()
    private val compositeDisposable = CompositeDisposable()
    /**
     * Holders that are already subscribed. Each distinct holder the RecyclerView creates is added
     * once.
     */
    private var viewHolderList: MutableList<FilterOptionViewHolder> = mutableListOf()
    private var options: List<OptionItem> = listOf()

    val onSelectionChange: Observable<OptionItem> = onSelectionChangeSubject

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterOptionViewHolder =
        FilterOptionViewHolder(
            LayoutInflater.from(context).inflate(R.layout.layout_filter_option, parent, false)
        )

    override fun getItemCount(): Int {
        return options.size
    }

    override fun onBindViewHolder(holder: FilterOptionViewHolder, position: Int) {
        holder.bind(options[position])
        // Subscribe to each recycled holder only once
        if (!viewHolderList.contains(holder)) {
            compositeDisposable.add(
                holder.onSelectionChange
                    .observeOn(AndroidSchedulers.mainThread())
                    .timberSubscribe {
                        onSelectionChangeSubject.onNext(it)
                    }
            )
            viewHolderList.add(holder)
        }
    }

    fun setData(values: List<OptionItem>) {
        // Stores the list itself, so taps that flip selected change these same option objects.
        options = values
        // Redraws every row, with no diffing between the old and new list.
        notifyDataSetChanged()
    }
}
