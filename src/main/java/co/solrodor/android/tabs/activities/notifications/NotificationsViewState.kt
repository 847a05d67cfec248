/*
 * Three screen states: loading, an error, or content holding the paged notifications stream.
 */
package co.solrodor.android.tabs.activities.notifications

import androidx.paging.PagingData

import co.solrodor.android.model.Notification

sealed class NotificationsViewState {
    object Loading : NotificationsViewState()
    data class Content(val notifications: PagingData<Notification>) : NotificationsViewState()
    object Error : NotificationsViewState()
}
