package co.solrodor.android.ble

import timber.log.Timber

/**
 * A factory data reset operation.  Erases all user data from the mirror.
 *
 * @constructor
 *
 * @param device The Mirror device this operation is associated with
 * @param listener Listener for when the factory data reset command finishes
 *
 * @see MirrorBleDevice
 */
class FactoryDataResetOperation(device: MirrorBleDevice, val listener: ((MirrorBleTypes.OperationResult?) -> Unit)? = null) :
    MirrorBleOperation(device, FactoryDataResetOperationKt.OperationName)
{

    /**
     * This is null until onStatusReadComplete stores the result.
     */
    private var resetResult: MirrorBleTypes.OperationResult? = null

    // MirrorBleOperation
    override fun onOperationStarted()
    {
        super.onOperationStarted()
        startFactoryDataReset()
    }

    // MirrorBleOperation
    override fun onOperationComplete()
    {
        // The listener runs before the base class finishes the operation.
        listener?.invoke(resetResult)
        super.onOperationComplete()
    }

    // MirrorBleOperation
    override fun onStatusReadComplete()
    {
        resetResult = getResult()
        onOperationComplete()
    }

    private fun startFactoryDataReset(): MirrorBleTypes.STATUS
    {
        Timber.d("startFactoryDataReset()")
        // The three-byte command is the header, then SET, then the factory-reset code.
        val command = byteArrayOf(
            MirrorBleConstants.MIRROR_COMMAND.HEADER.code,
            MirrorBleConstants.MIRROR_COMMAND.SET.code,
            MirrorBleConstants.MIRROR_SET_COMMAND.FACTORY_DATA_RESET.code
        )

        // If the service or the write characteristic is missing, nothing is written and FAIL is
        // returned.
        device.gattService?.getCharacteristic(MirrorBleConstants.MIRROR_BLE_UUID.WRITE.uuid)?.let {
            characteristic ->

                characteristic.value = command
                device.writeCharacteristic(characteristic)
                // PENDING means the outcome is not yet known after the write is queued.
                return MirrorBleTypes.STATUS.PENDING

        }

        return MirrorBleTypes.STATUS.FAIL
    }
}
