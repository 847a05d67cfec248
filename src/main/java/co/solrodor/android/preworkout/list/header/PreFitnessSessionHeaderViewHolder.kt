/*
 * Shared base type for the header view holders; it adds no behavior.
 */
package co.solrodor.android.preworkout.list.header

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class PreFitnessSessionHeaderViewHolder(
    view: View
) : RecyclerView.ViewHolder(view)
