/*
 * Holds the list of genre tabs and the index of the selected one.
 */
package co.solrodor.android.ondemand

import co.solrodor.android.model.Genre

data class TabsViewState(val genres: List<Genre>, val selectedPosition: Int)
