/*
 * Ignores the tick value and returns a fresh scan Single from the engine on each tick.
 */
package co.solrodor.android.oobe.activity

import co.solrodor.android.oobe.MirrorServiceResponse
import io.reactivex.SingleSource
import io.reactivex.functions.Function

internal class RebootScanFunction constructor(private val engine: OobeViewModelEngine) : Function<Long, SingleSource<out MirrorServiceResponse>> {
    override fun apply(it: Long) = engine.buildScanSingle()
}
