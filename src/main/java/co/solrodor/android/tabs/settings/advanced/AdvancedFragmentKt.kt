/*
 * Bundle key for the devbox flag, shared by AdvancedFragment's factory and view setup.
 */
@file:JvmName("AdvancedFragmentKt")

package co.solrodor.android.tabs.settings.advanced

internal const val ARG_DEV_BOX = "showDevBox"
