/*
 * Binds one friend into the manage-friend row layout and turns taps into FriendAction events on
 * the shared subject. A tap on the row means Profile, and a tap on the options button means
 * Remove.
 */
package co.solrodor.android.tabs.activities.friends

import android.view.View
import co.solrodor.android.databinding.ManageFriendRowBinding
import co.solrodor.android.util.ViewUtil
import io.reactivex.subjects.Subject

/**
 * Friends fragment -> Manage Friends Activity -> Your Friends list
 */
class FriendRowHolder(
    private val binding: ManageFriendRowBinding,
    val actionSubject: Subject<FriendAction>
): AbstractFriendRowHolder(binding) {

    /**
     * Enlarges the options button's touch area by 24f so the small icon is easier to hit.
     */
    init {
        ViewUtil.setExpandedTouchArea(binding.options, 24f)
    }

    fun bind(friend: FriendAvatar?) {
        super.bind(friend, onClick = { actionSubject.onNext(FriendAction(it, FriendActionType.Profile))})

        // The click listeners are only attached when the friend is non-null.
        friend?.let {
            binding.options.setOnClickListener { _ ->
                actionSubject.onNext(FriendAction(it, FriendActionType.Remove))
            }

            binding.root.setOnClickListener { _ ->
                actionSubject.onNext(FriendAction(it, FriendActionType.Profile))
            }
        }

        // This layout also serves request rows, so the request controls and result text are hidden
        // and the options button is shown here.
        binding.run {
            controlGroup.visibility = View.GONE
            resultGroup.visibility = View.GONE
            options.visibility = View.VISIBLE
            root.isClickable = true
            root.isFocusable = true
        }
    }
}
