/*
 * Contract for connecting to the proto service, with optional automatic reconnection, sending
 * requests that return a status, and shutting down.
 */
package co.solrodor.android.proto.manager

import co.solrodor.android.proto.ProtoRequest
import co.solrodor.android.proto.ProtoRequestStatus

interface IProtoServiceManager {
    fun connectToService(automaticallyReconnect: Boolean): Boolean

    fun sendRequest(request: ProtoRequest): ProtoRequestStatus

    fun shutdown()
}
