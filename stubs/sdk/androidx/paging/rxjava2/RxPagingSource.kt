// Stand-in for androidx.paging:paging-rxjava2 (androidx.paging.rxjava2.RxPagingSource), which no
// registry serves: a PagingSource whose pages come from a Single, awaited through the served
// kotlinx-coroutines-rx2 on paging 3.3.6.
package androidx.paging.rxjava2

import androidx.paging.PagingSource
import androidx.paging.PagingState
import io.reactivex.Single
import kotlinx.coroutines.rx2.await

abstract class RxPagingSource<Key : Any, Value : Any> : PagingSource<Key, Value>() {
    abstract fun loadSingle(params: LoadParams<Key>): Single<LoadResult<Key, Value>>

    final override suspend fun load(params: LoadParams<Key>): LoadResult<Key, Value> =
        loadSingle(params).await()

    /** The project's sources give no refresh key, so a refresh starts from the initial key. */
    override fun getRefreshKey(state: PagingState<Key, Value>): Key? = null
}
