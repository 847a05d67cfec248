/*
 * Request body carrying an email with its action fixed to remove.
 */
package co.solrodor.android.tabs.settings.household.models

class RemoveHouseholdMemberRequest(val email: String) {
    val action = "remove"
}
