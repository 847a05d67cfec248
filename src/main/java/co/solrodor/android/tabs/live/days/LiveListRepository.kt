/*
 * Requests one page of live and encore listings for a date in ascending order, by building a query
 * option map and handing it to ListingsService. As a singleton it is injected with the service.
 */
package co.solrodor.android.tabs.live.days

import co.solrodor.android.model.Listing
import co.solrodor.android.model.WrappedResponse
import co.solrodor.android.network.API.ListingsService

import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LiveListRepository @Inject constructor(private val listingsService: ListingsService) {

    /**
     * Limit and offset are sent as strings. The date string is passed on unchanged.
     */
    fun fetchListing(limit: Int, offset: Int, date: String): Single<WrappedResponse<List<Listing>>> {
        val options = mutableMapOf(
                "types" to "live,encore",
                "order" to "asc",
                "limit" to limit.toString(),
                "offset" to offset.toString(),
                "date" to date
        )
        return listingsService.getListings(options)
    }
}
