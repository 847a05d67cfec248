/*
 * Two kinds of filter-list rows: a header that wraps a FilterItem, or a row of switches that wraps
 * FilterSwitches.
 */
package co.solrodor.android.filters.list

import co.solrodor.android.filters.models.ui.FilterItem
import co.solrodor.android.filters.models.ui.FilterSwitches

sealed class FiltersAdapterData {
    data class FilterHeader(val filter: FilterItem) : FiltersAdapterData()
    data class SwitchesRow(val switches: FilterSwitches) : FiltersAdapterData()
}
