/*
 * Pairs a mirror's network endpoints with its reported state and parcels them as two nested
 * Parcelables, metadata first and then state, which the Parcel constructor reads back in that same
 * order. The service name comes from the state's serial, and isTakeoverNeeded checks the state's
 * device id against the caller's.
 */
package co.solrodor.android.oobe.models

import android.os.Parcel
import android.os.Parcelable

data class MirrorService(val metadata: MirrorServiceMetadata, val state: MirrorState) : Parcelable {
    val serviceName = "mirror-${state.serial}"

    val supportsWss: Boolean
        get() = false

    /**
     * Read order must match writeToParcel, and a null for either nested object throws through !!.
     */
    constructor(parcel: Parcel) : this(
            parcel.readParcelable(MirrorServiceMetadata::class.java.classLoader)!!,
            parcel.readParcelable(MirrorState::class.java.classLoader)!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(metadata, flags)
        parcel.writeParcelable(state, flags)
    }

    override fun describeContents() = 0

    // Another device holds the mirror while it is in use outside of OOBE
    fun isTakeoverNeeded(deviceId: String) =
            (!state.deviceId.isNullOrEmpty() && state.deviceId != deviceId) &&
                    state.isInUse != false &&
                    state.isInOobe == false

    companion object CREATOR : Parcelable.Creator<MirrorService> {
        override fun createFromParcel(parcel: Parcel) =
                MirrorService(parcel)

        override fun newArray(size: Int): Array<MirrorService?> {
            return arrayOfNulls(size)
        }
    }
}
