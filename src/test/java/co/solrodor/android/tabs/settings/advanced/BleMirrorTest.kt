package co.solrodor.android.tabs.settings.advanced

import android.Manifest
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattCharacteristic.PROPERTY_NOTIFY
import android.bluetooth.BluetoothGattCharacteristic.PROPERTY_READ
import android.bluetooth.BluetoothGattCharacteristic.PROPERTY_WRITE
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import co.solrodor.android.MainActivity
import co.solrodor.android.MirrorApp
import co.solrodor.android.R
import co.solrodor.android.ble.MirrorBleConstants.MIRROR_BLE_UUID
import co.solrodor.android.devbox.model.MirrorResetConfirmFragment
import co.solrodor.android.preworkout.signInWithPairedMirror
import co.solrodor.android.tabs.startMainOnTab
import co.solrodor.android.tabs.waitForFragment
import co.solrodor.android.tabs.waitForText
import co.solrodor.android.testing.TestHosts
import co.solrodor.android.testing.waitFor
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Collections

/**
 * Settings → Advanced → find mirrors over BLE: the mirror found by the scan is connected over GATT (a peripheral
 * played here on Robolectric's Bluetooth shadows), its network and MAC address show, the Wi-Fi speed test runs on
 * the socket-connected stand-in mirror, and a BLE reset is written to the mirror.
 */
@RunWith(RobolectricTestRunner::class)
class BleMirrorTest {

    /** A mirror's BLE peripheral: answers each command written to it by a notification on its status characteristic. */
    private class MirrorPeripheral(private val ssid: String) {
        val commands: MutableList<List<Byte>> = Collections.synchronizedList(mutableListOf())
        lateinit var gatt: BluetoothGatt
        private val main = Handler(Looper.getMainLooper())
        val status = BluetoothGattCharacteristic(MIRROR_BLE_UUID.STATUS.uuid, PROPERTY_READ or PROPERTY_WRITE or PROPERTY_NOTIFY, 0)
        private val write = object : BluetoothGattCharacteristic(MIRROR_BLE_UUID.WRITE.uuid, PROPERTY_WRITE, 0) {
            override fun setValue(value: ByteArray?): Boolean = super.setValue(value).also { value?.let(::answer) }
        }
        val service = BluetoothGattService(MIRROR_BLE_UUID.SERVICE.uuid, BluetoothGattService.SERVICE_TYPE_PRIMARY).apply {
            addCharacteristic(write)
            addCharacteristic(status)
            addCharacteristic(BluetoothGattCharacteristic(MIRROR_BLE_UUID.NETWORK_ADDRESS.uuid, PROPERTY_READ, 0).apply { value = "192.168.1.20".toByteArray() })
            addCharacteristic(BluetoothGattCharacteristic(MIRROR_BLE_UUID.SSID.uuid, PROPERTY_READ, 0).apply { value = ssid.toByteArray() })
        }

        private fun answer(command: ByteArray) {
            commands += command.toList()
            val response = when (command.toList()) {
                listOf<Byte>(0x4d, 0x01, 0x00) -> byteArrayOf(0x52, 0x00, 1, 2)
                listOf<Byte>(0x4d, 0x01, 0x01) -> byteArrayOf(0x52, 0x02, 0, 1, 1)
                listOf<Byte>(0x4d, 0x01, 0x02) -> byteArrayOf(0x52, 0x03) + MAC.toByteArray()
                else -> byteArrayOf(0x52, 0x01)
            }
            main.post {
                status.value = response
                shadowOf(gatt).gattCallback.onCharacteristicChanged(gatt, status)
            }
        }
    }

    @Test
    fun aMirrorFoundOverBleShowsItsNetworkRunsASpeedTestAndIsReset() {
        signInWithPairedMirror()
        val (activity, sheet, peripheral) = openMirrorSheet()
        val view = sheet.requireView()

        val speed = view.findViewById<View>(R.id.speedTestRow)
        waitFor(message = "speed test offered for the connected mirror") { speed.isShown }
        speed.findViewById<View>(R.id.actionButton).performClick()
        waitForText(activity.getString(R.string.mbps, 120.0)) { speed }

        view.findViewById<View>(R.id.resetButton).performClick()
        val confirm = waitForFragment<MirrorResetConfirmFragment>(activity)
        confirm.requireView().findViewById<View>(R.id.okButton).performClick()
        waitFor(message = "BLE reset written to the mirror") { peripheral.commands.contains(listOf<Byte>(0x4d, 0x02, 0xf1.toByte())) }
    }

    @Test
    fun aMirrorWithABleVersionIsOfferedTheFactoryDataReset() {
        TestHosts.signIn()
        val (activity, sheet, peripheral) = openMirrorSheet()
        val factoryReset = sheet.requireView().findViewById<View>(R.id.factoryResetButton)
        waitFor(message = "factory data reset offered") { factoryReset.isShown }
        factoryReset.performClick()
        waitForFragment<MirrorResetConfirmFragment>(activity).requireView().findViewById<View>(R.id.okButton).performClick()
        waitFor(message = "factory data reset written to the mirror") { peripheral.commands.contains(listOf<Byte>(0x4d, 0x02, 0xf2.toByte())) }
    }

    /** Settings → Advanced → find mirrors: the mirror's BLE peripheral is found, connected and shows its network and MAC address. */
    private fun openMirrorSheet(): Triple<MainActivity, BleMirrorFragment, MirrorPeripheral> {
        val app = MirrorApp.instance()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        shadowOf(adapter).setEnabled(true)
        val mirror = TestHosts.mirror
        val peripheral = MirrorPeripheral(mirror.ssid)

        val activity = startMainOnTab(R.id.settings_fragment)
        activity.active.requireView().findViewById<View>(R.id.advancedCard).performClick()
        waitForFragment<AdvancedFragment>(activity).requireView().findViewById<View>(R.id.info).performClick()
        val find = waitForFragment<FindMirrorsFragment>(activity)

        // The mirror advertises its service under the serial it also announces on the network.
        val scanner = adapter.bluetoothLeScanner
        waitFor(message = "BLE scan") { shadowOf(scanner).scanCallbacks.isNotEmpty() }
        val device: BluetoothDevice = adapter.getRemoteDevice(BLE_ADDRESS)
        shadowOf(device).setName(mirror.serial)
        shadowOf(scanner).scanCallbacks.single().onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, ScanResult(device, advertisement(), -50, 0))
        waitForText(mirror.serial, 15_000) { find.view }
        find.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.mirrors).getChildAt(0).performClick()

        val sheet = waitForFragment<BleMirrorFragment>(activity)
        waitFor(message = "GATT connected") { shadowOf(device).bluetoothGatts.isNotEmpty() }
        peripheral.gatt = shadowOf(device).bluetoothGatts.single()
        shadowOf(peripheral.gatt).addDiscoverableService(peripheral.service)
        peripheral.gatt.discoverServices()

        val view = sheet.requireView()
        waitForText(MAC, 15_000) { view }
        waitForText(mirror.ssid) { view }
        return Triple(activity, sheet, peripheral)
    }

    /** Advertising data: flags, the mirror's 128-bit service UUID (little-endian) and its manufacturer data. */
    private fun advertisement(): ScanRecord {
        val bytes = mutableListOf<Byte>(2, 0x01, 0x06, 17, 0x07, 0xf0.toByte())
        repeat(15) { bytes += 0xff.toByte() }
        return ScanRecord::class.java.getDeclaredMethod("parseFromBytes", ByteArray::class.java)
            .invoke(null, bytes.toByteArray()) as ScanRecord
    }

    private companion object {
        const val BLE_ADDRESS = "00:11:22:33:44:77"
        const val MAC = "AA:BB:CC:DD:EE:FF"
    }
}
