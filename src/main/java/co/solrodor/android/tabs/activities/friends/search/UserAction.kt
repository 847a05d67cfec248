/*
 * Carries a tapped user together with which kind of tap occurred.
 */
package co.solrodor.android.tabs.activities.friends.search

import co.solrodor.android.tabs.activities.model.SocialUser

data class UserAction(
    val user: SocialUser,
    val type: UserActionType
)
