/*
 * Request body carrying an email with its action fixed to add.
 */
package co.solrodor.android.tabs.settings.household.models

class AddHouseholdMemberRequest(val email: String) {
    val action = "add"
}
