package co.solrodor.android.hr

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanRecord
import org.robolectric.Shadows.shadowOf
import java.util.UUID

private val HEART_RATE: UUID = UUID.fromString("0000180d-0000-1000-8000-00805f9b34fb")
val MEASUREMENT: UUID = UUID.fromString("00002a37-0000-1000-8000-00805f9b34fb")
private val CCCD: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")

/** Advertising data: flags, the complete 16-bit service list (when given) and the complete local name. */
fun advertisement(name: String, service16: Int?): ScanRecord {
    val bytes = mutableListOf<Byte>(2, 0x01, 0x06)
    service16?.let { bytes += listOf(3, 0x03, (it and 0xff).toByte(), (it shr 8).toByte()) }
    bytes += (name.length + 1).toByte()
    bytes += 0x09
    bytes += name.toByteArray().toList()
    return ScanRecord::class.java.getDeclaredMethod("parseFromBytes", ByteArray::class.java)
        .invoke(null, bytes.toByteArray()) as ScanRecord
}

/** The strap's GATT (the app's connection to [strap]) offers the heart-rate service with its notifying measurement, and connects. */
fun connectStrapGatt(strap: BluetoothDevice): Pair<BluetoothGatt, BluetoothGattCharacteristic> {
    val gatt: BluetoothGatt = shadowOf(strap).bluetoothGatts.single()
    val measurement = BluetoothGattCharacteristic(MEASUREMENT, BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0)
        .apply { addDescriptor(BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_WRITE)) }
    shadowOf(gatt).addDiscoverableService(
        BluetoothGattService(HEART_RATE, BluetoothGattService.SERVICE_TYPE_PRIMARY).apply { addCharacteristic(measurement) })
    shadowOf(strap).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED)
    return gatt to measurement
}
