package co.solrodor.android.util

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

/**
 * Utility class for Parcelable conversion.
 */
object ParcelableUtil {

    /**
     * Create a new Parcelable instance from a byte array.
     *
     * @param bytes The byte array representation of the Parcelable instance.
     *
     * @return The created Parcelable instance or null if the byte array was null.
     */
    inline fun <reified T : Parcelable> parcelableFromByteArray(
        bytes: ByteArray?
    ): T? =
        bytes?.let {
            val parcel: Parcel = Parcel.obtain()
            // Unmarshall leaves the position at the end, so it must be reset before reading.
            parcel.unmarshall(bytes, 0, bytes.size)
            parcel.setDataPosition(0)
            // T's class loader is needed to rebuild the app's own Parcelable classes.
            val bundle: Bundle? = parcel.readBundle(T::class.java.classLoader)
            // The key must match toByteArray's runtime class name. Any other T gives null.
            val parcelable: T? = bundle?.getParcelable(T::class.java.name)
            parcel.recycle()

            parcelable
        }
}
