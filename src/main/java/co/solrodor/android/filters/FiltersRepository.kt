/*
 * Supplies filter lists from the network as a single injected instance. Both methods return the
 * service's wrapped Single directly: one gives the listings-wide filters, the other gives the
 * filters for the given genre ID.
 */
package co.solrodor.android.filters

import co.solrodor.android.filters.models.response.Filter
import co.solrodor.android.model.WrappedResponse
import co.solrodor.android.network.API.GenresService
import co.solrodor.android.network.API.ListingsService

import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FiltersRepository @Inject constructor(
  private val listingsService: ListingsService,
  private val genresService: GenresService,
) {

  fun filters(): Single<WrappedResponse<List<Filter>>> = listingsService.filters()

  fun filtersForGenre(id: String): Single<WrappedResponse<List<Filter>>> = genresService.getFiltersForGenre(id)
}
