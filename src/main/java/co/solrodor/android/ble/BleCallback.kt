/*
 * Translates Android GATT callbacks into BleEvent values and hands each one to the shared
 * BleStateMachine through receiveEvent, keeping no state of its own. Every non-success status
 * becomes the matching failure event. Read, write and change events carry only the characteristic
 * or descriptor UUID, so the receiver can tell which request finished. onCharacteristicRead logs
 * nothing, while the other overrides log at verbose level first.
 */
package co.solrodor.android.ble

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothProfile
import timber.log.Timber

class BleCallback(val stateMachine: BleStateMachine) : BluetoothGattCallback()
{
    override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int)
    {
        Timber.v("onConnectionStateChange: newState=$newState")
        // A non-success status reports ConnectFail whatever newState is, so a drop that arrives
        // with an error status never produces Disconnected.
        if (status != BluetoothGatt.GATT_SUCCESS)
        {
            stateMachine.receiveEvent(BleEvent.ConnectFail)
            return
        }

        // Any newState outside these four profile constants sends no event at all.
        when (newState)
        {
            BluetoothProfile.STATE_CONNECTED -> stateMachine.receiveEvent(BleEvent.Connected)
            BluetoothProfile.STATE_DISCONNECTED -> stateMachine.receiveEvent(BleEvent.Disconnected)
            BluetoothProfile.STATE_CONNECTING -> stateMachine.receiveEvent(BleEvent.Connecting)
            BluetoothProfile.STATE_DISCONNECTING -> stateMachine.receiveEvent(BleEvent.Disconnecting)
        }
    }

    /**
     * Success and failure are sent as separate objects with no status code attached, so the
     * numeric status is visible only in the log.
     */
    override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int)
    {
        Timber.v("onServicesDiscovered: $status")
        if (status != BluetoothGatt.GATT_SUCCESS)
            stateMachine.receiveEvent(BleEvent.ServiceDiscoverFailure)
        else
            stateMachine.receiveEvent(BleEvent.ServiceDiscoverSuccess)
    }

    override fun onCharacteristicRead(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic,
        status: Int
    )
    {
        // Only the UUID is forwarded; the value that was read stays on the characteristic object
        // and is not part of the event.
        val uuid = characteristic.uuid

        if (status != BluetoothGatt.GATT_SUCCESS)
            stateMachine.receiveEvent(BleEvent.CharacteristicReadFailure(uuid))
        else
            stateMachine.receiveEvent(BleEvent.CharacteristicReadSuccess(uuid))
    }

    override fun onCharacteristicWrite(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic,
        status: Int
    )
    {
        val uuid = characteristic.uuid
        Timber.v("onCharacteristicWrite: $status: $uuid")

        if (status != BluetoothGatt.GATT_SUCCESS)
            stateMachine.receiveEvent(BleEvent.CharacteristicWriteFailure(uuid))
        else
            stateMachine.receiveEvent(BleEvent.CharacteristicWriteSuccess(uuid))
    }

    override fun onCharacteristicChanged(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic
    )
    {
        val uuid = characteristic.uuid
        Timber.v("onCharacteristicChanged: $uuid")
        // Notifications have no status argument, so each one is forwarded as CharacteristicChanged
        // without any check.
        stateMachine.receiveEvent(BleEvent.CharacteristicChanged(uuid))
    }

    override fun onDescriptorRead(
        gatt: BluetoothGatt,
        descriptor: BluetoothGattDescriptor,
        status: Int
    )
    {
        val uuid = descriptor.uuid
        Timber.v("onDescriptorRead: $status: $uuid")

        if (status != BluetoothGatt.GATT_SUCCESS)
            stateMachine.receiveEvent(BleEvent.DescriptorReadFailure(uuid))
        else
            stateMachine.receiveEvent(BleEvent.DescriptorReadSuccess(uuid))
    }

    override fun onDescriptorWrite(
        gatt: BluetoothGatt,
        descriptor: BluetoothGattDescriptor,
        status: Int
    )
    {
        val uuid = descriptor.uuid
        Timber.v("onDescriptorWrite: $status: $uuid")

        if (status != BluetoothGatt.GATT_SUCCESS)
            stateMachine.receiveEvent(BleEvent.DescriptorWriteFailure(uuid))
        else
            stateMachine.receiveEvent(BleEvent.DescriptorWriteSuccess(uuid))
    }
}
