/*
 * Base class for one request to a MirrorBleDevice, tied to its status characteristic. Starting an
 * operation turns on status notifications and sets a one-second timer that reports a timeout to
 * the device. Completing it stops the timer, turns notifications off and tells the device. Between
 * the two, notifications lead to a read through the device. Subclasses answer the read and write
 * callbacks and call getResult to turn the status bytes into ACK or NACK.
 */
package co.solrodor.android.ble

import android.bluetooth.BluetoothGattCharacteristic
import co.solrodor.android.ble.MirrorBleTypes.OperationResult
import co.solrodor.android.ble.MirrorBleTypes.OperationResultType
import java.util.Timer
import java.util.TimerTask
import timber.log.Timber

abstract class MirrorBleOperation(
    val device: MirrorBleDevice,
    operationName: String
) {
    /**
     * TimerTask runs on this Timer's own background thread, not the Bluetooth callback thread, so
     * onOperationTimeout must be safe to call from there. A cancelled Timer throws
     * IllegalStateException on schedule, so an instance cannot be restarted after it completes.
     */
    private var operationTimer: Timer = Timer()
    inner class OperationTimerTask: TimerTask() {
        override fun run() {
            onOperationTimeout()
        }
    }
    init {
        Timber.d("MirrorBleOperation(): $operationName")
    }

    open fun onOperationStarted() {
        enableNotifications()
        // Runs once, 1000 ms after the start, unless onOperationComplete cancels it first.
        operationTimer.schedule(OperationTimerTask(), 1000)
    }

    open fun onOperationComplete() {
        // Cancelling first stops a pending timeout from reaching the device after completion. A
        // task that is already running is not stopped.
        operationTimer.cancel()
        disableNotifications()
        device.onOperationComplete()
    }

    open fun onCommandWriteComplete() {}
    open fun onSsidReadComplete() {}
    open fun onAddressReadComplete() {}
    abstract fun onStatusReadComplete()

    open fun onDataAvailable(characteristic: BluetoothGattCharacteristic) {
        Timber.d("onDataAvailable() %s", characteristic.uuid.toString())
        // The value is fetched by an explicit read through the device instead of being taken from
        // the notification.
        device.readCharacteristic(characteristic)
    }

    protected open fun enableNotifications() {
        Timber.d("enableNotifications()")
        device.enableNotification(MirrorBleConstants.MIRROR_BLE_UUID.STATUS.uuid)
    }

    protected open fun disableNotifications() {
        Timber.d("disableNotifications()")
        device.disableNotification(MirrorBleConstants.MIRROR_BLE_UUID.STATUS.uuid)
    }

    protected fun getResult() : OperationResult? {
        Timber.d("getResult()")
        // If the device has no status characteristic, data is null, and isValidResponse rejects
        // it.
        val data = device.statusCharacteristic?.value
        if (!isValidResponse(data)) {
            return null
        }
        // The !! cannot fail because isValidResponse returned false for null. A byte at the CODE
        // offset that matches neither ACK nor NACK yields null, the same as malformed data.
        val responseCode = data!![MirrorBleConstants.MIRROR_RESPONSE_OFFSET.CODE.idx]
        return when (responseCode) {
            MirrorBleConstants.MIRROR_RESPONSE.ACK.code -> OperationResult(
                OperationResultType.ACK
            )
            MirrorBleConstants.MIRROR_RESPONSE.NACK.code -> OperationResult(
                OperationResultType.NACK
            )
            else -> null
        }
    }

    /**
     * Checks run in this order: data present, at least MIN_RSP_SIZE bytes long, then the header
     * byte matches.
     */
    protected fun isValidResponse(data: ByteArray?): Boolean {
        if (data == null || data.isEmpty()) {
            Timber.e("NO RESPONSE DATA")
            return false
        } else if (data.size < MirrorBleConstants.MIRROR_RESPONSE_OFFSET.MIN_RSP_SIZE.idx) {
            Timber.e("FAILED: INVALID RESPONSE SIZE")
            return false
        } else if (data[MirrorBleConstants.MIRROR_RESPONSE_OFFSET.HEADER.idx] != MirrorBleConstants.MIRROR_RESPONSE.HEADER.code) {
            Timber.e("FAILED: MISSING HEADER")
            return false
        }
        return true
    }

    open fun onOperationTimeout() {
        Timber.w("Operation timeout")
        device.onTimeout()
    }
}
