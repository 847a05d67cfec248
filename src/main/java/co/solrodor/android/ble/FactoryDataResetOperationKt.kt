/*
 * Names the factory data reset operation for its MirrorBleOperation base.
 */
package co.solrodor.android.ble

object FactoryDataResetOperationKt
{
    internal const val OperationName = "FactoryDataReset"
}
