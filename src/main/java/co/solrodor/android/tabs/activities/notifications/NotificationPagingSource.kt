/*
 * Loads pages of notifications from the repository on the IO scheduler, sets each item's
 * elapsed-time text against the current time, and wraps the list in a paging page keyed by page
 * number. The repository request goes through the base class's handleErrors before the result is
 * mapped, and the onError callback is handed to the base class.
 */
package co.solrodor.android.tabs.activities.notifications

import androidx.paging.PagingSource

import co.solrodor.android.model.BasePagingSource
import co.solrodor.android.model.Notification
import co.solrodor.android.util.FormatUtil
import co.solrodor.android.util.StringResourceResolver

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.util.Date

class NotificationPagingSource(private val notificationsRepository: NotificationsRepository,
                               private val resolver: StringResourceResolver,
                               onError: (Throwable) -> Unit) : BasePagingSource<Notification, Notification>(onError) {
    override fun loadSingle(params: LoadParams<Int>): Single<LoadResult<Int, Notification>> {
        // A null key means the first load, which starts at page 0.
        val pageNumber = params.key ?: 0
        return fetchNotifications(pageNumber)
            .subscribeOn(Schedulers.io())
            .map { list: List<Notification> ->
                list.forEach {
                    // A fresh Date() is taken for each item, and the text is computed once per
                    // load, so it does not advance while the page stays on screen.
                    it.elapsedTime = getElapsedTime(it.getCreatedAtDate(), Date())
                }
                // Page 0 has no earlier page; for example, page 3 gives prevKey 2.
                val prevKey = if (pageNumber == 0) {
                    null
                } else {
                    pageNumber - 1
                }
                // An empty list ends forward paging with a null nextKey; a non-empty page 3 gives
                // nextKey 4.
                val nextKey = if (list.isNotEmpty()) {
                    pageNumber + 1
                } else {
                    null
                }
                LoadResult.Page(list, prevKey, nextKey)
            }
    }

    /**
     * createdAt may be null; the resolver is passed along so FormatUtil can look up the wording.
     */
    fun getElapsedTime(createdAt: Date?, localDate: Date):String{
        return FormatUtil.computeElapsedTime(createdAt, localDate, resolver)
    }

    private fun fetchNotifications(pageNumber: Int): Single<List<Notification>>{
        return notificationsRepository.fetchNotifications(pageNumber).handleErrors()
    }
}
