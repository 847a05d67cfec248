/*
 * Models filter query entries as a sealed type with two cases: an on/off switch, and a key holding
 * a list of linked ids. Each case is Parcelable, and its Parcel constructor reads fields in the
 * same order writeToParcel writes them. getParamKey and getParamValue turn an entry into a
 * lowercased parameter name and a value.
 */
package co.solrodor.android.filters.models.ui

import android.os.Parcel
import android.os.Parcelable
import java.util.Locale

sealed class QueryItem : Parcelable {
    data class Switch(val key: String, val isOn: Boolean) : QueryItem(), Parcelable {
        /**
         * readString()!! throws if the parcel holds a null string at this position.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readInt() != 0
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(key)
            // The Boolean is stored as an int, and the constructor reads any nonzero value as
            // true.
            parcel.writeInt(if (isOn) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Switch> {
            override fun createFromParcel(parcel: Parcel): Switch {
                return Switch(parcel)
            }

            override fun newArray(size: Int): Array<Switch?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class KeyValue(val key: String, val values: List<Link>) : QueryItem(), Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            ArrayList<Link>().also { links ->
                repeat(parcel.readInt()) {
                    links.add(Link.CREATOR.createFromParcel(parcel))
                }
            }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(key)
                // The size must come before the links, or the Parcel constructor cannot tell how
                // many Link records follow.
                writeInt(values.size)
                values.forEach { link ->
                    link.writeToParcel(parcel, 0)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<KeyValue> {
            override fun createFromParcel(parcel: Parcel): KeyValue {
                return KeyValue(parcel)
            }

            override fun newArray(size: Int): Array<KeyValue?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * KeyValue("Genres", [Link("a"), Link("b")]) gives "Genres=a,b", and the key keeps its case
     * here, unlike in getParamKey.
     */
    override fun toString() = when (this) {
        is Switch -> "%s=%s".format(key, isOn.toString())
        is KeyValue -> "%s=%s".format(
            key,
            values.joinToString(separator = ",", transform =  { it.id })
        )
    }

    fun getParamKey(): String =
        when (this) {
            is Switch -> key.toLowerCase(Locale.US)
            is KeyValue -> key.toLowerCase(Locale.US)
        }

    /**
     * An off switch returns null, while a KeyValue with an empty list returns an empty string.
     */
    fun getParamValue(): String? =
        when (this) {
            is Switch -> if (isOn) isOn.toString() else null
            is KeyValue -> values.joinToString(separator = ",", transform =  { it.id })
        }

    enum class SwitchType(val value: String) {
        BOOKMARKED("bookmarked"), COMPLETED("completed"), DEMO("demo")
    }

    enum class KeyTypes(val value: String) {
        GENRES("genres"), CHANNELS("channels")
    }

    data class Link(val id: String, val parentId: String = "root") : Parcelable {
        /**
         * Reads id and then parentId, mirroring writeToParcel, and neither field may be null.
         */
        constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!)

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(parentId)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Link> {
            override fun createFromParcel(parcel: Parcel): Link {
                return Link(parcel)
            }

            override fun newArray(size: Int): Array<Link?> {
                return arrayOfNulls(size)
            }
        }
    }
}
