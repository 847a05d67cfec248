/*
 * Supplies a single title row whose text can be changed after it is inflated.
 */
package co.solrodor.android.tabs.activities.friends

import android.view.LayoutInflater
import android.view.ViewGroup
import co.solrodor.android.databinding.FriendsFragmentTitleRowAdapterBinding
import co.solrodor.android.shared.SingleRowBindingAdapter

class FriendsActivityTitleRowAdapter(): SingleRowBindingAdapter<FriendsFragmentTitleRowAdapterBinding>() {

    override fun onCreate(parent: ViewGroup): FriendsFragmentTitleRowAdapterBinding {
        return FriendsFragmentTitleRowAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    /**
     * Does nothing until onCreate has produced the binding, because the access is null-safe. The
     * argument is shown as the title.
     */
    fun setTitleText(errorText: String) {
        binding?.recyclerTitle?.text = errorText
    }
}
