package co.solrodor.android.preworkout

import io.reactivex.functions.Action

/**
 * Empty action for bookmark callback
 */
@Suppress("ClassNaming")
private object NoOpBookmarkAction : Action {
    /**
     * Completion is ignored; nothing runs once the bookmark call finishes.
     */
    override fun run() {}
}
