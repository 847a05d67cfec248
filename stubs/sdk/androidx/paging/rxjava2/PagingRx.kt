// Stand-in for androidx.paging:paging-rxjava2's PagingRx entry points (getFlowable, cachedIn), as the
// project calls them by class name.
package androidx.paging.rxjava2

import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.paging.cachedIn
import io.reactivex.Flowable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.rx2.asFlowable

object PagingRx {
    @JvmStatic
    @OptIn(ExperimentalCoroutinesApi::class)
    fun <Key : Any, Value : Any> getFlowable(pager: Pager<Key, Value>): Flowable<PagingData<Value>> =
        pager.flow.conflate().asFlowable()

    @JvmStatic
    @OptIn(ExperimentalCoroutinesApi::class)
    fun <T : Any> cachedIn(flowable: Flowable<PagingData<T>>, scope: CoroutineScope): Flowable<PagingData<T>> =
        flowable.asFlow().cachedIn(scope).asFlowable()
}
