/*
 * Turns a collection id into a stream of view states. fetchCollectionDetail posts Loading and
 * builds a Pager of 25-item pages over CollectionListingPagingSource. emitPages then subscribes to
 * it and posts each PagingData as Content. Failures from the paging source callback or from the
 * flowable itself are logged and posted as Error. Only one pager subscription is live at a time:
 * each fetch replaces it, and onCleared releases it.
 */
package co.solrodor.android.home.classes.collections

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.rxjava2.cachedIn
import androidx.paging.rxjava2.flowable

import co.solrodor.android.bookmark.BookmarkRepository
import co.solrodor.android.home.classes.BaseClassesViewModel
import co.solrodor.android.model.WorkoutCardData
import co.solrodor.android.tabs.classes.collections.CollectionsRepository

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import timber.log.Timber

class CollectionDetailViewModel @Inject constructor(
    private val collectionsRepository: CollectionsRepository,
    bookmarkRepository: BookmarkRepository
) : BaseClassesViewModel(bookmarkRepository) {

    internal val viewStateInternal = MutableLiveData<CollectionDetailViewState>()

    val viewState: LiveData<CollectionDetailViewState> = viewStateInternal

    /**
     * Starts out already disposed so that the first emitPages can dispose it without a check.
     */
    private var pagerDisposable: Disposable = Disposables.disposed()

    fun fetchCollectionDetail(id: Int) {
        viewStateInternal.value = CollectionDetailViewState.Loading

        emitPages(Pager(
            config = PagingConfig(pageSize = 25),
            pagingSourceFactory = {
                CollectionListingPagingSource(collectionsRepository, id) {
                    // This callback is handed to every paging source the pager creates, and a
                    // failed page load replaces any Content on screen with Error.
                    Timber.e(it, "Exception in paging from CollectionListingPagingSource")
                    viewStateInternal.value = CollectionDetailViewState.Error
                }
            }
        ))
    }

    override fun onCleared() {
        super.onCleared()
        pagerDisposable.dispose()
    }

    private fun emitPages(pager: Pager<Int, WorkoutCardData>) {
        // Dropping the previous subscription stops an earlier collection's pages from arriving
        // after a new id is fetched.
        pagerDisposable.dispose()
        pagerDisposable = pager
            .flowable
            .cachedIn(viewModelScope)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ viewStateInternal.value = CollectionDetailViewState.Content(it) }) {
                Timber.e(it, "Exception in paging from pager.flowable")
                viewStateInternal.value = CollectionDetailViewState.Error
            }
    }
}
