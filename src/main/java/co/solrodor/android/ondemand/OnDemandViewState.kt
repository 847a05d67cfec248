/*
 * State of the on-demand listings screen: loading, a fetched list of listings with its offset, or
 * a failure with an error message.
 */
package co.solrodor.android.ondemand

import co.solrodor.android.model.Listing

sealed class OnDemandViewState {
    object Loading : OnDemandViewState()
    data class FetchedListingsSucceeded(val listings: List<Listing>, val offset: Int) :
        OnDemandViewState()

    data class FetchListingsFailed(val errorMessage: String) : OnDemandViewState()
}
