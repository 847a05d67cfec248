/*
 * Tells DiffUtil that notifications with the same id are the same item. Their contents count as
 * changed only when read state, kind, sender id or elapsed time differ, so changes to other fields
 * are ignored.
 */
package co.solrodor.android.tabs.activities.notifications

import androidx.recyclerview.widget.DiffUtil

import co.solrodor.android.model.Notification

internal object NotificationListItemDiffer : DiffUtil.ItemCallback<Notification>() {
  override fun areItemsTheSame(oldItem: Notification, newItem: Notification): Boolean =
      oldItem.id == newItem.id

  override fun areContentsTheSame(oldItem: Notification, newItem: Notification): Boolean =
      oldItem.isRead == newItem.isRead &&
          oldItem.kind == newItem.kind &&
          oldItem.fromUser.id == newItem.fromUser.id &&
          oldItem.elapsedTime == newItem.elapsedTime
}
