package co.solrodor.android.tabs.settings.household.list

/**
 * One household member row: an invited e-mail address or a member who accepted.
 */
data class HouseholdMember(val email: String, val status: Status) {

    enum class Status { INVITED, ACCEPTED }
}
