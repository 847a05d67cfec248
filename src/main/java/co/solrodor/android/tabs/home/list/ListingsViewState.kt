/*
 * Holds the result of loading listings, either the loaded list or an error message.
 */
package co.solrodor.android.tabs.home.list

import co.solrodor.android.model.Listing

sealed class ListingsViewState {
    data class SuccessState (val listings: List<Listing>) : ListingsViewState()
    data class ErrorState (val errorMessage: String) : ListingsViewState()
}
