/*
 * Holds a single pairing code string as an immutable value.
 */
package co.solrodor.android.proto.service.dataStructures

data class PairingCodeData(
    val code: String
)
