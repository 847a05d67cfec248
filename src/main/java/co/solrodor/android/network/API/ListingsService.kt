/*
 * Declares Retrofit endpoints for listings: filtered search, single lookup, bookmarks, available
 * filters and recommendations. Bookmarks are added with POST and removed with DELETE on the same
 * per-listing path.
 */
package co.solrodor.android.network.API

import co.solrodor.android.filters.models.response.Filter
import co.solrodor.android.model.Bookmark
import co.solrodor.android.model.Listing
import co.solrodor.android.model.WrappedResponse
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface ListingsService {
    @GET("v2/listings/")
    fun getListings(@QueryMap(encoded = true) params: Map<String, String>) : Single<WrappedResponse<List<Listing>>>

    @GET("v2/listings/{listingId}/")
    fun getListing(@Path("listingId") listingId: Int): Single<WrappedResponse<Listing>>

    @GET("v2/user/bookmark/listing/")
    fun getBookmarked(): Single<WrappedResponse<List<Listing>>>

    @POST("v2/listings/{listingId}/bookmark/")
    fun addBookmark(@Path("listingId") listingId: Int): Single<WrappedResponse<Bookmark>>

    /**
     * Returns a Completable, so removal reports only success or failure.
     */
    @DELETE("v2/listings/{listingId}/bookmark/")
    fun removeBookmark(@Path("listingId") listingId: Int): Completable

    @GET("v2/listings/filters/")
    fun filters(): Single<WrappedResponse<List<Filter>>>

    /**
     * The limit of 10 is fixed in the path rather than passed as a parameter.
     */
    @GET("v2/listings/recommended/?limit=10")
    fun getRecommendedWorkouts(): Single<WrappedResponse<List<Listing>>>
}
