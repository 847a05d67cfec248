/*
 * Models a reactions screen as loading, an error, or content holding reaction counts and the
 * reactions list.
 */
package co.solrodor.android.tabs.activities.reactions

import co.solrodor.android.tabs.activities.model.Reaction

sealed class ReactionsViewState {
    object Loading: ReactionsViewState()
    data class Content(
        var responseCounts: List<ReactionCount>,
        var reactionsList: List<Reaction>
    ): ReactionsViewState()
    object Error: ReactionsViewState()
}
