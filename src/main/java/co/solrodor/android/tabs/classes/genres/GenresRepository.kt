/*
 * Thin wrapper over GenresService: fetchGenres passes the wrapped response through untouched,
 * while fetchGenresForTabs unwraps it into a plain list.
 */
package co.solrodor.android.tabs.classes.genres

import co.solrodor.android.model.Genre
import co.solrodor.android.model.WrappedResponse
import co.solrodor.android.network.API.GenresService

import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GenresRepository
@Inject
constructor(private val genresService: GenresService) {

    fun fetchGenres(): Single<WrappedResponse<List<Genre>>> {
        return genresService.getGenres()
    }

    fun fetchGenresForTabs(): Single<List<Genre>> {
        // A null data field becomes an empty list, so subscribers never receive null.
        return genresService.getGenresForTabs().map { response -> response.data.orEmpty() }
    }
}
