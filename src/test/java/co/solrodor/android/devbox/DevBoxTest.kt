package co.solrodor.android.devbox

import android.Manifest
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.solrodor.android.MirrorApp
import co.solrodor.android.R
import co.solrodor.android.preworkout.signInWithPairedMirror
import co.solrodor.android.testing.TestHosts
import co.solrodor.android.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.UUID

/** The dev box: the phone's and the connected mirror's details, and the BLE heart-rate diagnostic report. */
@RunWith(RobolectricTestRunner::class)
class DevBoxTest {

    @Test
    fun devBoxShowsTheConnectedMirrorAndOpensTheHrmScan() {
        signInWithPairedMirror()
        val devBox = Robolectric.buildActivity(DevBoxActivity::class.java).setup().get()
        val value = { row: Int -> devBox.findViewById<View>(row).findViewById<TextView>(R.id.value_text).text.toString() }
        waitFor(message = "the mirror's details") { value(R.id.mirror_serial_row) == TestHosts.mirror.serial }
        assertTrue(devBox.findViewById<View>(R.id.devbox_mirror_details_section).isShown)
        assertEquals(TestHosts.mirror.ssid, value(R.id.mirror_ssid_row))
        assertEquals("127.0.0.1", value(R.id.mirror_ipaddr_row))

        devBox.findViewById<View>(R.id.devbox_hrm_scan).performClick()
        assertEquals(BleHrmDiagnosticActivity::class.java.name, shadowOf(devBox).nextStartedActivity.component!!.className)
    }

    @Test
    fun hrmDiagnosticListsDevicesProbesTheMonitorAndSharesTheReport() {
        val app = MirrorApp.instance()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        shadowOf(adapter).setEnabled(true)
        TestHosts.signIn()
        val activity = Robolectric.buildActivity(BleHrmDiagnosticActivity::class.java).setup().get()

        val scanner = adapter.bluetoothLeScanner
        waitFor(message = "the full scan") { shadowOf(scanner).scanCallbacks.isNotEmpty() }
        val strap = adapter.getRemoteDevice("00:11:22:33:44:55")
        val speaker = adapter.getRemoteDevice("00:11:22:33:44:66")
        val callback = shadowOf(scanner).scanCallbacks.single()
        callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, ScanResult(strap, advertisement("Strap 55", 0x180D), -50, 0))
        callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, ScanResult(speaker, advertisement("Speaker", null), -70, 0))

        // The scan runs its full 10 s, then lists every device.
        val list = activity.findViewById<RecyclerView>(R.id.list)
        waitFor(15_000, "the devices") { list.isShown && list.childCount == 2 }
        assertEquals(listOf("Speaker", "Strap 55"), (0 until 2).map { list.getChildAt(it).findViewById<TextView>(R.id.name).text.toString() })

        // The monitor's GATT is probed for the report.
        waitFor(message = "GATT discovery of the monitor") { shadowOf(strap).bluetoothGatts.isNotEmpty() }
        assertTrue(shadowOf(speaker).bluetoothGatts.isEmpty())
        val gatt = shadowOf(strap).bluetoothGatts.single()
        shadowOf(gatt).addDiscoverableService(BluetoothGattService(HEART_RATE, BluetoothGattService.SERVICE_TYPE_PRIMARY).apply {
            addCharacteristic(BluetoothGattCharacteristic(MEASUREMENT, BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0))
        })
        shadowOf(strap).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED)

        val share = activity.findViewById<View>(R.id.share)
        waitFor(message = "the report") { share.isShown }
        val user = app.userRepository.getUser()!!
        val report = File(app.cacheDir, "ble-hrm-${user.uuid}.html").readText()
        assertTrue(report.contains("Strap 55") && report.contains("Speaker") && report.contains(MEASUREMENT.toString()))

        share.performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("co.solrodor.android.provider", (send.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM))!!.authority)
    }

    /** Advertising data: flags, the complete 16-bit service list (when given) and the complete local name. */
    private fun advertisement(name: String, service16: Int?): ScanRecord {
        val bytes = mutableListOf<Byte>(2, 0x01, 0x06)
        service16?.let { bytes += listOf(3, 0x03, (it and 0xff).toByte(), (it shr 8).toByte()) }
        bytes += (name.length + 1).toByte()
        bytes += 0x09
        bytes += name.toByteArray().toList()
        return ScanRecord::class.java.getDeclaredMethod("parseFromBytes", ByteArray::class.java)
            .invoke(null, bytes.toByteArray()) as ScanRecord
    }

    private companion object {
        val HEART_RATE: UUID = UUID.fromString("0000180d-0000-1000-8000-00805f9b34fb")
        val MEASUREMENT: UUID = UUID.fromString("00002a37-0000-1000-8000-00805f9b34fb")
    }
}
