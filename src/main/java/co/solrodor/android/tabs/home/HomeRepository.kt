/*
 * Builds the home screen's listing and announcement requests on top of the injected network
 * services and returns Singles for the caller to combine. Featured and upcoming listings use the
 * same endpoint and differ only in the options map. Announcement failures are logged and turned
 * into an empty response, so they never fail a combined request.
 */
package co.solrodor.android.tabs.home

import co.solrodor.android.model.Announcement
import co.solrodor.android.model.Listing
import co.solrodor.android.model.WrappedResponse
import co.solrodor.android.network.API.AnnouncementsService
import co.solrodor.android.network.API.ListingsService
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class HomeRepository @Inject constructor(
    private val listingsService: ListingsService,
    private val announcementsService: AnnouncementsService
) {
    fun fetchFeaturedListings(limit: Int, offset: Int): Single<WrappedResponse<List<Listing>>> {
        // Every value is sent as a string; for example limit 10 and offset 0 give "10", "0" and
        // featured "true".
        val options = mapOf(
            "types" to "ondemand",
            "limit" to limit.toString(),
            "offset" to offset.toString(),
            "featured" to true.toString()
        )
        return listingsService.getListings(options)
    }

    fun getListing(listingId: Int): Single<WrappedResponse<Listing>> =
        listingsService.getListing(listingId)

    fun fetchUpcomingListings(limit: Int = 10): Single<WrappedResponse<List<Listing>>> {
        // Live and encore listings in ascending order. There is no offset, so only the first page
        // is returned.
        val options = mapOf(
            "types" to "live,encore",
            "order" to "asc",
            "limit" to limit.toString()
        )
        return listingsService.getListings(options)
    }

    fun fetchRecommendedWorkouts(): Single<WrappedResponse<List<Listing>>> =
        listingsService.getRecommendedWorkouts()

    fun fetchAnnouncements(): Single<WrappedResponse<List<Announcement>>> =
        announcementsService.getAnnouncements().onErrorReturn { err ->
            Timber.e(err)
            WrappedResponse()
        }
}
