/*
 * Gives callers a typed stream of proto responses for one response class.
 */
package co.solrodor.android.proto.manager

import co.solrodor.android.proto.ProtoResponse

import io.reactivex.Observable

interface IProtoResponseObserver {
    fun <T : ProtoResponse> onResponse(cls: Class<T>): Observable<T>
}
