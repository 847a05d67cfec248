/*
 * Swapping the arguments to compareValues orders strength descending, so strengths 40 and 70 sort
 * as 70, 40.
 */
package co.solrodor.android.oobe.activity

import com.solrodor.proto.network.ScanResult

class WifiScanResultsSortComparator : Comparator<ScanResult> {
    override fun compare(result1: ScanResult, result2: ScanResult): Int {
        // strongest signal first
        return compareValues(result2.strength, result1.strength)
    }
}
