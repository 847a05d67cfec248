/*
 * Holds the operation name that QueryMacAddressOperation passes to its base class.
 */
package co.solrodor.android.ble

object QueryMacAddressOperationKt
{
    internal const val OperationName = "QueryMacAddress"
}
