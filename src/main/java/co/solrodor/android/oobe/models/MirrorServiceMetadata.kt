/*
 * Describes where a mirror service can be reached: a host plus optional HTTP, HTTPS, WS and WSS
 * ports. Each endpoint getter formats a URL from the bracketed host and its port, the supports
 * flags test ports with isValidPortNumber, and isValid combines those flags. Parceling writes each
 * nullable port as a presence flag followed by its value, and Creator reads everything back in the
 * same fixed order.
 */
package co.solrodor.android.oobe.models

import android.os.Parcel
import android.os.Parcelable

data class MirrorServiceMetadata(val serviceName: String,
                                 val hostName: String,
                                 val httpPort: Int? = null,
                                 val httpsPort: Int? = null,
                                 val wsPort: Int? = null,
                                 val wssPort: Int? = null) : Parcelable {
    /**
     * A colon marks an IPv6 literal, which is bracketed so the port separator stays unambiguous;
     * fe80::1 becomes [fe80::1].
     */
    private val urlHost: String
        get() = if (hostName.contains(":")) {
            "[$hostName]" // ipv6
        } else {
            hostName
        }

    val httpEndpoint: String
        get() = "http://$urlHost:$httpPort/"

    val httpsEndpoint: String
        get() = "https://$urlHost:$httpsPort/"

    val wsEndpoint: String
        get() = "ws://$urlHost:$wsPort/socket"

    val wssEndpoint: String
        get() = "wss://$urlHost:$wssPort/socket"

    val supportsHttps: Boolean
        get() = httpsPort.isValidPortNumber()

    val supportsHttp: Boolean
        get() = httpPort.isValidPortNumber()

    val supportsWs: Boolean
        get() = wsPort.isValidPortNumber()

    val supportsWss: Boolean
        get() = wssPort.isValidPortNumber()

    /**
     * Needs a non-blank host, one usable HTTP or HTTPS port and one usable WS or WSS port; only
     * httpPort 80 plus wssPort 443 passes.
     */
    fun isValid() =
            hostName.isNotBlank() &&
            (supportsHttp || supportsHttps) &&
            (supportsWs || supportsWss)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(serviceName)
        parcel.writeString(hostName)
        // Writing 0 marks a null port, while 1 is followed by the value, so null stays distinct
        // from every integer.
        if (httpPort == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(httpPort)
        }
        if (httpsPort == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(httpsPort)
        }
        if (wsPort == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(wsPort)
        }
        if (wssPort == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(wssPort)
        }
    }

    class Creator : Parcelable.Creator<MirrorServiceMetadata> {
        /**
         * Reads fields in exactly writeToParcel's order, and each flag decides whether the next
         * int is a port.
         */
        override fun createFromParcel(source: Parcel): MirrorServiceMetadata =
                MirrorServiceMetadata(
                        source.readString()!!, // serviceName
                        source.readString()!!, // hostName
                        if (source.readInt() != 0) source.readInt() else null, // httpPort
                        if (source.readInt() != 0) source.readInt() else null, // httpsPort
                        if (source.readInt() != 0) source.readInt() else null, // wsPort
                        if (source.readInt() != 0) source.readInt() else null) // wssPort


        override fun newArray(size: Int): Array<MirrorServiceMetadata?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<MirrorServiceMetadata> = Creator()
    }
}
