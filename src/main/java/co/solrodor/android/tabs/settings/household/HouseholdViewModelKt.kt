/*
 * Tells whether a Content list is still below its member limit.
 */
@file:JvmName("HouseholdViewModelKt")

package co.solrodor.android.tabs.settings.household

val HouseholdViewState.Content.canAddMembers get() = members.size < limit
