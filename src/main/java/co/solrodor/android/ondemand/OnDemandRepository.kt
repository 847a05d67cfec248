/*
 * Builds the query map for one page of on-demand listings and returns the listings service's
 * Single to the caller. Paging comes from limit and offset, and optional query items add filter
 * parameters on top of the fixed base ones.
 */
package co.solrodor.android.ondemand

import co.solrodor.android.filters.models.ui.QueryItem
import co.solrodor.android.model.Listing
import co.solrodor.android.model.WrappedResponse
import co.solrodor.android.network.API.ListingsService

import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Singleton

/**
 * A repository that fetches an On-Demand listing from the api
 */
@Singleton
class OnDemandRepository
@Inject
constructor(
    private val listingsService: ListingsService
) {

    fun fetchListing(
        limit: Int,
        offset: Int,
        additionalQueryItems: List<QueryItem>? = null
    ): Single<WrappedResponse<List<Listing>>> {
        // Base parameters always request type ondemand in descending order. Limit and offset page
        // through the results; e.g. limit 20 with offset 40 asks for the third page.
        val mutableQueryParams = mutableMapOf(
            "types" to "ondemand",
            "order" to "desc",
            "limit" to limit.toString(),
            "offset" to offset.toString()
        )

        // Items whose value is null are skipped. An item whose key matches a base parameter, or an
        // earlier item, overwrites it, because the last write to a map key wins.
        additionalQueryItems?.forEach {
            it.getParamValue()?.let { value ->
                mutableQueryParams[it.getParamKey()] = value
            }
        }

        return listingsService.getListings(
            mutableQueryParams
        )
    }
}
