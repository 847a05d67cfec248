/*
 * Runs a Bluetooth LE scan filtered to the mirror service UUID and manufacturer ID, and reports
 * each matching device's name and address to the optional scanListener. startScan builds a fresh
 * ScanCallback and starts the scan, and stopScan stops it and clears the callback. The callback
 * field doubles as the running flag. startScan returns false while a scan is active or when no
 * scanner was supplied, so calls must alternate start and stop for a new scan to begin.
 */
package co.solrodor.android.ble

import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.os.ParcelUuid
import timber.log.Timber

/**
 * Scans for mirror devices through the bluetooth adapter
 *
 * @constructor
 *
 * @param bluetoothLeScanner The Bluetooth LE scanner obtained from the Android BluetoothAdapter
 * @param scanListener Optional listener to receive notification when a Mirror is found during the scan
 */
class BleDeviceScanner(private val bluetoothLeScanner: BluetoothLeScanner?, val scanListener: ((String, String) -> Unit)?)
{
    private var bleScanCallback: ScanCallback? = null

    private fun setupCallback()
    {
        bleScanCallback = object : ScanCallback()
        {
            override fun onScanFailed(errorCode: Int)
            {
                super.onScanFailed(errorCode)
                Timber.d("onScanFailed(): $errorCode")
            }

            override fun onScanResult(callbackType: Int, result: ScanResult?)
            {
                super.onScanResult(callbackType, result)

                // The service UUID is checked again on each result; a null result, record or UUID
                // list compares unequal to true and is ignored.
                if (result?.scanRecord?.serviceUuids?.contains(ParcelUuid(MirrorBleConstants.MIRROR_BLE_UUID.SERVICE.uuid)) == true)
                {
                    val address = result.device.address
                    val name = result.device.name

                    // Devices without an advertised name are logged as errors rather than passed
                    // to the listener.
                    if (name != null && address != null)
                        scanListener?.invoke(name, address)
                    else
                        Timber.e(java.lang.IllegalStateException("Encountered mirror with null name/address: ${result.device}"))
                }
            }
        }
    }

    /** @suppress */
    fun startScan(): Boolean
    {
        if (bleScanCallback == null && bluetoothLeScanner != null)
        {
            Timber.d("startScan")
            setupCallback()
            val scanFilter = ScanFilter.Builder()
                .setServiceUuid(ParcelUuid(MirrorBleConstants.MIRROR_BLE_UUID.SERVICE.uuid))
                .setManufacturerData(MirrorBleConstants.MIRROR_MFG_ID, null)
                .build()
            val scanSettings = ScanSettings.Builder()
                .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
                .build()
            val scanFilters = listOf(scanFilter)
            // The non-null assertion holds because setupCallback assigned the field just above.
            bluetoothLeScanner.startScan(scanFilters, scanSettings, bleScanCallback!!)

            return true
        }

        return false
    }

    /** @suppress */
    fun stopScan()
    {
        if (null != bleScanCallback)
        {
            Timber.d("stopScan")

            try
            {
                bluetoothLeScanner?.stopScan(bleScanCallback)
            }
            catch (e: IllegalStateException)
            {

            }
            catch (t: Throwable)
            {
                Timber.e(t, "Exception trying to stop BLE scan")
            }

            // Clearing the field even after an exception lets the next startScan proceed.
            bleScanCallback = null
        }
    }
}
