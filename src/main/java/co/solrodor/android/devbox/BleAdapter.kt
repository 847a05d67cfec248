/*
 * Shows BLE scan results as RecyclerView rows; ListAdapter diffs each submitted list with
 * BleItemDiffer, and every row holder receives defaultName alongside its bound item.
 */
package co.solrodor.android.devbox

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import co.solrodor.android.R

internal class BleAdapter(
    private val inflater: LayoutInflater,
    private val defaultName: String
) :
    ListAdapter<BleItem, BleRowHolder>(BleItemDiffer) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BleRowHolder =
        BleRowHolder(inflater.inflate(R.layout.ble_hrm_diagnostic_row, parent, false), defaultName)

    override fun onBindViewHolder(holder: BleRowHolder, position: Int) = holder.bind(getItem(position))
}
