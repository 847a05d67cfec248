/*
 * Bridges one NsdManager resolve request to a SingleEmitter. A resolved service becomes the
 * success value, and a failure becomes an RxException carrying the service name, type and error
 * code.
 */
package co.solrodor.android.oobe.scan

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import io.reactivex.SingleEmitter

class RxResolveListener(private val emitter: SingleEmitter<NsdServiceInfo>) : NsdManager.ResolveListener {
  override fun onResolveFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {
    emitter.onError(RxException("resolve() of ${serviceInfo.serviceName}", serviceInfo.serviceType, errorCode))
  }

  override fun onServiceResolved(serviceInfo: NsdServiceInfo) {
    emitter.onSuccess(serviceInfo)
  }
}
