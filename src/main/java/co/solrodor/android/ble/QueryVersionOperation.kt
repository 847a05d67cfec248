/*
 * Asks a mirror for its BLE protocol version and passes the resulting VersionState to an optional
 * listener. Starting the operation writes a three-byte query to the device's write characteristic.
 * Once the status characteristic has been read, getVersion classifies its bytes, while a timeout
 * yields Legacy instead. Either path ends in onOperationComplete, which hands the stored version
 * to the listener before the base class finishes.
 */
package co.solrodor.android.ble

import co.solrodor.android.ble.MirrorBleConstants.MIRROR_COMMAND
import co.solrodor.android.ble.MirrorBleConstants.MIRROR_QUERY_COMMAND
import co.solrodor.android.ble.MirrorBleConstants.MIRROR_RESPONSE
import co.solrodor.android.ble.MirrorBleConstants.MIRROR_RESPONSE_OFFSET
import co.solrodor.android.ble.MirrorBleTypes.Version
import timber.log.Timber

private val OperationName = "QueryVersion"

class QueryVersionOperation(
    device: MirrorBleDevice,
    val listener: ((version: VersionState?) -> Unit)? = null) : MirrorBleOperation(device, OperationName) {

    /**
     * Set by onStatusReadComplete or onOperationTimeout right before each of them completes the
     * operation.
     */
    private var version: VersionState? = null

    override fun onOperationStarted() {
        super.onOperationStarted()
        startQueryVersion()
    }

    override fun onOperationComplete() {
        listener?.invoke(version)
        super.onOperationComplete()
    }

    override fun onStatusReadComplete() {
        version = getVersion()
        onOperationComplete()
    }

    override fun onOperationTimeout() {
        Timber.d("Query version timeout")
        version = VersionState.Legacy
        onOperationComplete()
    }

    private fun startQueryVersion(): MirrorBleTypes.STATUS {

        Timber.d("startQueryVersion()")

        val commandBytes = byteArrayOf(
                MIRROR_COMMAND.HEADER.code,
                MIRROR_COMMAND.QUERY.code,
                MIRROR_QUERY_COMMAND.BLE_VERSION.code)

        // With no write characteristic nothing is sent and FAIL is returned. Otherwise the write
        // is issued and PENDING is returned, and the answer arrives later through
        // onStatusReadComplete.
        return device.writeCharacteristic?.let {
            it.value = commandBytes
            device.writeCharacteristic(it)
            return@startQueryVersion MirrorBleTypes.STATUS.PENDING
        } ?: MirrorBleTypes.STATUS.FAIL
    }

    private fun getVersion(): VersionState {

        Timber.d("getVersion()")
        val statusBytes = device.statusCharacteristic?.value

        // Checks run in order: validity, then length, then response code. For example, if the
        // bytes at VERSION_MAJOR and VERSION_MINOR are 2 and 5, the result is Actual(Version(2,
        // 5)).
        return when {
            !isValidResponse(statusBytes) -> {
                Timber.w("INVALID VERSION RESPONSE - LEGACY MIRROR FOUND")
                VersionState.Legacy
            }
            statusBytes!!.size < MIRROR_RESPONSE_OFFSET.MIN_VERSION_SIZE.idx -> {
                Timber.w("INVALID VERSION RESPONSE SIZE")
                VersionState.InvalidSize
            }
            statusBytes[MIRROR_RESPONSE_OFFSET.CODE.idx] != MIRROR_RESPONSE.VERSION.code -> {
                Timber.w("NON-VERSION RESPONSE")
                VersionState.NonVersion
            }
            else -> {
                val major = statusBytes[MIRROR_RESPONSE_OFFSET.VERSION_MAJOR.idx]
                val minor = statusBytes[MIRROR_RESPONSE_OFFSET.VERSION_MINOR.idx]
                // Byte.toInt sign-extends, so a byte of 0xFF becomes -1 rather than 255.
                VersionState.Actual(Version(major.toInt(), minor.toInt()))
            }
        }
    }
}
