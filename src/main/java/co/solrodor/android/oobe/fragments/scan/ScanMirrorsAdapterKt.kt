/*
 * The JvmName annotation fixes the name of the Java class that holds DIFFER.
 */
@file:JvmName("ScanMirrorsAdapterKt")

package co.solrodor.android.oobe.fragments.scan

import androidx.recyclerview.widget.DiffUtil

internal val DIFFER = object : DiffUtil.ItemCallback<ScanMirrorItemState>() {

    override fun areItemsTheSame(first: ScanMirrorItemState, second: ScanMirrorItemState): Boolean {
        // Identity ignores selection, so toggling a row updates it in place instead of removing
        // and reinserting it.
        return first.item == second.item
    }

    override fun areContentsTheSame(first: ScanMirrorItemState, second: ScanMirrorItemState): Boolean {
        return first.isSelected == second.isSelected && first.item == second.item
    }
}
