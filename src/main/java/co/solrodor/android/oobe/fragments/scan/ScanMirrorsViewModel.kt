/*
 * Keeps the row list for the scan screen, starting with only the set-up entry. Scan results are
 * merged in, and select marks a single row as chosen.
 */
package co.solrodor.android.oobe.fragments.scan

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.solrodor.android.oobe.models.MirrorService
import javax.inject.Inject

private val DEFAULT_ITEMS = listOf(
    ScanMirrorItemState(
        item = ScanMirrorItem.SetUpNewMirror
    )
)

class ScanMirrorsViewModel @Inject constructor() : ViewModel() {
    private val itemsInternal = MutableLiveData<List<ScanMirrorItemState>>(DEFAULT_ITEMS)
    val items: LiveData<List<ScanMirrorItemState>> = itemsInternal

    fun updateItems(scanResults: List<MirrorService>) {
        val current = getCurrent()

        // Example: current [Mirror(A), SetUp] with scan [A, B] gives newItems [B] and the result
        // [Mirror(B), Mirror(A), SetUp]. Existing rows, their selection and mirrors missing from a
        // later scan are all kept.
        val newItems = scanResults.filterNot { scan ->
            current.map { it.item }.any { it is ScanMirrorItem.Mirror && it.service == scan }
        }

        itemsInternal.value = newItems.map {
            ScanMirrorItemState(
                item = ScanMirrorItem.Mirror(it)
            )
        } + current
    }

    fun select(selectedItem: ScanMirrorItemState) {
        val current = getCurrent()

        // The match is by value, including isSelected, so the argument must equal a current row
        // exactly; every other row is deselected.
        itemsInternal.value = current.map { if (selectedItem == it) selectedItem.copy(isSelected = true) else it.copy(isSelected = false) }
    }

    private fun getCurrent() = items.value ?: DEFAULT_ITEMS
}
