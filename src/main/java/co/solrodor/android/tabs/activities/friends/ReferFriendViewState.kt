/*
 * Referral screen state; Content flags whether the entered email failed validation.
 */
package co.solrodor.android.tabs.activities.friends

sealed class ReferFriendViewState {
    data class Content(
        val isEmailInvalid: Boolean = false
    ) : ReferFriendViewState()
}
