package co.solrodor.android.ble

import timber.log.Timber

/**
 * A forget network operation.  Makes the mirror forget its network.
 *
 * @constructor
 *
 * @param device The Mirror device this operation is associated with
 * @param listener Callback for when the forget network operation completes
 *
 * @see MirrorBleDevice
 */
class ForgetNetworkOperation(device: MirrorBleDevice, val listener: ((MirrorBleTypes.OperationResult?) -> Unit)? = null) : MirrorBleOperation(device,
    ForgetNetworkOperationKt.OperationName
)
{

    /**
     * This is null until onStatusReadComplete stores the result.
     */
    private var forgetResult: MirrorBleTypes.OperationResult? = null

    // MirrorBleOperation
    override fun onOperationStarted()
    {
        super.onOperationStarted()
        startForgetNetwork()
    }

    // MirrorBleOperation
    override fun onOperationComplete()
    {
        // The listener runs before the base class finishes the operation.
        listener?.invoke(forgetResult)
        super.onOperationComplete()
    }

    // MirrorBleOperation
    override fun onStatusReadComplete()
    {
        forgetResult = getResult()
        onOperationComplete()
    }

    fun startForgetNetwork(): MirrorBleTypes.STATUS
    {
        Timber.d("startForgetNetwork()")
        // The three-byte command is the header, then SET, then the forget-network code.
        val command = byteArrayOf(
            MirrorBleConstants.MIRROR_COMMAND.HEADER.code,
            MirrorBleConstants.MIRROR_COMMAND.SET.code,
            MirrorBleConstants.MIRROR_SET_COMMAND.FORGET_NETWORK.code
        )

        // This uses the device's own writeCharacteristic instead of looking it up in the service;
        // when that is null, nothing is written.
        device.writeCharacteristic?.let { characteristic ->
            characteristic.value = command
            device.writeCharacteristic(characteristic)
        }

        return MirrorBleTypes.STATUS.PENDING
    }
}
