/*
 * Sends a factory-reset command to a mirror over BLE and reports the outcome to an optional
 * listener. Starting the operation writes a three-byte command to the write characteristic. After
 * the status characteristic is read, getResult turns it into resetResult, and completion passes
 * that value to the listener before the base class finishes.
 */
package co.solrodor.android.ble

import co.solrodor.android.ble.MirrorBleConstants.MIRROR_COMMAND
import co.solrodor.android.ble.MirrorBleConstants.MIRROR_SET_COMMAND
import co.solrodor.android.ble.MirrorBleTypes.OperationResult
import timber.log.Timber

private val OperationName = "ResetDevice"

class ResetDeviceOperation(
    device: MirrorBleDevice,
    val listener: ((result: OperationResult?) -> Unit)? = null) : MirrorBleOperation(device, OperationName) {

    private var resetResult: OperationResult? = null

    override fun onOperationStarted() {
        super.onOperationStarted()
        startResetDevice()
    }

    override fun onOperationComplete() {
        listener?.invoke(resetResult)
        super.onOperationComplete()
    }

    override fun onStatusReadComplete() {
        resetResult = getResult()
        onOperationComplete()
    }

    fun startResetDevice(): MirrorBleTypes.STATUS {

        Timber.d("startResetDevice()")

        val commandBytes = byteArrayOf(
                MIRROR_COMMAND.HEADER.code,
                MIRROR_COMMAND.SET.code,
                MIRROR_SET_COMMAND.FACTORY_RESET.code)

        // Returns FAIL without writing when the device has no write characteristic, and PENDING
        // otherwise.
        return device.writeCharacteristic?.let {
            it.value = commandBytes
            device.writeCharacteristic(it)
            return@startResetDevice MirrorBleTypes.STATUS.PENDING
        } ?: MirrorBleTypes.STATUS.FAIL
    }
}
