/*
 * Holds display fields for one mirror, each defaulting to empty or zero.
 */
package co.solrodor.android.tabs.settings.core.model

data class MirrorDetailInfo(
    var name : String= "",
    var wifiName: String = "",
    var softwareVersion: String = "",
    var deviceID: String = "",
    var brightness: Int = 0,
    var sleepTime: Int = 0
)
