/*
 * Used as an Rx resume function: any remove-member failure is replaced by a Completable failing
 * with BackendExceptionFactory.extractHouseholdError's result.
 */
package co.solrodor.android.tabs.settings.household

import co.solrodor.android.network.BackendExceptionFactory

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

internal object RemoveMemberErrorHandler : Function<Throwable, CompletableSource> {
    override fun apply(throwable: Throwable): CompletableSource =
        Completable.error(BackendExceptionFactory.extractHouseholdError(throwable))
}
