/*
 * A filter-fetch error state whose error display offers a retry.
 */
package co.solrodor.android.filters

import co.solrodor.android.shared.RecoverableErrorState

object FetchFiltersErrorState : RecoverableErrorState(offerRetry = true)
