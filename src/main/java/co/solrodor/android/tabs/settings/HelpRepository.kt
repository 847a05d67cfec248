/*
 * Wraps the help service call so callers always get a successful Single holding an Either: help
 * items on the Right, a HelpError on the Left.
 */
package co.solrodor.android.tabs.settings

import arrow.core.Either
import arrow.core.Left
import arrow.core.Right

import io.reactivex.Single

import timber.log.Timber

import javax.inject.Inject
import javax.inject.Singleton

typealias HelpRepositoryResponse = Either<HelpError, List<HelpItem>>

@Singleton
class HelpRepository @Inject constructor(private val helpService: HelpService) {
    fun getHelp(): Single<Either<HelpError, List<HelpItem>>> {
        return helpService.getHelpItems()
                .map {
                    // Null data becomes an empty list; the cast widens Right to the Either type so
                    // onErrorReturn may return a Left.
                    Right(it.data ?: emptyList()) as HelpRepositoryResponse
                }
                .onErrorReturn {
                    // The error is logged here, then swallowed into a Left.
                    Timber.e(it)
                    Left(HelpError())
                }
    }
}
