/*
 * Shows one row per presenter, in list order. Each presenter's layout id serves as the view type,
 * so that id leads back to a presenter that creates the holder, and binding goes to the presenter
 * at the row's position. Selection is passed only to presenters that implement PresenterSwitcher.
 */
package co.solrodor.android.util.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

/**
 * Holds the basic structure for Adapters
 */
class BaseRecyclerViewAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {
	private val presenterList = arrayListOf<BaseHolderPresenter<out RecyclerView.ViewHolder>>()
	private val typeMap: MutableMap<Int, BaseHolderPresenter<out RecyclerView.ViewHolder>> = mutableMapOf()

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		// Throws if no presenter is registered for viewType. Every viewType comes from
		// getItemViewType, which reads presenters that addAll also registered.
		val typeMapEntry = typeMap[viewType]!!
		return typeMapEntry.createViewHolder(parent)
	}

	override fun getItemCount(): Int = presenterList.size

	fun setHolderPresenters(presenters: List<BaseHolderPresenter<out RecyclerView.ViewHolder>>) {
		// Both collections are cleared together, so typeMap never keeps presenters that are no
		// longer in the list.
		typeMap.clear()
		presenterList.clear()
		addAll(presenters)
		notifyDataSetChanged()
	}

	/**
	 * Presenters that share a layout id share one view type, and typeMap keeps only the last one
	 * added, which then creates holders for all of them.
	 */
	override fun getItemViewType(position: Int): Int = presenterList[position].viewId

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		val presenterItem = presenterList[position]

		@Suppress("UNCHECKED_CAST")
		(presenterItem as BaseHolderPresenter<RecyclerView.ViewHolder>).bindViewHolder(holder, position)
	}

	fun getItemAtPosition(position: Int): BaseHolderPresenter<out RecyclerView.ViewHolder>? {
		// Positions past the end give null, but a negative position still throws.
		return if (position < presenterList.size) presenterList[position] else null
	}

	fun selectItem(selectedItem: BaseHolderPresenter<out RecyclerView.ViewHolder>) {
		if(presenterList.contains(selectedItem)){
			// Only a PresenterSwitcher selection does anything. The other presenters are unselected
			// when they are PresenterSwitchers too, and left alone when not.
			val isSwitcher =  selectedItem is PresenterSwitcher
			if(isSwitcher){
				for(item in presenterList){
					if(item == selectedItem){
						(item as PresenterSwitcher).select()
					}else{
						(item as? PresenterSwitcher)?.unselect()
					}
				}
			}

		}
	}

	private fun addAll(list: List<BaseHolderPresenter<out RecyclerView.ViewHolder>>?) {
		// A null or empty list leaves the adapter empty after setHolderPresenters has cleared it.
		if (list.isNullOrEmpty()) return

		list.forEach { presenterList.add(it) }

		list.forEach {
			typeMap[it.viewId] = it
		}
	}
}
