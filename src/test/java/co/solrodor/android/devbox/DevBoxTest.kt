package co.solrodor.android.devbox

import android.Manifest
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.solrodor.android.MirrorApp
import co.solrodor.android.R
import co.solrodor.android.hr.MEASUREMENT
import co.solrodor.android.hr.advertisement
import co.solrodor.android.hr.connectStrapGatt
import co.solrodor.android.preworkout.signInWithPairedMirror
import co.solrodor.android.testing.TestHosts
import co.solrodor.android.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The dev box: the phone's and the connected mirror's details, and the BLE heart-rate diagnostic report. */
@RunWith(RobolectricTestRunner::class)
class DevBoxTest {

    @Test
    fun devBoxShowsTheConnectedMirrorAndOpensTheHrmScan() {
        signInWithPairedMirror()
        val devBox = Robolectric.buildActivity(DevBoxActivity::class.java).setup().get()
        val value = { row: Int -> devBox.findViewById<View>(row).findViewById<TextView>(R.id.value_text).text.toString() }
        waitFor(message = "the mirror's details") { value(R.id.mirror_serial_row) == TestHosts.mirror.serial }
        assertTrue(devBox.findViewById<View>(R.id.mirror_serial_row).isShown)
        assertFalse(devBox.findViewById<View>(R.id.mirror_conn_status_row).isShown)
        assertEquals(TestHosts.mirror.ssid, value(R.id.mirror_ssid_row))
        assertEquals("127.0.0.1", value(R.id.mirror_ipaddr_row))
        // Yes and no show different marks: the mirror is on Wi-Fi, not on Ethernet.
        val mark = { row: Int -> shadowOf(devBox.findViewById<View>(row).findViewById<ImageView>(R.id.value_image).drawable).createdFromResId }
        assertEquals(listOf(R.drawable.ic_check_black_24dp, R.drawable.ic_x_black_24dp), listOf(mark(R.id.mirror_has_wifi_row), mark(R.id.mirror_has_eth_row)))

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
        connectStrapGatt(strap)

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
}
