/*
 * Parcelable sealed set of history list modes, so one can be stored in a Bundle. Friend carries a
 * FriendAvatar, while Friends and Member are singleton objects.
 */
package co.solrodor.android.tabs.activities.history

import android.os.Parcelable

import co.solrodor.android.tabs.activities.friends.FriendAvatar

import kotlinx.android.parcel.Parcelize

sealed class ActivityHistoryScenario : Parcelable {

    @Parcelize
    data class Friend(val friend: FriendAvatar) : ActivityHistoryScenario()

    @Parcelize
    object Friends : ActivityHistoryScenario()

    @Parcelize
    object Member : ActivityHistoryScenario()
}
