/*
 * Declares a phone-number default constant that is private to this file.
 */
@file:JvmName("ProfileViewModelKt")

package co.solrodor.android.tabs.home.profile

private const val DEFAULT_PHONE_NUMBER = ""
