/*
 * Declares the Retrofit endpoints for notifications as RxJava Singles, so each HTTP request runs
 * only when subscribed: a count, a bulk mark-as-read call and paged fetching.
 */
package co.solrodor.android.network.API

import co.solrodor.android.model.Notification
import co.solrodor.android.model.NotificationCount
import co.solrodor.android.model.ReadAtDate
import co.solrodor.android.model.WrappedResponse
import co.solrodor.android.tabs.activities.notifications.MarkAllNotificationsAsReadRequest

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Query

interface NotificationsService {
    @GET("v2/notifications/count/")
    fun getCount(): Single<WrappedResponse<NotificationCount>>

    @PATCH("v2/notifications/read/")
    fun markAllNotificationsAsRead(
        @Body readAt: MarkAllNotificationsAsReadRequest
    ): Single<ReadAtDate>

    /**
     * Paging is by offset and limit; offset 20 with limit 20 asks for the third page of twenty.
     */
    @GET("v2/notifications/")
    fun fetchNotifications(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Single<WrappedResponse<List<Notification>>>
}
