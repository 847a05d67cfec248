package co.solrodor.android.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Locale

/**
 * Category checks are case-insensitive substring matches on name, so "Power Yoga" counts as yoga.
 * Locale.US keeps the lowercasing the same whatever the device locale is.
 */
data class Channel(
        var name: String,
        @SerializedName("uuid")
        var id: String,
        @SerializedName("competition")
        var isCompetitive: Boolean?
) : Parcelable {

    /**
     * Determines if this channel is a meditation class.
     * @return [Boolean] representing whether or not this channel is a meditation class
     */
    fun isMeditation() = name.toLowerCase(Locale.US).contains("meditation")

    /**
     * Determines if this channel is a yoga class.
     * @return [Boolean] representing whether or not this channel is a yoga class
     */
    fun isYoga() = name.toLowerCase(Locale.US).contains("yoga")

    /**
     * Determines if this channel is a stretch class.
     * @return [Boolean] representing whether or not this channel is a stretch class
     */
    fun isStretch() = name.toLowerCase(Locale.US).contains("stretch")

    /**
     * Determines if this channel is a TaiChi class.
     * @return [Boolean] representing whether or not this channel is a TaiChi class
     */
    fun isTaiChi() = name.toLowerCase(Locale.US).contains("tai chi")

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(name)
        writeString(id)
        // Null is written as a single 0; a present value is written as 1 followed by 1 or 0, and
        // the reader checks the flag before reading the value.
        isCompetitive?.let {
            writeInt(1)
            writeInt(if (it) 1 else 0)
        } ?: writeInt(0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @Suppress("UNUSED")
        @JvmField
        val CREATOR = object : Parcelable.Creator<Channel> {

            // Reads follow the write order: name, id, then the flagged Boolean. Both strings use
            // !! and throw if null.
            override fun createFromParcel(parcel: Parcel): Channel {
                return Channel(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        if (parcel.readInt() != 0) parcel.readInt() != 0 else null
                )
            }

            override fun newArray(size: Int): Array<Channel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
