/*
 * Finds mirrors by BLE scan and keeps one MirrorBleDevice per address for connecting. findMirrors
 * wraps a scan callback in an Observable. It collects matches for a fixed window and groups them
 * by advertised name. Disposing the stream stops the scan. connect reuses the cached device for an
 * address, unless a retry asks for a fresh one. This singleton shares the synchronized devices map
 * across all calls.
 */
package co.solrodor.android.ble

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.content.pm.PackageManager
import android.os.ParcelUuid
import androidx.core.content.ContextCompat
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.Collections
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class MirrorBleScanner @Inject constructor(
    private val context: Context,
    private val bluetoothAdapter: BluetoothAdapter?
) {
    /**
     * Keyed by the address string exactly as passed to connect. getRemoteDevice gets the
     * uppercased form, so "aa:bb" and "AA:BB" are cached as separate devices.
     */
    private val devices: MutableMap<String, MirrorBleDevice> = Collections.synchronizedMap(mutableMapOf())
    /**
     * Setup problems come back as a failed Single rather than a thrown exception.
     */
    fun findMirrors(timeout: Long, timeUnit: TimeUnit): Single<List<MirrorBleInfo>> {
        if (bluetoothAdapter == null) {
            return Single.error(IllegalStateException("Could not get BluetoothAdapter instance"))
        } else if (!isLocationPermissionGiven()) {
            return Single.error(IllegalStateException("We do not have permission"))
        }

        if (!bluetoothAdapter.isEnabled) {
            // enable() returns before the adapter is actually on. The scanner can then still be
            // null, which the next check reports as an error.
            bluetoothAdapter.enable()
        }

        val scanner = bluetoothAdapter.bluetoothLeScanner
        if (scanner == null) {
            return Single.error(IllegalStateException("Could not get BluetoothLeScanner instance"))
        }

        // The create body runs on each subscription, so every subscriber starts its own scan with
        // its own callback.
        val source: Observable<ScanResult> = Observable.create<ScanResult> { emitter ->
            val scanFilters = listOf(
                ScanFilter.Builder()
                    .setServiceUuid(ParcelUuid(MirrorBleConstants.MIRROR_BLE_UUID.SERVICE.uuid))
                    .setManufacturerData(MirrorBleConstants.MIRROR_MFG_ID, null)
                    .build()
            )
            val settings = ScanSettings.Builder()
                .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
                .build()
            val callback = RxScanCallback(emitter)
            // Runs when the stream is disposed, including when take ends the time window. The
            // finally block makes onCleared run even if stopScan throws.
            emitter.setCancellable {
                try {
                    scanner.stopScan(callback)
                } catch (e: IllegalStateException) {
                    // Ignored; only other failures are logged.
                } catch (t: Throwable) {
                    Timber.e(t, "Exception trying to stop BLE scan")
                } finally {
                    callback.onCleared()
                }
            }

            scanner.startScan(scanFilters, settings, callback)
        }

        // CALLBACK_TYPE_ALL_MATCHES repeats results for the same device, and distinct removes the
        // duplicate addresses. For example, results (M1, A), (M1, A) and (null, B) give M1 with
        // [A] and "" with [B].
        return source
            .take(timeout, timeUnit, Schedulers.computation())
            .toList()
            .map { scanResults ->
                scanResults.groupBy { it.device.name }.map { group ->
                    MirrorBleInfo(
                        name = group.key.orEmpty(),
                        possibleAddresses = group.value.map { it.device.address }.distinct()
                    )
                }
            }
    }

    /**
     * With isRetry true, the cached device for this address is disconnected and replaced.
     * Otherwise a repeat call returns the same instance.
     */
    fun connect(name: String, address: String, isRetry: Boolean = false): MirrorBleDevice {
        if (bluetoothAdapter == null) {
            throw IllegalStateException("Could not get BluetoothAdapter instance")
        } else if (isRetry) {
            devices.remove(address)?.disconnect()
        }

        return devices.getOrPut(address) {
            // The lambda receives a GATT callback from MirrorBleDevice. It opens the connection
            // with autoConnect false, which means a direct connection attempt.
            MirrorBleDevice(name, address) {
                val bleDevice = bluetoothAdapter.getRemoteDevice(
                    address.toUpperCase(Locale.US)
                )
                bleDevice.connectGatt(context, false, it)
                    ?: throw IllegalStateException("Could not obtain GATT for $name $address")
            }
        }
    }

    /**
     * Only ACCESS_FINE_LOCATION is checked. Coarse location alone counts as no permission.
     */
    private fun isLocationPermissionGiven(): Boolean {
        val result = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        return result == PackageManager.PERMISSION_GRANTED
    }
}
