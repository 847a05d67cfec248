/*
 * Pairs a list entry with its selection flag, and entries start unselected.
 */
package co.solrodor.android.oobe.fragments.scan

data class ScanMirrorItemState(
        val item: ScanMirrorItem,
        val isSelected: Boolean = false
)
