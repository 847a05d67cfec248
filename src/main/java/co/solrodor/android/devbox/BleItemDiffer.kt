package co.solrodor.android.devbox

import androidx.recyclerview.widget.DiffUtil

/**
 * A row is the same device when the address matches; its contents changed when any field did.
 */
internal object BleItemDiffer : DiffUtil.ItemCallback<BleItem>() {
    override fun areItemsTheSame(oldItem: BleItem, newItem: BleItem): Boolean = oldItem.address == newItem.address

    override fun areContentsTheSame(oldItem: BleItem, newItem: BleItem): Boolean = oldItem == newItem
}
