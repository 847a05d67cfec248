/*
 * Supplies one empty-state row saying there is no session activity. Its title, description and
 * image are filled from the given Resources when the row is inflated.
 */
package co.solrodor.android.tabs.activities.friends

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import co.solrodor.android.R
import co.solrodor.android.databinding.EmptyStateLayoutBinding
import co.solrodor.android.shared.SingleRowBindingAdapter

class FriendsEmptyActivityRowAdapter(
    private val res: Resources
): SingleRowBindingAdapter<EmptyStateLayoutBinding>() {

    override fun onCreate(parent: ViewGroup): EmptyStateLayoutBinding {
        return EmptyStateLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false).also {
            // The text is read from the Resources passed in, not from the parent view's context.
            it.emptyStateTitle.text = res.getString(R.string.no_session_activity)
            it.emptyStateDesc.text = res.getString(R.string.no_session_activity_description)
            // A null theme is passed, so the drawable is loaded without theme attributes.
            it.emptyStateImg.setImageDrawable(ResourcesCompat.getDrawable(res, R.drawable.ic_nav_icon_classes, null))
        }
    }
}
