package co.solrodor.android.hr

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.os.ParcelUuid
import co.solrodor.android.hr.HRConnectionState.ConnectedState
import co.solrodor.android.hr.HRConnectionState.ConnectingState
import co.solrodor.android.hr.HRConnectionState.DisconnectedState
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.Collections
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

/**
 * Bluetooth LE heart-rate monitors (standard Heart Rate Service): scan, connect over GATT and
 * report the bpm of the HR Measurement notifications. Also the full scan and GATT discovery of
 * the BLE HRM diagnostic.
 */
@Singleton
class BLEManager @Inject constructor(
    private val bluetoothAdapter: BluetoothAdapter?,
    private val context: Context
) : HeartRateApi {

    // Compared with ParcelUuid.toString(), which gives lowercase text
    val HEART_RATE_SERVICE_UUID = "0000180d-0000-1000-8000-00805f9b34fb"
    val HEART_RATE_MEASUREMENT_CHAR_UUID: UUID = UUID.fromString("00002a37-0000-1000-8000-00805f9b34fb")
    val CLIENT_CHARACTERISTIC_CONFIG_UUID: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")

    private val hrConnectionSubject: PublishSubject<HRConnectionState> = PublishSubject.create()
    private val hrValueSubject: PublishSubject<Int> = PublishSubject.create()

    private var scanCallback: ScanCallback? = null
    private var hrGatt: BluetoothGatt? = null
    private var hrDevice: HRDeviceItem.Bluetooth? = null
    private var lastKnownHrConnectedState = false
    private val discoveryGatts: MutableList<BluetoothGatt> = Collections.synchronizedList(mutableListOf())

    /**
     * Bluetooth is on and LE scanning can start.
     */
    fun isAvailable(): Boolean = bluetoothAdapter?.isEnabled == true && bluetoothAdapter.bluetoothLeScanner != null

    fun getLastKnownHrConnectedState(): Boolean = lastKnownHrConnectedState

    // region HeartRateApi

    override fun scan(): Observable<HRDeviceItem> = Observable.create { emitter ->
        val scanner = bluetoothAdapter?.takeIf { it.isEnabled }?.bluetoothLeScanner
        if (scanner == null) {
            emitter.onError(IllegalStateException("Bluetooth LE scanner is not available"))
            return@create
        }
        val callback = object : ScanCallback() {
            override fun onScanResult(callbackType: Int, result: ScanResult?) {
                if (result == null || !isHeartRateMonitor(result)) return
                val state = if (result.device.address == hrDevice?.bluetoothDevice?.address) {
                    HRDeviceItem.State.CONNECTED
                } else {
                    HRDeviceItem.State.DISCONNECTED
                }
                emitter.onNext(HRDeviceItem.Bluetooth(result.device, state))
            }

            override fun onScanFailed(errorCode: Int) {
                emitter.tryOnError(IllegalStateException("Received $errorCode from onScanFailed()"))
            }
        }
        stopScan()
        scanCallback = callback
        emitter.setCancellable { stopScan(callback) }
        val filters = listOf(ScanFilter.Builder().setServiceUuid(ParcelUuid.fromString(HEART_RATE_SERVICE_UUID)).build())
        scanner.startScan(filters, scanSettings(), callback)
    }

    override fun stopScan() {
        scanCallback?.let { stopScan(it) }
    }

    override fun connectToApp(device: HRDeviceItem) {
        val item = device as HRDeviceItem.Bluetooth
        closeHrGatt()
        hrDevice = item
        reportConnection(ConnectingState(item))
        hrGatt = item.bluetoothDevice.connectGatt(context, false, HrGattCallback(item))
    }

    override fun disconnectFromApp(device: HRDeviceItem) {
        val item = hrDevice ?: device
        closeHrGatt()
        reportConnection(DisconnectedState(item))
    }

    override fun reportHRValue(): Observable<Int> = hrValueSubject

    override fun reportHRConnection(): Observable<HRConnectionState> = hrConnectionSubject

    override fun hasDeviceConnected(): Boolean = hrDevice != null

    // endregion HeartRateApi

    // region Diagnostics

    /**
     * Drops every GATT connection this manager holds, the heart-rate one included.
     */
    fun clearConnections() {
        hrDevice?.let { disconnectFromApp(it) }
        synchronized(discoveryGatts) {
            discoveryGatts.forEach {
                it.disconnect()
                it.close()
            }
            discoveryGatts.clear()
        }
    }

    /**
     * Every advertising device seen during the scan, the latest result per address, each paired
     * with whether it advertises the Heart Rate Service.
     */
    fun fullScan(): Single<List<Pair<ScanResult, Boolean>>> {
        val scanner = bluetoothAdapter?.takeIf { it.isEnabled }?.bluetoothLeScanner
            ?: return Single.error(IllegalStateException("Bluetooth LE scanner is not available"))
        return Observable.create<ScanResult> { emitter ->
            val callback = object : ScanCallback() {
                override fun onScanResult(callbackType: Int, result: ScanResult?) {
                    result?.let { emitter.onNext(it) }
                }

                override fun onBatchScanResults(results: MutableList<ScanResult>?) {
                    results?.forEach { emitter.onNext(it) }
                }

                override fun onScanFailed(errorCode: Int) {
                    emitter.tryOnError(IllegalStateException("Received $errorCode from onScanFailed()"))
                }
            }
            emitter.setCancellable { stopScan(callback) }
            scanner.startScan(null, scanSettings(), callback)
        }
            .take(FULL_SCAN_SECONDS, TimeUnit.SECONDS, Schedulers.computation())
            .toList()
            .map { results ->
                results.associateBy { it.device.address }.values.map { it to isHeartRateMonitor(it) }
            }
    }

    /**
     * Connects to the device and emits the GATT once its services are discovered; the connection
     * stays open until clearConnections().
     */
    fun discoverGatt(device: BluetoothDevice): Single<BluetoothGatt> = Single.create { emitter ->
        val callback = object : BluetoothGattCallback() {
            override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
                when (newState) {
                    BluetoothProfile.STATE_CONNECTED -> gatt.discoverServices()
                    BluetoothProfile.STATE_DISCONNECTED ->
                        emitter.tryOnError(IllegalStateException("Disconnected from ${device.address} (status $status)"))
                }
            }

            override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    emitter.onSuccess(gatt)
                } else {
                    emitter.tryOnError(IllegalStateException("Service discovery on ${device.address} failed (status $status)"))
                }
            }
        }
        device.connectGatt(context, false, callback)?.let { discoveryGatts.add(it) }
    }

    // endregion Diagnostics

    private fun isHeartRateMonitor(result: ScanResult) =
        result.scanRecord?.serviceUuids.orEmpty().any { it.toString() == HEART_RATE_SERVICE_UUID }

    private fun scanSettings() = ScanSettings.Builder()
        .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
        .build()

    private fun stopScan(callback: ScanCallback) {
        // stopScan throws IllegalStateException when the adapter is already off
        try {
            bluetoothAdapter?.bluetoothLeScanner?.stopScan(callback)
        } catch (e: IllegalStateException) {
        } catch (t: Throwable) {
            Timber.e(t, "Exception trying to stop BLE scan")
        }
        if (scanCallback == callback) scanCallback = null
    }

    private fun closeHrGatt() {
        hrGatt?.let {
            it.disconnect()
            it.close()
        }
        hrGatt = null
        hrDevice = null
    }

    private fun reportConnection(state: HRConnectionState) {
        lastKnownHrConnectedState = state is ConnectedState
        hrConnectionSubject.onNext(state)
    }

    /**
     * Subscribes to HR Measurement once services are found; the flags byte decides whether the
     * bpm is one byte or two.
     */
    private inner class HrGattCallback(private val item: HRDeviceItem.Bluetooth) : BluetoothGattCallback() {

        private fun isCurrent(gatt: BluetoothGatt) = hrGatt == gatt || (hrGatt == null && hrDevice == item)

        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            if (!isCurrent(gatt)) return
            when (newState) {
                BluetoothProfile.STATE_CONNECTED -> gatt.discoverServices()
                BluetoothProfile.STATE_DISCONNECTED -> {
                    closeHrGatt()
                    reportConnection(DisconnectedState(item))
                }
            }
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
            if (!isCurrent(gatt)) return
            val characteristic = gatt.getService(UUID.fromString(HEART_RATE_SERVICE_UUID))
                ?.getCharacteristic(HEART_RATE_MEASUREMENT_CHAR_UUID)
            if (status != BluetoothGatt.GATT_SUCCESS || characteristic == null) {
                Timber.w("HRM ${item.name}: no heart rate measurement (status $status)")
                closeHrGatt()
                reportConnection(DisconnectedState(item))
                return
            }
            gatt.setCharacteristicNotification(characteristic, true)
            characteristic.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG_UUID)?.let {
                it.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                gatt.writeDescriptor(it)
            }
            reportConnection(ConnectedState(item))
        }

        @Deprecated("Deprecated in Java")
        override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
            if (characteristic.uuid != HEART_RATE_MEASUREMENT_CHAR_UUID || !isCurrent(gatt)) return
            val flags = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0) ?: return
            val format = if (flags and 0x01 != 0) {
                BluetoothGattCharacteristic.FORMAT_UINT16
            } else {
                BluetoothGattCharacteristic.FORMAT_UINT8
            }
            characteristic.getIntValue(format, 1)?.let { hrValueSubject.onNext(it) }
        }
    }

    companion object {
        private const val FULL_SCAN_SECONDS = 10L
    }
}
