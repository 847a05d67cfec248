/*
 * Matches any OnConnectToRegularWiFiSuccessful event, without checking its contents.
 */
package co.solrodor.android.oobe.sm

object RegularWiFiConnectSuccessPredicate : kotlin.Function1<OobeEvent, kotlin.Boolean> {
    override operator fun invoke(it: OobeEvent) = it is OobeEvent.OnConnectToRegularWiFiSuccessful
}
