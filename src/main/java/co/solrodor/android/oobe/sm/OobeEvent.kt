/*
 * Defines a closed set of events as a sealed hierarchy, so a `when` over an OobeEvent can cover
 * every case without an else branch. Events that carry data are data classes, which compare by
 * their fields. Events with nothing to carry are singleton objects, which compare by identity.
 * Many flags default to false, so a caller names only the conditions that apply.
 */
package co.solrodor.android.oobe.sm

import android.os.Build
import co.solrodor.android.oobe.models.MirrorService
import com.solrodor.proto.network.ScanResult

sealed class OobeEvent {

    /**
     * The three location events share the same three fields. isReconnectWiFi is false unless the
     * caller passes it.
     */
    data class OnConnectRequested(
        val areLocationServicesEnabled: Boolean,
        val hasLocationPermission: Boolean,
        val isReconnectWiFi : Boolean = false) : OobeEvent()

    data class OnLocationServicesEnabled(
            val areLocationServicesEnabled: Boolean,
            val hasLocationPermission: Boolean,
            val isReconnectWiFi : Boolean = false
    ) : OobeEvent()

    data class OnLocationPermissionGranted(
            val areLocationServicesEnabled: Boolean,
            val hasLocationPermission: Boolean,
            val isReconnectWiFi : Boolean = false
    ) : OobeEvent()

    object OnLocationServicesRejected : OobeEvent()

    object OnLocationPermissionRejected : OobeEvent()

    /**
     * isMirrorAPScanAvailable defaults to whether the device runs API level 29 (Q) or later. The
     * check runs each time an instance is built without that argument, so on API 28 it is false
     * unless passed explicitly.
     */
    data class OnSetUpNewMirrorSelected(
            val isMirrorAPScanEnabled: Boolean,
            val isMirrorAPScanAvailable: Boolean = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
    ) : OobeEvent()

    data class OnMirrorSelected(
            val mirror: MirrorService,
            val isOnMirrorAP: Boolean,
            val isAlreadyConnected: Boolean
    ) : OobeEvent()

    object OnMirrorNotSeenClicked : OobeEvent()

    data class OnMirrorNetworkConnected(
            val mirror: MirrorService
    ) : OobeEvent()

    object NoLongerConnectedToMirror : OobeEvent()

    object OnFellOffMirrorAP : OobeEvent()

    /**
     * Only isPairingNeeded must be given. OnMirrorConnected(true) means pairing is needed and WiFi
     * setup, update and survey are all false.
     */
    data class OnMirrorConnected(
            val isPairingNeeded: Boolean,
            val isWifiSetupNeeded: Boolean = false,
            val isUpdateNeeded: Boolean = false,
            val isSurveyNeeded: Boolean = false
    ) : OobeEvent()

    object OnTakeoverRejected : OobeEvent()

    object OnPINRejected : OobeEvent()

    object OnAlreadyConnected : OobeEvent()

    data class OnPINEntered(
            val pin: String
    ) : OobeEvent()

    object OnWiFiRescanRequested : OobeEvent()

    data class OnWiFiNetworksAvailable(
            val scanResults: List<ScanResult>
    ) : OobeEvent()

    data class OnWiFiNetworkSelected(
            val scanResult: ScanResult
    ) : OobeEvent()

    object OnWifiScanFailed : OobeEvent()

    data class OnWiFiPassphraseEntered(
            val scanResult: ScanResult,
            val passphrase: CharSequence
    ) : OobeEvent()

    object OnMirrorWiFiConnectSuccessful : OobeEvent()

    data class OnMirrorWiFiConnectFailure(
            val scanResult: ScanResult
    ) : OobeEvent()

    object OnRetryClicked : OobeEvent()

    object OnMirrorAPScanCanceled : OobeEvent()

    /**
     * With no arguments, OnPinValidated() reports that neither WiFi setup nor an update is needed.
     */
    data class OnPinValidated(
        val isWifiSetupNeeded: Boolean = false,
        val isUpdateNeeded: Boolean = false
    ) : OobeEvent()

    /**
     * These update-status events carry no data, so each one is a single shared instance.
     */
    object OnCheckingUpdate : OobeEvent()
    object OnNoUpdateAvailable : OobeEvent()
    object OnUpdateAvailable : OobeEvent()
    object OnUpdateRebooting : OobeEvent()
    object OnUpdateCompleted : OobeEvent()
    object OnUpdateError : OobeEvent()

    data class OnConnectToRegularWiFiSuccessful(val mirror: MirrorService) : OobeEvent()

    /**
     * scenario is a free-form string, and nothing here limits its values.
     */
    data class OnTimeout(val scenario: String) : OobeEvent()

    object OnBackPressed : OobeEvent()

    // wrong event at wrong state
    object UnexpectedEvent : OobeEvent()
}
