/*
 * Drives the session history screen by publishing Loading, Content or Error view states. Each load
 * method builds a Pager over a specific paging source, with pages of 25 items. emitPages
 * subscribes to that pager, inserts month headers and delivers each PagingData on the main thread.
 * Only one pager subscription is held at a time: a new load disposes the previous one, and
 * onCleared disposes the last. Errors arrive two ways: the paging source's onError callback posts
 * Error, and the stream's own error handler sets it directly.
 */
package co.solrodor.android.tabs.activities.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.insertSeparators
import androidx.paging.rxjava2.cachedIn
import androidx.paging.rxjava2.flowable

import co.solrodor.android.BaseViewModel
import co.solrodor.android.auth.UserRepository
import co.solrodor.android.tabs.activities.history.HistoryListItem.Header
import co.solrodor.android.tabs.activities.history.HistoryListItem.Session
import co.solrodor.android.util.StringResourceResolver

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import org.threeten.bp.format.DateTimeFormatter

import timber.log.Timber

/**
 * Formats month name plus four-digit year. Sessions whose dates give the same text fall under one
 * header.
 */
private val HEADER_DATE_FORMATTER = DateTimeFormatter.ofPattern("MMMM yyyy")

class SessionHistoryViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val historyRepository: HistoryRepository,
    private val resolver: StringResourceResolver
) : BaseViewModel() {

    private val viewStatesInternal = MutableLiveData<HistoryViewState>()
    val viewStates: LiveData<HistoryViewState> = viewStatesInternal

    // Starts out disposed so the first emitPages can dispose it unconditionally.
    private var pagerDisposable: Disposable = Disposables.disposed()

    override fun onCleared() {
        super.onCleared()
        pagerDisposable.dispose()
    }

    fun loadAll(userId: Int) {
        // This uses setValue, which LiveData only allows on the main thread, so the load methods
        // must be called from there.
        viewStatesInternal.value = HistoryViewState.Loading
        emitPages(
            Pager(PagingConfig(pageSize = 25)) {
                AllHistoryPagingSource(
                    userRepository, historyRepository, resolver, userId
                ) {
                    Timber.e(it, "Exception loading all history")
                    // This uses postValue because the callback can run on the io thread that loads
                    // pages.
                    viewStatesInternal.postValue(HistoryViewState.Error)
                }
            }
        )
    }

    fun loadForGenre(genreId: Int, userId: Int) {
        viewStatesInternal.value = HistoryViewState.Loading
        emitPages(
            Pager(PagingConfig(pageSize = 25)) {
                // Same flow as loadAll, but the source is limited to one genre.
                GenreHistoryPagingSource(
                    userRepository, historyRepository, resolver, genreId, userId
                ) {
                    Timber.e(it, "Exception loading genre history")
                    viewStatesInternal.postValue(HistoryViewState.Error)
                }
            }
        )
    }

    fun loadTraining(userId: Int) {
        viewStatesInternal.value = HistoryViewState.Loading
        emitPages(
            Pager(PagingConfig(pageSize = 25)) {
                TrainingHistoryPagingSource(
                    userRepository, historyRepository, resolver, userId
                ) {
                    Timber.e(it, "Exception loading training history")
                    viewStatesInternal.postValue(HistoryViewState.Error)
                }
            }
        )
    }

    private fun emitPages(pager: Pager<Int, HistoryListItem>) {
        pagerDisposable.dispose() // cancel any old pager in process
        pagerDisposable =
            pager.flowable
                .cachedIn(viewModelScope)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    // insert a month header wherever the month changes, and before the first item
                    it.insertSeparators { left, right ->
                        when {
                            // Comparing formatted text checks month and year together. A right
                            // session in a later month than its left neighbour gets a header,
                            // while two sessions in the same month get none. An undated right
                            // session never gets a header, and a dated session after an undated
                            // one gets a header even if its month appeared earlier.
                            left is Session && right is Session -> {
                                val leftSeparator = left.date?.let { HEADER_DATE_FORMATTER.format(it) }
                                val rightSeparator = right.date?.let { HEADER_DATE_FORMATTER.format(it) }
                                if (rightSeparator != null && leftSeparator != rightSeparator)
                                    Header(rightSeparator)
                                else null
                            }
                            // A null left side marks the start of the list, so the first session
                            // gets its own month header when it has a date.
                            left == null && right is Session -> {
                                val separator = right.date?.let { HEADER_DATE_FORMATTER.format(it) }
                                separator?.let { Header(it) }
                            }
                            else -> null
                        }
                    }
                }
                .subscribe(
                    { viewStatesInternal.value = HistoryViewState.Content(it) },
                    {
                        Timber.e(it)
                        // This runs on the main thread because of observeOn, so setValue is
                        // allowed here.
                        viewStatesInternal.value = HistoryViewState.Error
                    }
                )
    }
}
