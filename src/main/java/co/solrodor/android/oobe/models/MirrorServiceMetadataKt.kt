/*
 * Counts a port as usable only when it is non-null and within 1 to 65535.
 */
@file:JvmName("MirrorServiceMetadataKt")

package co.solrodor.android.oobe.models

fun Int?.isValidPortNumber() =
        this in 1..65535
