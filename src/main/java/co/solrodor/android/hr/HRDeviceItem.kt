/*
 * A selectable device, either a watch known by id and name or a platform Bluetooth device, each
 * with a mutable connection state. The name and icon are picked by subtype, and each subtype
 * writes its fields to a Parcel and reads them back in one fixed order.
 */
package co.solrodor.android.hr

import android.bluetooth.BluetoothDevice
import android.os.Parcel
import android.os.Parcelable
import co.solrodor.android.R

sealed class HRDeviceItem(
        open var state: State
) : Parcelable {
    /**
     * Bluetooth names come from the platform device and may be null; watch names are never null.
     */
    val name: String?
        get() = when (this) {
            is Bluetooth -> bluetoothDevice.name
            is Watch -> deviceName
        }
    val iconDrawable: Int
        get() = when (this) {
            is Bluetooth -> R.drawable.ic_ble
            is Watch -> R.drawable.ic_watch
        }

    enum class State {
        DISCONNECTED, CONNECTING, CONNECTED
    }

    /**
     * State is a constructor property of this data class, so changing it changes equals and
     * hashCode, and a stored item may stop matching a fresh copy.
     */
    data class Watch(
            val id: String,
            val deviceName: String,
            override var state: State = State.DISCONNECTED
    ) : HRDeviceItem(state) {

        companion object CREATOR : Parcelable.Creator<Watch> {
            override fun createFromParcel(parcel: Parcel) = Watch(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    State.valueOf(parcel.readString()!!))

            override fun newArray(size: Int): Array<Watch?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0

        /**
         * Fields go out as id, deviceName and the state name, and createFromParcel reads them back
         * in that order, e.g. "w1", "Band", "CONNECTED"; State.valueOf throws on any name not in
         * State.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
            writeString(id)
            writeString(deviceName)
            writeString(state.name)
        }
    }

    data class Bluetooth(
            val bluetoothDevice: BluetoothDevice,
            override var state: State = State.DISCONNECTED
    ) : HRDeviceItem(state) {

        companion object CREATOR : Parcelable.Creator<Bluetooth> {
            override fun createFromParcel(parcel: Parcel) = Bluetooth(
                    BluetoothDevice.CREATOR.createFromParcel(parcel),
                    State.valueOf(parcel.readString()!!))

            override fun newArray(size: Int): Array<Bluetooth?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
            // The device is written inline with no class header, so the reader must call
            // BluetoothDevice.CREATOR directly before reading the state string.
            bluetoothDevice.writeToParcel(this, 0)
            writeString(state.name)
        }
    }
}
