/*
 * Empty recoverable error state raised when a deep-linked program or collection fails to load.
 */
package co.solrodor.android.tabs.home

import co.solrodor.android.shared.RecoverableErrorState

class BadDeeplinkErrorState: RecoverableErrorState()
