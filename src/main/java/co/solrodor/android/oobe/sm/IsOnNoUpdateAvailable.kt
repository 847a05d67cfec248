/*
 * Tests whether an OOBE event reports that no update is available.
 */
package co.solrodor.android.oobe.sm

internal object IsOnNoUpdateAvailable : (OobeEvent) -> Boolean {
    override fun invoke(event: OobeEvent) = event is OobeEvent.OnNoUpdateAvailable
}
