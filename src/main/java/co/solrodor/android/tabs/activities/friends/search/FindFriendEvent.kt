/*
 * Signals from the friend search view model to its screen: open referral, open a profile,
 * invitation sent.
 */
package co.solrodor.android.tabs.activities.friends.search

import co.solrodor.android.tabs.activities.model.SocialUser

sealed class FindFriendEvent {
    object OpenFriendReferral : FindFriendEvent()
    object InvitationSent : FindFriendEvent()
    data class OpenProfile(
            val user: SocialUser
    ) : FindFriendEvent()
}
