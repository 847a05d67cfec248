/*
 * Reads a Mirror's legacy status as a chain of BLE steps. It writes a LEGACY_STATE query, then
 * parses the status characteristic. Next it reads the address characteristic and attaches its
 * text, then reads the SSID characteristic and attaches that. It completes only after the SSID
 * step, and the result, or null, is stored on device.legacyStatus and passed to the listener. The
 * address and SSID are kept only when the status parse succeeded, although both reads are still
 * issued when it failed.
 */
package co.solrodor.android.ble

import co.solrodor.android.ble.MirrorBleConstants.MIRROR_COMMAND
import co.solrodor.android.ble.MirrorBleConstants.MIRROR_QUERY_COMMAND
import co.solrodor.android.ble.MirrorBleConstants.MIRROR_RESPONSE
import co.solrodor.android.ble.MirrorBleConstants.MIRROR_RESPONSE_OFFSET
import co.solrodor.android.ble.MirrorBleTypes.STATUS
import timber.log.Timber

/**
 * File-private name given to the base operation.
 */
private val OperationName = "QueryStatus"

/**
 * Retrieves the legacy status information of a Mirror and provides it to a
 * callback.
 */
class QueryStatusOperation(
    device: MirrorBleDevice,
    listener: ((status: MirrorBleTypes.LegacyStatus?) -> Unit)? = null
) : MirrorBleOperation(device, OperationName) {
    val listener = listener
    private var legacyStatus: MirrorBleTypes.LegacyStatus? = null

    override fun onOperationStarted() {
        super.onOperationStarted()
        startQueryStatus();
    }

    override fun onOperationComplete() {
        // Overwrites the device's cached status even when the result is null.
        device.legacyStatus = legacyStatus
        listener?.invoke(legacyStatus)
        super.onOperationComplete()
    }

    override fun onStatusReadComplete() {
        legacyStatus = getLegacyStatus()
        // Moves the chain on to the address read. Nothing is read if the device lacks that
        // characteristic.
        device.addressCharacteristic?.let { device.readCharacteristic(it) }
    }

    override fun onAddressReadComplete() {
        // If the status parse failed, the address text is dropped, but the SSID read still goes
        // ahead.
        legacyStatus?.let { it.address = getNetworkAddress() }
        device.ssidCharacteristic?.let { device.readCharacteristic(it) }
    }

    override fun onSsidReadComplete() {
        legacyStatus?.let { it.ssid = getSsid() }
        // Completion happens only here, after the SSID read.
        onOperationComplete()
    }

    fun startQueryStatus(): STATUS {
        Timber.d("startQueryStatus()")
        val key = byteArrayOf(
                MIRROR_COMMAND.HEADER.code,
                MIRROR_COMMAND.QUERY.code,
                MIRROR_QUERY_COMMAND.LEGACY_STATE.code)
        val char = device.writeCharacteristic
        return if(char != null) {
            char.value = key
            device.writeCharacteristic(char)
            STATUS.PENDING
        } else {
            STATUS.FAIL
        }
    }

    private fun getNetworkAddress(): String? {
        Timber.d("getAddress()")
        val responseBytes: ByteArray? = device.addressCharacteristic?.value

        return if(responseBytes != null) {
            // The whole value is decoded as UTF-8. An empty array gives an empty string.
            String(responseBytes)
        } else {
            null
        }
    }

    private fun getSsid(): String? {
        Timber.d("getSsid()")
        val responseBytes: ByteArray? = device.ssidCharacteristic?.value

        return if(responseBytes != null) {
            String(responseBytes)
        } else {
            null
        }
    }

    fun getLegacyStatus(): MirrorBleTypes.LegacyStatus? {
        Timber.d("getLegacyStatus()")
        val msg: ByteArray? = device.statusCharacteristic?.value

        // The !! below depends on this check returning false for a null message.
        if(!isValidResponse(msg)) return null

        val msgSize: Int = msg!!.size

        if (msgSize < MIRROR_RESPONSE_OFFSET.MIN_STATUS_RSP_SIZE.idx) {
            Timber.e("FAILED: INVALID RESPONSE SIZE")
            return null
        }
        else if (msg[MIRROR_RESPONSE_OFFSET.CODE.idx] != MIRROR_RESPONSE.LEGACY_STATUS.code) {
            Timber.e("FAILED: INVALID RESPONSE CODE")
            return null
        }

        // Any non-zero byte counts as true
        val inOobe = msg[MIRROR_RESPONSE_OFFSET.STATUS_OOBE.idx] != 0.toByte()
        val inUse = msg[MIRROR_RESPONSE_OFFSET.STATUS_INUSE.idx] != 0.toByte()
        // The byte is signed, so 0xFF becomes -1 rather than 255.
        val networkState = msg[MIRROR_RESPONSE_OFFSET.STATUS_NETWORK_STATE.idx].toInt()

        return MirrorBleTypes.LegacyStatus(inOobe, inUse, networkState)
    }
}
