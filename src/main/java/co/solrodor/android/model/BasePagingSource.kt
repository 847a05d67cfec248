package co.solrodor.android.model

import androidx.paging.rxjava2.RxPagingSource
import io.reactivex.Single

/**
 * Expects as input DTO of type [T] and returns as paged output DTO of type [E]
 */
abstract class BasePagingSource<T, E : Any>(
    private val onError: (Throwable) -> Unit
) : RxPagingSource<Int, E>() {
    /**
     * Reports errors to [onError] and falls back to an empty list.
     */
    protected fun Single<List<T>>.handleErrors(): Single<List<T>> = this
        .onErrorReturn { throwable ->
            onError(throwable)
            // The error becomes an empty page, so the Single succeeds after onError is called.
            emptyList()
        }
}
