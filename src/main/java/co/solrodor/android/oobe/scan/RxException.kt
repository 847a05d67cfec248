/*
 * Puts the failed NSD event, service type and error code into the message.
 */
package co.solrodor.android.oobe.scan

class RxException(event: String, serviceType: String, errorCode: Int) : RuntimeException(
    "Exception in $event for $serviceType code $errorCode"
)
