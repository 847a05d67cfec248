/*
 * Single-row adapter for a friend-requests row that emits Unit on actionSubject when the row is
 * tapped. isVisible follows whether the count is positive. onCreateHolder stores the row view, and
 * onBindViewHolder relies on it being set first.
 */
package co.solrodor.android.tabs.activities.notifications

import android.view.LayoutInflater
import android.view.View

import co.solrodor.android.R
import co.solrodor.android.shared.SingleRowAdapter

import kotlinx.android.synthetic.main.notification_friend_requests_row.view.*

internal class NotificationFriendRequestsAdapter(inflater: LayoutInflater) :
    SingleRowAdapter(inflater, R.layout.notification_friend_requests_row) {

  var friendRequestsCount = 0
    set(value) {
      field = value
      isVisible = value > 0
    }

  private lateinit var itemView: View

  override fun onCreateHolder(itemView: View) {
    this.itemView = itemView
    itemView.setOnClickListener { actionSubject.onNext(Unit) }
  }

  override fun onBindViewHolder(holder: Holder, position: Int) {
    super.onBindViewHolder(holder, position)
    if (friendRequestsCount > 0) {
      // The count is passed twice: once to pick the plural form and once as the format argument.
      itemView.caption.text =
          itemView.resources.getQuantityString(
              R.plurals.pending_friend_requests_with_count,
              friendRequestsCount,
              friendRequestsCount
          )
    }
  }
}
