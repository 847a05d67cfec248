/*
 * Turns a Parcelable into bytes by writing it inside a Bundle, then marshalling that Bundle
 * through a pooled Parcel.
 */
@file:JvmName("ParcelableUtilKt")

package co.solrodor.android.util

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

/**
 * Utility to convert a Parcelable to a bytearray.
 */
fun Parcelable.toByteArray(): ByteArray {
    val bundle = Bundle()
    // The key is the runtime class name, which parcelableFromByteArray looks up.
    bundle.putParcelable(this.javaClass.name, this)
    val parcel = Parcel.obtain()
    parcel.writeBundle(bundle)

    val data = parcel.marshall()

    parcel.recycle()

    return data
}
