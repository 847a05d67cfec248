/*
 * Defines the two states the filter screen observes, both carrying mapped filter items and the
 * current switches.
 */
package co.solrodor.android.filters

import co.solrodor.android.filters.models.ui.FilterItem
import co.solrodor.android.filters.models.ui.FilterSwitches

sealed class FiltersViewState {
    data class FiltersFetched(
        val filters:  List<FilterItem>,
        val switches: FilterSwitches,

    ) : FiltersViewState()

    /**
     * refreshAdapter is false when only a selection or switch changed, so the list need not
     * reload.
     */
    data class FiltersChanged(
        val filters:  List<FilterItem>,
        val switches: FilterSwitches,
        val refreshAdapter: Boolean = true,
    ) : FiltersViewState()
}
