/*
 * Represents a live listing list as loading, loaded with listings, or failed with a message.
 */
package co.solrodor.android.tabs.live.days.list

import co.solrodor.android.model.Listing

sealed class LiveListViewState {
    class Loading : LiveListViewState()
    data class SuccessState(val listings: List<Listing>): LiveListViewState()
    data class ErrorState(val errorMessage: String): LiveListViewState()
}
