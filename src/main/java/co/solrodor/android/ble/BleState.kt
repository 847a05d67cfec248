package co.solrodor.android.ble

/**
 * Possible states for the BLE device
 */
enum class BleState
{
    /** Initial state */
    Init,

    /** BLE is connecting */
    Connecting,

    /** BLE is connected */
    Connected,

    /** Services have been discovered */
    ServiceDiscovered,

    /** BLE device is ready and actively interacted with */
    Active,

    /** BLE is disconnecting */
    Disconnecting,

    /** BLE is disconnected */
    Disconnected,

    /** A connection attempt timed out */
    Timeout,

    /** An error occurred */
    Error,

    /** The Gatt has been closed */
    Closed
}
