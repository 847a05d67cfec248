/*
 * Retrofit endpoint for listings tied to a mirror serial number, filtered by template ids.
 */
package co.solrodor.android.network.API

import co.solrodor.android.model.Listing
import co.solrodor.android.model.WrappedResponse

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface PreloadedContentService {
    /**
     * Each list element becomes its own template_ids query pair, and an empty list adds none.
     */
    @GET("v2/mirrors/{serialNumber}/manifest_listings/")
    fun getPreloadedListings(
        @Path("serialNumber") serialNumber: String,
        @Query("template_ids") templates: List<String>
    ): Single<WrappedResponse<List<Listing>>>
}
