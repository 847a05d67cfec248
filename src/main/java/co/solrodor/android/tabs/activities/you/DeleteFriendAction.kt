/*
 * Defines two parcelable sheet actions, remove friend and cancel, each with a title string
 * resource and a colour that defaults to black.
 */
package co.solrodor.android.tabs.activities.you

import androidx.annotation.ColorRes

import co.solrodor.android.R
import co.solrodor.android.ui.SheetAction

import kotlinx.android.parcel.Parcelize

@Parcelize
enum class DeleteFriendAction(override val titleRes: Int, @ColorRes override val colorRes: Int = R.color.black): SheetAction {
    Remove(titleRes = R.string.remove_friend),
    Cancel(titleRes = R.string.cancel)
}
