/*
 * Shows one friend request row and reports taps as FriendRequestAction events on the shared
 * subject, where a listener can accept, deny or open the sender's profile. bind must run for each
 * request shown: it rewires every click listener so events carry the current request, and it
 * switches by status between the accept and deny controls and a result message.
 */
package co.solrodor.android.tabs.activities.friends

import android.view.View

import co.solrodor.android.R
import co.solrodor.android.databinding.ManageFriendRowBinding
import co.solrodor.android.tabs.activities.friends.FriendRequestActionType.Accept
import co.solrodor.android.tabs.activities.friends.FriendRequestActionType.Deny
import co.solrodor.android.tabs.activities.friends.FriendRequestStatus.AcceptedRequest
import co.solrodor.android.tabs.activities.friends.FriendRequestStatus.DeniedRequest
import co.solrodor.android.tabs.activities.friends.FriendRequestStatus.PendingRequest

import io.reactivex.subjects.Subject

internal class FriendRequestRowHolder(
    private val binding: ManageFriendRowBinding,
    internal val actionSubject: Subject<FriendRequestAction>
) : AbstractFriendRowHolder(binding) {
    fun bind(friendRequest: FriendRequestViewData) {
        // The base class's callback emits a ViewProfile action, the same as a tap on the row
        // below.
        super.bind(friendRequest.avatar) {
            actionSubject.onNext(
                FriendRequestAction(friendRequest, FriendRequestActionType.ViewProfile)
            )
        }
        binding.accept.setOnClickListener {
            actionSubject.onNext(FriendRequestAction(friendRequest, Accept))
        }
        binding.deny.setOnClickListener {
            actionSubject.onNext(FriendRequestAction(friendRequest, Deny))
        }
        val v = binding.root
        v.setOnClickListener {
            actionSubject.onNext(
                FriendRequestAction(friendRequest, FriendRequestActionType.ViewProfile)
            )
        }
        v.isClickable = true
        v.isFocusable = true
        // The options menu is hidden on request rows.
        binding.options.visibility = View.GONE

        // Every status sets both groups' visibility, so a recycled row never keeps the previous
        // request's layout.
        when (friendRequest.status) {
            PendingRequest -> {
                binding.controlGroup.visibility = View.VISIBLE
                binding.resultGroup.visibility = View.GONE
            }
            AcceptedRequest -> showResult(
                R.string.request_accepted, R.drawable.ic_result_accept
            )
            DeniedRequest -> showResult(
                R.string.request_denied, R.drawable.ic_result_deny
            )
        }
    }

    /**
     * Hides the controls and shows the outcome text and icon for a handled request.
     */
    private fun showResult(message: Int, icon: Int) = with(binding) {
        controlGroup.visibility = View.GONE
        resultGroup.visibility = View.VISIBLE
        resultMessage.setText(message)
        resultIcon.setImageResource(icon)
    }
}
