/*
 * Declares Retrofit endpoints for collections: the full list, one collection by id, and that
 * collection's listings page by page.
 */
package co.solrodor.android.network.API

import co.solrodor.android.model.Collection
import co.solrodor.android.model.Listing
import co.solrodor.android.model.WrappedResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface CollectionsService {
    @GET("v2/collection/")
    fun getCollections(): Single<WrappedResponse<List<Collection>>>

    @GET("v2/collection/{id}/")
    fun getCollection(@Path("id") id: Int):Single<WrappedResponse<Collection>>

    /**
     * offset and limit are sent as query parameters for paging. For example, offset 20 with limit
     * 10 asks for the third page of ten.
     */
    @GET("v2/collection/{id}/listings/")
    fun getCollectionListings(@Path("id") id: Int, @Query("offset") offset: Int, @Query("limit") limit: Int): Single<WrappedResponse<List<Listing>>>
}
