/*
 * Supplies watchApi and bleManager as HRManager's list of sources, and for a given device returns
 * the source that matches its subtype: watch items go to watchApi and Bluetooth items go to
 * bleManager.
 */
package co.solrodor.android.hr

import co.solrodor.android.util.WatchAPI
import javax.inject.Inject

class HeartRateApiFactory @Inject constructor(private val bleManager: BLEManager,
                                              private val watchApi: WatchAPI) {
    fun getHRApis(): List<HeartRateApi> {
        return listOf(watchApi, bleManager)
    }

    fun getHrApi(hrDeviceItem: HRDeviceItem): HeartRateApi {
        return when (hrDeviceItem) {
            is HRDeviceItem.Watch -> watchApi
            is HRDeviceItem.Bluetooth -> bleManager
        }
    }
}
