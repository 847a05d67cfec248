package co.solrodor.android.hr

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.solrodor.android.MainActivity
import co.solrodor.android.MirrorApp
import co.solrodor.android.R
import co.solrodor.android.player.playOnThisPhone
import co.solrodor.android.testing.TestHosts
import co.solrodor.android.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.time.LocalDate
import java.util.concurrent.CopyOnWriteArrayList

/** Pairing a BLE heart-rate strap in the heart-rate sheet; its measurements become the app's heart rate, reach the mirror and count in the phone player's calories. */
@RunWith(RobolectricTestRunner::class)
class HRPairingTest {

    @Test
    fun bleStrapFoundInScanConnectsAndReportsBpm() {
        val adapter = enableBluetooth()
        val sheet = signedInHRSheet()
        val hrManager = HRListViewModel::class.java.getDeclaredField("hrManager").apply { isAccessible = true }
            .get(sheet.viewModelFactory.create(HRListViewModel::class.java)) as HRManager
        val bpm = CopyOnWriteArrayList<Int>()
        hrManager.hrValue.subscribe { bpm.add(it) }

        val (gatt, measurement) = pairStrap(adapter, sheet)
        // Notifications: flags 0 = uint8 bpm, flags 1 = uint16 bpm.
        notify(gatt, measurement, byteArrayOf(0, 72))
        notify(gatt, measurement, byteArrayOf(1, 0x2C, 0x01))
        waitFor(message = "bpm") { bpm.size == 2 }
        assertEquals(listOf(72, 300), bpm)
    }

    @Test
    fun strapHeartRateReachesTheMirrorDuringAWorkout() {
        val adapter = enableBluetooth()
        val workout = startWorkoutOnPairedMirror()
        // The workout screen opens the heart-rate sheet once location permission is granted.
        workout.onRequestPermissionsResult(1001, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), intArrayOf(PackageManager.PERMISSION_GRANTED))
        val sheet = sheetOf(workout)
        val (gatt, measurement) = pairStrap(adapter, sheet)
        notify(gatt, measurement, byteArrayOf(0, 88))
        waitFor(message = "the heart rate on the mirror") { TestHosts.mirror.lastHeartRate == 88 }
        assertEquals("88", workout.findViewById<TextView>(R.id.workoutBPMValue).text.toString())
    }

    @Test
    fun aWomansCaloriesOnThePhonePlayerFollowTheWomensFormula() {
        val adapter = enableBluetooth()
        val email = TestHosts.signIn()
        synchronized(TestHosts.backend.state) {
            TestHosts.backend.state.userByEmail(email).getAsJsonObject("profile").apply {
                addProperty("gender", "female")
                addProperty("birthdate", "${LocalDate.now().minusYears(30).minusMonths(6)}T12:00:00.000+0000")
                addProperty("weight", 150)
            }
        }
        MirrorApp.instance().userRepository.updateUser().blockingAwait()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.showHRDevices()
        val (gatt, measurement) = pairStrap(adapter, sheetOf(main))
        val player = playOnThisPhone(listingId = 201)
        notify(gatt, measurement, byteArrayOf(0, 116))
        waitFor(message = "the heart rate on the player") { player.activity.findViewById<TextView>(R.id.heartRate).text.toString() == "116" }

        // The player counts a tick's time only when the class moved less than a second since the tick before: the
        // class moves in steps of 0.75 s, each read by a tick, until a minute past the first tick's reading.
        fun step() {
            val from = player.viewModel.currentPosition
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(750))
            waitFor(message = "the player past $from ms") { player.viewModel.currentPosition > from }
        }
        step()
        val start = player.viewModel.currentPosition
        while (player.viewModel.currentPosition < start + 60_000) step()
        // Age 30, 150 lb, 116 bpm for a minute: (30 * 0.074 - 150 * 0.05741 + 116 * 0.4472 - 20.4022) / 4.184
        // = 25.08 / 4.184 = 5.99 kcal; adding the weight term instead gives 42.30 / 4.184 = 10.11.
        assertEquals("6", player.activity.findViewById<TextView>(R.id.calories).text.toString())
    }

    @Test
    fun connectingOneOfTwoStrapsOfTheSameNameMarksOnlyThatOneConnected() {
        val adapter = enableBluetooth()
        val sheet = signedInHRSheet()
        val scanner = adapter.bluetoothLeScanner
        waitFor(message = "a BLE scan") { shadowOf(scanner).scanCallbacks.isNotEmpty() }
        val straps = listOf("00:11:22:33:44:55", "00:11:22:33:44:77").map { adapter.getRemoteDevice(it).apply { shadowOf(this).setName("Strap") } }
        straps.forEach { shadowOf(scanner).scanCallbacks.single().onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, ScanResult(it, advertisement("Strap", 0x180D), -50, 0)) }
        val list = { sheet.requireView().findViewById<RecyclerView>(R.id.deviceList) }
        waitFor(message = "both straps listed") { list().childCount == 2 }

        list().getChildAt(0).performClick()
        waitFor(message = "a GATT connection") { shadowOf(straps[0]).bluetoothGatts.isNotEmpty() }
        connectStrapGatt(straps[0])
        waitFor(message = "the first strap connected") { list().getChildAt(0).findViewById<View>(R.id.disconnectButton).isShown }
        assertFalse(list().getChildAt(1).findViewById<View>(R.id.disconnectButton).isShown)
    }

    /** A new user's home screen with the heart-rate sheet opened. */
    private fun signedInHRSheet(): HRListFragment {
        TestHosts.signIn()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.showHRDevices()
        return sheetOf(activity)
    }

    private fun sheetOf(activity: androidx.fragment.app.FragmentActivity): HRListFragment {
        waitFor(message = "the heart-rate sheet") { activity.supportFragmentManager.findFragmentByTag("HRListFragment")?.view != null }
        return activity.supportFragmentManager.findFragmentByTag("HRListFragment") as HRListFragment
    }

    private fun enableBluetooth(): BluetoothAdapter {
        val app = MirrorApp.instance()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        shadowOf(adapter).setEnabled(true)
        return adapter
    }

    /** The strap (and a device that is no heart-rate monitor) advertise; the strap is chosen, connects and is discovered. */
    private fun pairStrap(adapter: BluetoothAdapter, sheet: HRListFragment): Pair<BluetoothGatt, BluetoothGattCharacteristic> {
        val scanner = adapter.bluetoothLeScanner
        waitFor(message = "a BLE scan") { shadowOf(scanner).scanCallbacks.isNotEmpty() }
        val strap = adapter.getRemoteDevice("00:11:22:33:44:55")
        shadowOf(strap).setName("Strap 55")
        val other = adapter.getRemoteDevice("00:11:22:33:44:66")
        shadowOf(other).setName("Speaker")
        val callback: ScanCallback = shadowOf(scanner).scanCallbacks.single()
        callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, ScanResult(other, advertisement("Speaker", null), -60, 0))
        callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, ScanResult(strap, advertisement("Strap 55", 0x180D), -50, 0))

        val list = { sheet.requireView().findViewById<RecyclerView>(R.id.deviceList) }
        waitFor(message = "the strap listed") { list().childCount == 1 }
        assertEquals("Strap 55", list().getChildAt(0).findViewById<TextView>(R.id.device_name).text.toString())

        list().getChildAt(0).performClick()
        waitFor(message = "a GATT connection") { shadowOf(strap).bluetoothGatts.isNotEmpty() }
        val strapGatt = connectStrapGatt(strap)
        waitFor(message = "the strap connected") { list().getChildAt(0).findViewById<View>(R.id.disconnectButton).isShown }
        return strapGatt
    }

    @Suppress("DEPRECATION")
    private fun notify(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, value: ByteArray) {
        characteristic.value = value
        shadowOf(gatt).gattCallback.onCharacteristicChanged(gatt, characteristic)
    }
}
