/*
 * Wraps engine.buildIdentifyObservable in an RxJava Function of the flatMap shape, turning a
 * MirrorServiceResponse into an observable of identify responses.
 */
package co.solrodor.android.oobe.activity

import co.solrodor.android.oobe.MirrorServiceResponse
import co.solrodor.android.proto.ProtoResponse
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

internal class RebootIdentifyFunction constructor(private val engine: OobeViewModelEngine) : Function<MirrorServiceResponse, ObservableSource<out ProtoResponse.MirrorIdentifyResponse>> {
    override fun apply(mirrorServiceResponse: MirrorServiceResponse) = engine.buildIdentifyObservable(mirrorServiceResponse)
}
