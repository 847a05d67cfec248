/*
 * Closed set of view states, so a when over ShareViewState can be exhaustive without an else
 * branch.
 */
package co.solrodor.android.postworkout.share

import co.solrodor.android.util.adapter.BaseHolderPresenter

sealed class ShareViewState {
    /**
     * Carries the whole presenter list, typed with a star projection.
     */
    data class SessionPresentersUpdatedState(val presenters: List<BaseHolderPresenter<*>>) : ShareViewState()
    object AddingPicture : ShareViewState()
    object ShowTooltip : ShareViewState()
    data class ErrorState(val errorMessage: String) : ShareViewState()
    object Finish : ShareViewState()
}
