/*
 * Names the forget network operation for its MirrorBleOperation base.
 */
package co.solrodor.android.ble

object ForgetNetworkOperationKt
{
    internal const val OperationName = "ForgetNework"
}
