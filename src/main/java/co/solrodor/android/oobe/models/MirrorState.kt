/*
 * Holds the status a mirror reports, and Gson binds each property to the snake_case key in its
 * SerializedName annotation. When name is absent, the display names fall back to the serial.
 * wsPingInterval derives a ping period from the keep-alive timeout, and supportsWss gates on the
 * protocol version.
 */
package co.solrodor.android.oobe.models

import android.os.Parcel
import android.os.Parcelable

import co.solrodor.android.util.Version

import com.google.gson.annotations.SerializedName

class MirrorState : Parcelable {
    @SerializedName("band") val band: String? = null
    @SerializedName("client_id") val clientId: String? = null
    @SerializedName("device_id") val deviceId: String? = null
    @SerializedName("ethernet") val ethernet: Boolean? = null
    @SerializedName("is_in_oobe") val isInOobe: Boolean? = null
    @SerializedName("is_in_use") val isInUse: Boolean? = null
    @SerializedName("name") val name: String? = null
    @SerializedName("oobe_update_completed") val oobeUpdateCompleted: Boolean? = null
    @SerializedName("os_version") val osVersion: String? = null
    @SerializedName("proto_version") val protoVersion: String? = null
    @SerializedName("serial") val serial: String? = null
    @SerializedName("ssid") val ssid: String? = null
    @SerializedName("wifi") val wifi: Boolean? = null
    @SerializedName("ws_keepalive_timeout_ms") val wsKeepAliveTimeoutMs: Int? = null

    /**
     * With name null and serial ABC, this gives Mirror ABC.
     */
    fun displayName() =
            name ?: "Mirror ${serial.orEmpty()}"

    fun displayNameForSelection() =
            // Short name is hardcoded to mirror-{serial}
            name ?: "mirror-${serial.orEmpty()}"

    /**
     * Half the timeout minus one, floored at MIN_PING_INTERVAL: 10000 gives 4999, and 1500 gives
     * 749, which is raised to 1000.
     */
    val wsPingInterval: Int?
        get() = wsKeepAliveTimeoutMs?.let { Math.max(MIN_PING_INTERVAL, (it / 2) - 1) }

    /**
     * True when protoVersion compares at or above 0.0.7 under Version's ordering.
     */
    val supportsWss: Boolean
        get() = Version(protoVersion) >= Version("0.0.7")

    override fun describeContents() = 0

    /**
     * Only a non-zero marker is written; createFromParcel turns it into a new MirrorState, and a
     * zero into null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<MirrorState> {
        override fun createFromParcel(parcel: Parcel) =
          if (parcel.readInt() != 0) {
            MirrorState()
          } else {
            null
          }

        override fun newArray(size: Int): Array<MirrorState?> = arrayOfNulls(size)
    }
}
