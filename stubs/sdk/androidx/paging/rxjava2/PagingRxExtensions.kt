// Stand-in for androidx.paging:paging-rxjava2's Kotlin extensions (Pager.flowable, Flowable.cachedIn),
// over the served kotlinx-coroutines-rx2 and paging 3.3.6.
package androidx.paging.rxjava2

import androidx.paging.Pager
import androidx.paging.PagingData
import io.reactivex.Flowable
import kotlinx.coroutines.CoroutineScope

val <Key : Any, Value : Any> Pager<Key, Value>.flowable: Flowable<PagingData<Value>>
    get() = PagingRx.getFlowable(this)

fun <T : Any> Flowable<PagingData<T>>.cachedIn(scope: CoroutineScope): Flowable<PagingData<T>> =
    PagingRx.cachedIn(this, scope)
