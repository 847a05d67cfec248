/*
 * Fetches the preloaded listings for one mirror serial and turns every outcome into an Either
 * value inside the Single.
 */
package co.solrodor.android.tabs.classes.preloaded

import arrow.core.Either
import arrow.core.Left
import arrow.core.Right
import co.solrodor.android.model.Listing
import co.solrodor.android.network.API.PreloadedContentService
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class PreloadedContentRepository @Inject constructor(
        private val service: PreloadedContentService,
) {

    fun getPreloadedContent(mirrorSerial: String, queryParams: List<String>): Single<Either<PreloadedContentError, List<Listing>>> = service.getPreloadedListings(mirrorSerial, queryParams)
            .map<Either<PreloadedContentError, List<Listing>>> {
                // A null data field becomes an empty list, so Right never carries null.
                Right(it.data ?: listOf())
            }
            .onErrorReturn {
                // Errors are logged here and turned into a Left, so subscribers get a value rather
                // than an error.
                Timber.e(it)
                Left(PreloadedContentError())
            }
}
