/*
 * Asks a Mirror for its MAC address over BLE and passes the result, or null, to an optional
 * listener. Starting the operation writes a three-byte query to the device's write characteristic.
 * When onStatusReadComplete is called, the status characteristic's value is checked for size and
 * response code, and the text after its first two bytes becomes the address. A timeout reports
 * null in the same way a failed parse does, so the listener cannot tell the two apart.
 */
package co.solrodor.android.ble

import co.solrodor.android.ble.MirrorBleConstants.MIRROR_COMMAND
import co.solrodor.android.ble.MirrorBleConstants.MIRROR_QUERY_COMMAND
import co.solrodor.android.ble.MirrorBleConstants.MIRROR_RESPONSE
import co.solrodor.android.ble.MirrorBleConstants.MIRROR_RESPONSE_OFFSET
import co.solrodor.android.ble.MirrorBleTypes.STATUS
import timber.log.Timber

/**
 * Class to query a Mirror's MAC address
 *
 * Provides the result (a MAC address or null) to a callback.
 */
class QueryMacAddressOperation(
    device: MirrorBleDevice,
    listener: ((address: String?) -> Unit)? = null
) : MirrorBleOperation(device, QueryMacAddressOperationKt.OperationName) {
    val listener = listener
    private var macAddress: String? = null

    override fun onOperationStarted() {
        super.onOperationStarted()
        startQueryMacAddress();
    }

    override fun onOperationComplete() {
        // The listener gets the address before the base completion logic runs.
        listener?.invoke(macAddress)
        super.onOperationComplete()
    }

    override fun onOperationTimeout() {
        listener?.invoke(null)
        super.onOperationTimeout()
    }

    override fun onStatusReadComplete() {
        macAddress = getMacAddress()
        onOperationComplete()
    }

    private fun startQueryMacAddress(): STATUS {
        Timber.d("startQueryStatus()")
        // The command bytes are the header, QUERY and MAC_ADDRESS codes, in that order.
        val key = byteArrayOf(
                MIRROR_COMMAND.HEADER.code,
                MIRROR_COMMAND.QUERY.code,
                MIRROR_QUERY_COMMAND.MAC_ADDRESS.code)
        val char = device.writeCharacteristic
        // Returns PENDING once the write is issued, and FAIL only when the device has no write
        // characteristic.
        return if(char != null) {
            char.value = key
            device.writeCharacteristic(char)
            STATUS.PENDING
        } else {
            STATUS.FAIL
        }
    }

    private fun getMacAddress(): String? {
        Timber.d("getMacAddress()")
        val msg: ByteArray? = device.statusCharacteristic?.value

        // The !! below depends on this check returning false for a null message.
        if(!isValidResponse(msg)) return null

        val msgSize: Int = msg!!.size

        // The message must be at least 17 bytes longer than MIN_RSP_SIZE, and its code byte must
        // match MAC_ADDRESS.
        if (msgSize < MIRROR_RESPONSE_OFFSET.MIN_RSP_SIZE.idx + 17) {
            Timber.e("FAILED: INVALID RESPONSE SIZE")
            return null
        }
        else if (msg[MIRROR_RESPONSE_OFFSET.CODE.idx] != MIRROR_RESPONSE.MAC_ADDRESS.code) {
            Timber.e("FAILED: INVALID RESPONSE CODE")
            return null
        }

        // Every byte from index 2 to the end is decoded as UTF-8. For example, a 20-byte message
        // gives the text of bytes 2 to 19.
        return String(msg.copyOfRange(2, msgSize))
    }
}
