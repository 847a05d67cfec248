package co.solrodor.android.tabs.home.profile

import co.solrodor.android.shared.RecoverableErrorState

/**
 * Single shared error state for profile fetch failures, flagged to show inline.
 */
object FetchProfileErrorState : RecoverableErrorState(showInline = true)
