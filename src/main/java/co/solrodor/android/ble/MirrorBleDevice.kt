/*
 * Wraps one BLE connection to a Mirror device and runs one command operation at a time over its
 * GATT service. Connection callbacks move a private MirrorState, which is pushed to
 * observableState subscribers. After service discovery the known characteristics are cached and
 * the state becomes Ready. Each public query or reset call builds an operation for startOperation,
 * and GATT event hooks forward to it until onOperationComplete clears it and returns to Ready.
 */
package co.solrodor.android.ble

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.UUID
import timber.log.Timber

class MirrorBleDevice(
    val name: String?,
    address: String,
    gattBuilder: (BluetoothGattCallback) -> BluetoothGatt
): BleDevice(address) {
    /**
     * Property initializers run top to bottom: the state machine is built first, the callback
     * wraps it, and the GATT handle is created with that callback, so these three must keep this
     * order.
     */
    override val bleStateMachine: BleStateMachine = MirrorBleStateMachine(this)
    override val bleCallback = BleCallback(bleStateMachine)
    override val bluetoothGatt: BluetoothGatt = gattBuilder(bleCallback)

    var gattService: BluetoothGattService? = null
    var statusCharacteristic: BluetoothGattCharacteristic? = null
        private set
    var addressCharacteristic: BluetoothGattCharacteristic? = null
        private set
    var ssidCharacteristic: BluetoothGattCharacteristic? = null
        private set
    var writeCharacteristic: BluetoothGattCharacteristic? = null
        private set

    private var operation: MirrorBleOperation? = null
    private var mirrorState: MirrorState = MirrorState.Init
    private val publishedState = PublishSubject.create<MirrorState>()

    /**
     * Only non-null values are pushed to observableLegacyStatus; assigning null clears the stored
     * value without notifying anyone.
     */
    var legacyStatus: MirrorBleTypes.LegacyStatus? = null
        set(value) {
            field = value
            if (value != null) publishedLegacyStatus.onNext(value)
        }
    private val publishedLegacyStatus = PublishSubject.create<MirrorBleTypes.LegacyStatus>()

    private fun setMirrorState(state: MirrorState) {
        Timber.v("Transit $name: ${mirrorState} -> $state")
        mirrorState = state
        publishedState.onNext(state)
    }

    /**
     * Backed by a PublishSubject, so a subscriber sees only states set after it subscribes, not
     * the current one.
     */
    val observableState: Observable<MirrorState>
        get() = publishedState

    val observableLegacyStatus: Observable<MirrorBleTypes.LegacyStatus>
        get() = publishedLegacyStatus

    override fun onConnected() {
        super.onConnected()
        this.setMirrorState(MirrorState.Connected)
    }

    override fun onDisconnected() {
        super.onDisconnected()
        this.setMirrorState(MirrorState.Disconnected)
    }

    override fun onTimeout() {
        this.setMirrorState(MirrorState.Timeout)
        disconnect()
    }

    override fun onError() {
        this.setMirrorState(MirrorState.Error)
        disconnect()
    }

    override fun onServicesDiscovered() {
        Timber.d("onServicesDiscovered()")
        // A missing Mirror service is treated as an error, which also disconnects, and the rest of
        // the setup is skipped.
        val service = bluetoothGatt.services.firstOrNull{
            it.uuid == MirrorBleConstants.MIRROR_BLE_UUID.SERVICE.uuid
        } ?: run{
            onError()
            return
        }

        Timber.d("MIRROR SERVICE FOUND")
        gattService = service

        // Characteristics are cached before the status read and before Ready is published, so an
        // operation started by a Ready subscriber finds them already set.
        enumerateCharacteristics()
        statusCharacteristic?.also { readCharacteristic(it) }
        bleStateMachine.serviceFound()
        setMirrorState(MirrorState.Ready)
    }

    /**
     * Clears the active operation so startOperation accepts the next one.
     */
    fun onOperationComplete() {
        this.operation = null
        this.setMirrorState(MirrorState.Ready)
    }

    override fun disconnect() {
        if (operation != null) { operation = null }
        super.disconnect()
    }

    /**
     * Only one operation may run: a call while one is active, before services are found, or after
     * an error or timeout returns FAIL, and the new operation is never started.
     */
    private fun startOperation(newOperation: MirrorBleOperation?): MirrorBleTypes.STATUS {
        if (operation != null || mirrorState != MirrorState.Ready) {
            Timber.w("OPERATION IN PROGRESS")
            return MirrorBleTypes.STATUS.FAIL
        }
        // State moves to Operation before onOperationStarted runs, so anything the operation
        // triggers already sees the device busy.
        setMirrorState(MirrorState.Operation)
        operation = newOperation
        operation?.onOperationStarted()
        return MirrorBleTypes.STATUS.SUCCESS
    }

    fun queryVersion(listener: ((VersionState) -> Unit)?): MirrorBleTypes.STATUS  {
        Timber.i("queryVersion()")
        // The wrapper drops null results, so the caller's listener runs only when a version was
        // obtained.
        return startOperation(QueryVersionOperation(this) { version -> version?.let { listener?.invoke(it) } })
    }

    fun queryStatus(listener: ((MirrorBleTypes.LegacyStatus?) -> Unit)? = null): MirrorBleTypes.STATUS {
        Timber.i("queryStatus()")
        return startOperation(QueryStatusOperation(this, listener))
    }

    fun forgetNetwork(listener: ((MirrorBleTypes.OperationResult?) -> Unit)?): MirrorBleTypes.STATUS {
        Timber.i("forgetNetwork()")
        return startOperation(ForgetNetworkOperation(this, listener))
    }

    fun deviceReset(listener: ((MirrorBleTypes.OperationResult?) -> Unit)?): MirrorBleTypes.STATUS {
        Timber.i("deviceReset()")
        return startOperation(ResetDeviceOperation(this, listener))
    }

    fun factoryDataReset(listener: ((MirrorBleTypes.OperationResult?) -> Unit)?): MirrorBleTypes.STATUS {
        Timber.i("factoryDataReset")
        return startOperation(FactoryDataResetOperation(this, listener))
    }

    fun queryMacAddress(listener: ((String?) -> Unit)?): MirrorBleTypes.STATUS {
        Timber.i("queryMacAddress()")
        return startOperation(QueryMacAddressOperation(this, listener))
    }

    private fun enumerateCharacteristics() {
        Timber.d("enumerateCharacteristics()")
        // Without a service this list is empty and every characteristic field stays null.
        val characteristics = gattService?.characteristics?: emptyList()
        characteristics.forEach { characteristic ->
            when (characteristic.uuid) {
                MirrorBleConstants.MIRROR_BLE_UUID.STATUS.uuid -> {
                    statusCharacteristic = characteristic
                }
                MirrorBleConstants.MIRROR_BLE_UUID.WRITE.uuid -> {
                    writeCharacteristic = characteristic
                }
                MirrorBleConstants.MIRROR_BLE_UUID.NETWORK_ADDRESS.uuid -> {
                    addressCharacteristic = characteristic
                }
                MirrorBleConstants.MIRROR_BLE_UUID.SSID.uuid -> {
                    ssidCharacteristic = characteristic
                }
            }

            val uuid = characteristic.uuid
            // fromUUID yields null for a UUID not in MIRROR_BLE_UUID, so such entries log as null.
            val mirrorUuid = MirrorBleConstants.MIRROR_BLE_UUID.fromUUID(uuid)
            Timber.d("${mirrorUuid?.name}")
        }
    }

    /**
     * Each of these event hooks forwards to the active operation and does nothing when none is
     * running.
     */
    fun onStatusAvailable() {
        statusCharacteristic?.also { operation?.onDataAvailable(it) }
    }

    fun onStatusReadSuccess() {
        operation?.onStatusReadComplete()
    }

    fun onStatusWriteSuccess() {
        operation?.onCommandWriteComplete()
    }

    fun onSsidReadSuccess() {
        operation?.onSsidReadComplete()
    }

    fun onAddressReadSuccess() {
        operation?.onAddressReadComplete()
    }

    fun enableNotification(uuid: UUID) {
        gattService?.getCharacteristic(uuid)?.also {
            bluetoothGatt.setCharacteristicNotification(it, true)
        }
    }

    fun disableNotification(uuid: UUID) {
        gattService?.getCharacteristic(uuid)?.also {
            bluetoothGatt.setCharacteristicNotification(it, false)
        }
    }

    /**
     * Returns false when the service or the characteristic is absent; true only means the data was
     * set on the characteristic and passed to writeCharacteristic.
     */
    fun write(uuid: UUID, data: ByteArray): Boolean {
        gattService?.getCharacteristic(uuid)?.also {
            it.value = data
            writeCharacteristic((it))
            return true
        }
        return false
    }
}
