/*
 * Paging adapter that creates notification rows and forwards their tap actions; every holder
 * shares one PublishSubject, and outside code reads it through the read-only actions stream.
 */
package co.solrodor.android.tabs.activities.notifications

import android.view.ViewGroup

import androidx.paging.PagingDataAdapter

import co.solrodor.android.model.Notification

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class NotificationsAdapter(
    ) : PagingDataAdapter<Notification, NotificationViewHolder>(NotificationListItemDiffer) {
    /**
     * A PublishSubject delivers only to current subscribers, so taps emitted before anyone
     * subscribes are lost.
     */
    private val actionSubject = PublishSubject.create<NotificationAction>()
    val actions: Observable<NotificationAction> = actionSubject

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        NotificationViewHolder(parent, actionSubject)


    override fun onBindViewHolder(
        holder: NotificationViewHolder,
        position: Int
    ) {
        val lineItem = getItem(position)
        // getItem returns null for placeholders; such rows are left unbound and keep whatever they
        // showed before.
        if (lineItem != null) {
            holder.bind(lineItem)
        }

    }
}
