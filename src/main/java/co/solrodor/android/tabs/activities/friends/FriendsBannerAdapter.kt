/*
 * Shows a single banner row whose status button calls the click callback supplied by the caller.
 */
package co.solrodor.android.tabs.activities.friends

import android.view.LayoutInflater
import android.view.ViewGroup
import co.solrodor.android.databinding.FriendsBannerBinding
import co.solrodor.android.shared.SingleRowBindingAdapter

class FriendsBannerAdapter(
    private val inflater: LayoutInflater,
    val click: () -> Unit
): SingleRowBindingAdapter<FriendsBannerBinding>() {

    override fun onCreate(parent: ViewGroup): FriendsBannerBinding {
        val binding = FriendsBannerBinding.inflate(inflater, parent, false)

        // The listener is set once at inflation, so the callback cannot be swapped later.
        binding.statusButton.setOnClickListener {
            click()
        }

        return binding
    }

    /**
     * Returns 1 unconditionally, so the banner row is present whenever this adapter is in the
     * list.
     */
    override fun getItemCount(): Int {
        return 1
    }
}
