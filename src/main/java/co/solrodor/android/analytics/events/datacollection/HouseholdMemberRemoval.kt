/*
 * Records either a deleted household invite or a removed household member. The flag
 * isInvitationPending picks both the event name and which property layout is used.
 */
package co.solrodor.android.analytics.events.datacollection

import co.solrodor.android.analytics.events.DefaultEvent
import co.solrodor.android.analytics.events.Event

class HouseholdMemberRemoval(
    val email: String,
    val memberEmail: String?,
    isInvitationPending: Boolean
) : DefaultEvent(if (isInvitationPending) HOUSEHOLD_INVITE_DELETED else HOUSEHOLD_MEMBER_REMOVED, Event.EventType.DATA_COLLECTION) {

    companion object {
        private const val HOUSEHOLD_INVITE_DELETED = "Household Invite Deleted"
        private const val HOUSEHOLD_MEMBER_REMOVED = "Household Member Removed"
    }

    init {
        // The two layouts swap roles: for a pending invite memberEmail goes under "email" and
        // email under "inviteeEmail"; otherwise email goes under "email" and memberEmail under
        // "memberEmail".
        if (isInvitationPending) buildDeletedProperties() else buildRemovedProperties()
    }

    private fun buildDeletedProperties() {
        addProperties(mapOf(
            "email" to memberEmail,
            "inviteeEmail" to email
        ))
    }

    private fun buildRemovedProperties() {
        addProperties(mapOf(
            "email" to email,
            "memberEmail" to memberEmail
        ))
    }
}
