/*
 * Merges one mirror scan response into the running list: new results are appended, repeated SSIDs
 * are dropped and the list is re-sorted by strength.
 */
package co.solrodor.android.oobe.activity

import co.solrodor.android.proto.ProtoResponse
import com.solrodor.proto.network.ScanResult
import io.reactivex.functions.BiFunction

internal object WifiScanResultsMerger : BiFunction<List<ScanResult>, ProtoResponse.MirrorWifiScanResultsResponse, List<ScanResult>> {
    override fun apply(previousResults: List<ScanResult>, mirrorWifiScanResultsResponse: ProtoResponse.MirrorWifiScanResultsResponse): List<ScanResult> {
        val wifiScanResults = mirrorWifiScanResultsResponse.scanResults.results.toList()
        // The set keeps the first entry for each SSID, null included, so an old result beats a
        // newer one; for example, previous [A, B] plus new [B, C] keeps the old B and gives A, B,
        // C before sorting.
        val combined = (previousResults + wifiScanResults).run {
                val previousSsids = mutableSetOf<String?>()
                // preserves insertion order in the list
                filter { previousSsids.add(it.ssid) }
            }
            .sortedWith(WifiScanResultsSortComparator())
        val responsesReceived = mirrorWifiScanResultsResponse.scanResults.results.size
        OobeWifiDataRecorder.log("OOBE Wifi scan: was ${previousResults.size} got ${responsesReceived}} result ${combined.size}")
        return combined
    }
}
