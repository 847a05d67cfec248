package co.solrodor.android.ble

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import timber.log.Timber

/**
 * BleDevice is the base class for talking to a generic BLE device. It delegates connection state tracking to a state machine
 * and provides a layer of abstraction to interacting with the BLE device.
 */
abstract class BleDevice(val address: String)
{
    /**
     * Subclasses supply the state machine, the callback and the GATT handle used below.
     */
    abstract val bleStateMachine: BleStateMachine
    abstract val bleCallback: BleCallback
    protected abstract val bluetoothGatt: BluetoothGatt
    abstract fun onServicesDiscovered()
    abstract fun onTimeout()
    abstract fun onError()

    /** @suppress */
    fun connect()
    {
        Timber.d("connect()")
        // This only asks the state machine; the GATT itself is driven through gattConnect().
        bleStateMachine.connect()
    }

    /** @suppress */
    fun gattConnect()
    {
        Timber.d("gattConnect()")
        bluetoothGatt.connect()
    }

    /** @suppress */
    fun gattDisconnect()
    {
        Timber.d("gattDisconnect()")
        // This closes the GATT client rather than just disconnecting it, so the same BluetoothGatt
        // cannot be reconnected afterwards.
        bluetoothGatt.close()
    }

    /** @suppress */
    open fun onConnected()
    {
        Timber.d("onConnected()")
        // Discovery starts as soon as the link is up; the outcome comes back through
        // BleCallback.onServicesDiscovered.
        bluetoothGatt.discoverServices()
    }

    /** @suppress */
    open fun onDisconnected()
    {
        Timber.d("onDisconnected()")
        // A disconnect is final here and always leads to close().
        close()
    }

    /** @suppress */
    open fun close()
    {
        Timber.d("close()")
        bleStateMachine.close()
    }

    /** @suppress */
    open fun disconnect()
    {
        Timber.d("disconnect()")
        bleStateMachine.disconnect()
    }

    /** @suppress */
    fun readCharacteristic(characteristic: BluetoothGattCharacteristic)
    {
        Timber.d("readCharacteristic(): $characteristic")
        // The boolean from the GATT call is dropped, so the result is known only from the matching
        // callback.
        bluetoothGatt.readCharacteristic(characteristic)
    }

    /** @suppress */
    fun writeCharacteristic(characteristic: BluetoothGattCharacteristic)
    {
        Timber.d("writeCharacteristic(): $characteristic")
        bluetoothGatt.writeCharacteristic(characteristic)
    }
}
