/*
 * Bridges Android BLE scan callbacks into an RxJava emitter. Only complete results are passed on,
 * and only from devices that have a name and an address and that advertise the mirror service
 * UUID. Scan failures become an IllegalStateException error, and onCleared drops the emitter so
 * that later callbacks are ignored.
 */
package co.solrodor.android.ble

import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.os.ParcelUuid
import co.solrodor.android.ble.MirrorBleConstants.MIRROR_BLE_UUID
import io.reactivex.ObservableEmitter

internal class RxScanCallback(private var emitter: ObservableEmitter<ScanResult>?)
    : ScanCallback() {

    override fun onScanResult(callbackType: Int, result: ScanResult?) {
        super.onScanResult(callbackType, result)

        if (result != null) {
            if (result.isComplete()) {
                // A result with no scan record is treated as advertising no services.
                val serviceUUIDs: List<ParcelUuid> = result.scanRecord?.serviceUuids ?: listOf()
                if (result.device.name != null
                    && result.device.address != null
                    && serviceUUIDs.contains(ParcelUuid(MIRROR_BLE_UUID.SERVICE.uuid))) {
                    emitter?.onNext(result)
                }
            }
        }
    }

    override fun onScanFailed(errorCode: Int) {
        super.onScanFailed(errorCode)
        emitter?.onError(IllegalStateException("Received $errorCode from onScanFailed()"))
    }

    fun onCleared() {
        emitter = null
    }
}
