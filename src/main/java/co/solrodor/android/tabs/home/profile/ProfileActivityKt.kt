/*
 * Declares the PROFILE_QUESTION string key used within this package.
 */
@file:JvmName("ProfileActivityKt")

package co.solrodor.android.tabs.home.profile

const val PROFILE_QUESTION = "profileQuestion"
