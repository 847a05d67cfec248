/*
 * One-off event type; its only case marks a referral as sent.
 */
package co.solrodor.android.tabs.activities.friends

sealed class ReferFriendEvent {
    object ReferralSent : ReferFriendEvent()
}
