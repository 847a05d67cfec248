/*
 * Exposes ProtoService to binder clients through the IProtoBinder stub, rejecting null arguments
 * and forwarding the rest to the service. Every forward uses a safe call, so once clearService
 * runs after the service is destroyed, the calls do nothing.
 */
package co.solrodor.android.proto.service

import android.net.nsd.NsdServiceInfo
import co.solrodor.android.IProtoBinder
import co.solrodor.android.oobe.models.MirrorService
import com.squareup.wire.Message
import timber.log.Timber

class ProtoServiceBinder(var service: ProtoService? = null) : IProtoBinder.Stub() {

    private fun reportBadArguments(parameters: Map<String, *>) {
        // The fixed stack index assumes this helper is called directly from the binder method it
        // names, producing for example "invalid connectToClient called: info[null]".
        var msg = "invalid ${Thread.currentThread().stackTrace[3].methodName} called:"
        parameters.keys.forEach { key ->
            msg += " $key[${parameters[key]}]"
        }
        Timber.e(msg)
    }

    override fun connectToClient(info: MirrorService?) {
        Timber.i(">>> ProtoServiceBinder: connectToClient()")
        info ?: run {
            reportBadArguments(
                hashMapOf(
                    "info" to info
                )
            )
            return
        }
        service?.connectToClient(info)
    }

    override fun disconnectFromClient(disconnect: Boolean) {
        service?.disconnectFromClient()
    }

    /**
     * The info is only checked for null; sendIdentify itself never receives it.
     */
    override fun sendIdentifyRequest(info: NsdServiceInfo?) {
        info ?: run {
            reportBadArguments(
                hashMapOf(
                    "info" to info
                )
            )
            return
        }
        service?.sendIdentify()
    }

    /**
     * Not declared by the stub interface, so only callers holding this concrete class can use it.
     */
    fun sendRequest(message: Message<*, *>) {
        service?.sendRequest(message)
    }

    fun clearService() {
        service = null
    }
}
