/*
 * Pairs a household's current member count with its limit, as integers.
 */
package co.solrodor.android.tabs.settings

data class SettingsHouseholdState(
    val memberCount: Int,
    val limit: Int,
)
