/*
 * Base for list row presenters. Each one inflates its layout resource, wraps the view in a holder
 * through makeViewHolder, and later binds that holder at a position.
 */
package co.solrodor.android.util.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

abstract class BaseHolderPresenter<T : RecyclerView.ViewHolder>(val resourceId: Int) {

	fun createViewHolder(parent: ViewGroup): T {
		// The parent supplies layout params, but the view is not attached, because RecyclerView
		// attaches it itself.
		val view = LayoutInflater.from(parent.context).inflate(viewId, parent, false)
		return makeViewHolder(view)
	}

	val viewId: Int
		get() = resourceId

	abstract fun getType(): HolderPresenterType

	abstract fun makeViewHolder(view: View): T

	abstract fun bindViewHolder(viewHolder: T, position: Int)
}
