/*
 * An RxJava completion Action whose run does nothing.
 */
package co.solrodor.android.player

import io.reactivex.functions.Action

internal object SaveProgressCompletion : Action {
    override fun run() {
    }
}
