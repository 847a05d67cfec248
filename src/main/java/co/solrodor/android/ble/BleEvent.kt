package co.solrodor.android.ble

import java.util.UUID

/**
 * Provides all possible state machine events for the Bluetooth state
 */
sealed class BleEvent
{
    /** Bluetooth LE Connection Failed/Error */
    object ConnectFail : BleEvent()

    /** Bluetooth LE Connecting */
    object Connecting : BleEvent()

    /** Bluetooth LE Connected */
    object Connected : BleEvent()

    /** Bluetooth LE Disconnecting */
    object Disconnecting : BleEvent()

    /** Bluetooth LE Disconnected */
    object Disconnected : BleEvent()

    /** Bluetooth LE Service Discovery Success */
    object ServiceDiscoverSuccess : BleEvent()

    /** Bluetooth LE Service Discovery Failure */
    object ServiceDiscoverFailure : BleEvent()

    /** Characteristic Read Success Event, param is characteristic's UUID */
    class CharacteristicReadSuccess(val uuid: UUID) : BleEvent()

    /** Characteristic Read Fail Event, param is characteristic's UUID */
    class CharacteristicReadFailure(val uuid: UUID) : BleEvent()

    /** Characteristic Write Success Event, param is characteristic's UUID */
    class CharacteristicWriteSuccess(val uuid: UUID) : BleEvent()

    /** Characteristic Write Fail Event, param is characteristic's UUID */
    class CharacteristicWriteFailure(val uuid: UUID) : BleEvent()

    /** Characteristic Changed (notification) Event, param is characteristic's UUID */
    class CharacteristicChanged(val uuid: UUID) : BleEvent()

    /** Descriptor Read Success Event, param is descriptor's UUID */
    class DescriptorReadSuccess(val uuid: UUID) : BleEvent()

    /** Descriptor Read Fail Event, param is descriptor's UUID */
    class DescriptorReadFailure(val uuid: UUID) : BleEvent()

    /** Descriptor Write Success Event, param is descriptor's UUID */
    class DescriptorWriteSuccess(val uuid: UUID) : BleEvent()

    /** Descriptor Write Fail Event, param is descriptor's UUID */
    class DescriptorWriteFailure(val uuid: UUID) : BleEvent()

    /** Makes the state go to Active */
    object SetActive: BleEvent()

    /** Fired when a connection attempt times out */
    object ConnectTimeout: BleEvent()

    /** Fired when the BLE derived class needs to close the Gatt */
    object SetClosed: BleEvent()
}
