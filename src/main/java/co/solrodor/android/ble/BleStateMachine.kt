package co.solrodor.android.ble

/**
 * State machine to manage BLE device connection state
 */
abstract class BleStateMachine
{
    /** @suppress */
    abstract fun serviceFound()
    /** @suppress */
    abstract fun connect()
    /** @suppress */
    abstract fun disconnect()
    /** @suppress */
    abstract fun close()
    /** @suppress */
    abstract fun receiveEvent(event: BleEvent)
}
