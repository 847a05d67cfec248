/*
 * Declares Retrofit endpoints for genres: the genre list, the genres used as tabs, and the listing
 * filters available inside one genre.
 */
package co.solrodor.android.network.API

import co.solrodor.android.filters.models.response.Filter
import co.solrodor.android.model.Genre
import co.solrodor.android.model.WrappedResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface GenresService {
    /**
     * Retrofit repeats a query parameter for each list element, so the default sends
     * types=genre&types=training.
     */
    @GET("v2/genres/")
    fun getGenres(@Query("types") types: List<String> = listOf("genre" , "training")): Single<WrappedResponse<List<Genre>>>

    /**
     * Uses the same repeated query, defaulting to types=genre only.
     */
    @GET("v2/genres/filters/")
    fun getGenresForTabs(@Query("types") types: List<String> = listOf("genre")): Single<WrappedResponse<List<Genre>>>

    @GET("v2/genres/{id}/listing_filters/")
    fun getFiltersForGenre(@Path("id") id: String):Single<WrappedResponse<List<Filter>>>
}
