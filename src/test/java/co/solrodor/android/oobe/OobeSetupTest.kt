package co.solrodor.android.oobe

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.net.wifi.SupplicantState
import android.net.wifi.WifiManager
import android.provider.Settings
import android.text.SpannableStringBuilder
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import co.solrodor.android.MirrorApp
import co.solrodor.android.R
import co.solrodor.android.oobe.activity.OobeActivity
import co.solrodor.android.oobe.activity.OobeActivityScenario
import co.solrodor.android.oobe.activity.OobeFlowState
import co.solrodor.android.oobe.activity.OobeViewModel
import co.solrodor.android.preworkout.signInWithPairedMirror
import co.solrodor.android.oobe.fragments.ConnectInstructionsFragment
import co.solrodor.android.oobe.fragments.InfoStateFragment
import co.solrodor.android.oobe.fragments.MirrorPairingFragment
import co.solrodor.android.oobe.fragments.WifiPasswordFragment
import co.solrodor.android.oobe.fragments.wifi.WifiScanFragment
import co.solrodor.android.oobe.sm.OobeState
import co.solrodor.android.proto.ProtoRequest
import co.solrodor.android.shared.TextField
import co.solrodor.android.testing.TestHosts
import co.solrodor.android.testing.waitFor
import com.mukesh.OtpView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowNsdManager
import org.robolectric.shadows.ShadowWifiInfo
import stubs.mirror.MirrorStandIn
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.plugins.RxJavaPlugins
import java.net.InetAddress
import java.util.concurrent.TimeUnit

/**
 * Setting up a new mirror (OOBE): the phone joins the mirror's own Wi-Fi, finds it there over NSD (Robolectric's
 * NSD, Wi-Fi and connectivity shadows stand in for the radio side), pairs with its PIN, gives it a Wi-Fi network
 * and its passphrase, leaves the mirror's Wi-Fi and finds the mirror again on the home network through the backend,
 * where the mirror installs its update, reboots and is found once more (or, with no update waiting, is up to date);
 * and reconnecting a paired mirror that lost its Wi-Fi.
 */
@RunWith(RobolectricTestRunner::class)
class OobeSetupTest {
    private lateinit var mirror: MirrorStandIn
    private val app get() = MirrorApp.instance()

    @Before
    fun setUp() {
        mirror = MirrorStandIn.start(0, 0, true)
        TestHosts.backend.setMirror(MirrorStandIn.HOST, mirror.wsPort, mirror.httpPort)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "phone-${System.nanoTime()}")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(true)
    }

    @After
    fun tearDown() {
        RxJavaPlugins.setComputationSchedulerHandler(null)
        mirror.stop()
        TestHosts.mirror.let { TestHosts.backend.setMirror(MirrorStandIn.HOST, it.wsPort, it.httpPort) }
    }

    @Test
    fun newMirrorJoinsHomeWifiUpdatesAndIsFoundAgain() {
        val (activity, viewModel) = setUpNewMirror(row = 0, passphrase = MirrorStandIn.WIFI_PASSWORD)
        val states = mutableListOf<OobeFlowState>()
        viewModel.flowState.observeForever { states += it }
        assertEquals("Home-WiFi", mirror.ssid)
        joinWifi("Home-WiFi")

        // Found again on the home network, the mirror installs its update and reboots; the app finds it once more.
        waitFor(30_000, "the update") { viewModel.engine.stateMachine.currentState == OobeState.RequestedUpdate }
        waitFor(60_000, "all set") { current(activity) is InfoStateFragment }
        assertTrue("flow states $states", OobeFlowState.UpdatingMirror in states)
        assertEquals("1.0.1", mirror.osVersion)
        assertFalse(mirror.isInOobe)
        assertEquals(1, mirror.pairedDeviceIds.size)
    }

    @Test
    fun newMirrorWithNoUpdateWaitingIsAllSetAndStaysThere() {
        mirror.isUpdateAvailable = false
        val (activity, viewModel) = setUpNewMirror(row = 1, passphrase = null)
        assertEquals("Cafe-Open", mirror.ssid)
        joinWifi("Cafe-Open")

        // Found again on the open network, the mirror is up to date; "all set" stays after the mirror's answer.
        waitFor(30_000, "all set") { current(activity) is InfoStateFragment }
        val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(5)
        waitFor(message = "five seconds on all set") {
            assertEquals(OobeFlowState.AllSet, viewModel.flowState.value)
            assertTrue(current(activity) is InfoStateFragment)
            System.nanoTime() > end
        }
        assertEquals("1.0.0", mirror.osVersion)
        assertFalse(mirror.isInOobe)
    }

    /**
     * A new mirror from "Set up a new mirror" until the app leaves the mirror's own network: found there over NSD,
     * paired with its PIN, given the network in [row] of its Wi-Fi list (with [passphrase] when that one asks it).
     */
    private fun setUpNewMirror(row: Int, passphrase: String?): Pair<OobeActivity, OobeViewModel> {
        RxJavaPlugins.setComputationSchedulerHandler { LongTimersFaster(it) }
        TestHosts.signIn()
        joinWifi("Home-WiFi")
        val intent = Intent(app, OobeActivity::class.java).putExtra("scenario", OobeActivityScenario.Normal)
        val controller = Robolectric.buildActivity(OobeActivity::class.java, intent).setup()
        val activity = controller.get()

        // "Set up a new mirror" is the last row of the mirror list.
        val list = { activity.findViewById<RecyclerView>(R.id.mirrorList) }
        waitFor(message = "the mirror list") { (list()?.childCount ?: 0) >= 1 }
        list()!!.getChildAt(list()!!.childCount - 1).performClick()
        waitFor(message = "selection") { activity.findViewById<Button>(R.id.validateButton).isEnabled }
        activity.findViewById<Button>(R.id.validateButton).performClick()
        waitFor(message = "join instructions") { current(activity) is ConnectInstructionsFragment }

        // The user joins the mirror's own network in the system settings and comes back.
        joinWifi(mirror.serviceName)
        controller.pause().resume()
        waitFor(message = "the mirror on its network (NSD)") { answerNsd(); current(activity) is MirrorPairingFragment }
        activity.findViewById<OtpView>(R.id.otp).setText(mirror.pin)

        val networks = { activity.findViewById<RecyclerView>(R.id.mirrorScanList) }
        waitFor(message = "the mirror's Wi-Fi networks") { current(activity) is WifiScanFragment && (networks()?.childCount ?: 0) == 3 }
        networks()!!.getChildAt(row).performClick()
        if (passphrase != null) {
            waitFor(message = "the passphrase screen") {
                current(activity) is WifiPasswordFragment && activity.findViewById<Button>(R.id.wifiConnectButton).isEnabled
            }
            activity.findViewById<TextField>(R.id.networkPassword).text = SpannableStringBuilder(passphrase)
            activity.findViewById<Button>(R.id.wifiConnectButton).performClick()
        }

        val viewModel = ViewModelProvider(activity, activity.viewModelFactory)[OobeViewModel::class.java]
        waitFor(message = "leaving the mirror's network") { viewModel.engine.stateMachine.currentState == OobeState.RequestedLeaveMirrorAP }
        return activity to viewModel
    }

    @Test
    fun pairedMirrorThatLostItsWifiIsReconnected() {
        mirror.stop()
        mirror = MirrorStandIn.start(0, 0, false)
        TestHosts.backend.setMirror(MirrorStandIn.HOST, mirror.wsPort, mirror.httpPort)
        // Paired with this phone, then the mirror forgets its Wi-Fi networks.
        signInWithPairedMirror(standIn = mirror)
        joinWifi("Home-WiFi")
        app.protoServiceManager.sendRequest(ProtoRequest.SendForgetNetworksRequest())
        waitFor(message = "Wi-Fi forgotten") { mirror.ssid.isEmpty() }

        val intent = Intent(app, OobeActivity::class.java).putExtra("scenario", OobeActivityScenario.ReconnectWiFi)
        val activity = Robolectric.buildActivity(OobeActivity::class.java, intent).setup().get()
        waitFor(message = "join instructions") { current(activity) is ConnectInstructionsFragment }
        // Only the reconnect instructions have a fourth step: back to the app to choose the new network.
        assertEquals(app.getString(R.string.reconnect_instructions_tip_4), activity.findViewById<TextView>(R.id.fourthTip)?.text?.toString())
        joinWifi(mirror.serviceName)
        // Already paired: straight from the mirror's network to its Wi-Fi list.
        val networks = { activity.findViewById<RecyclerView>(R.id.mirrorScanList) }
        waitFor(message = "the mirror's Wi-Fi networks") {
            answerNsd()
            current(activity) is WifiScanFragment && (networks()?.childCount ?: 0) == 3
        }
        networks()!!.getChildAt(1).performClick()
        waitFor(message = "progress") { current(activity) !is WifiScanFragment }
        val viewModel = ViewModelProvider(activity, activity.viewModelFactory)[OobeViewModel::class.java]
        waitFor(message = "leaving the mirror's network") { viewModel.engine.stateMachine.currentState == OobeState.RequestedLeaveMirrorAP }
        assertEquals("Cafe-Open", mirror.ssid)
        joinWifi("Cafe-Open")
        waitFor(60_000, "all set") { current(activity) is InfoStateFragment }
    }

    /**
     * Computation timers from two to ten minutes (the app's 4-minute wait for a rebooting mirror) run 60 times faster;
     * its 15-minute guards keep their length, as on a phone.
     */
    private class LongTimersFaster(private val real: Scheduler) : Scheduler() {
        override fun createWorker(): Worker = object : Worker() {
            private val worker = real.createWorker()
            override fun schedule(run: Runnable, delay: Long, unit: TimeUnit): Disposable =
                worker.schedule(run, unit.toMillis(delay).let { if (it in 120_000 until 600_000) it / 60 else it }, TimeUnit.MILLISECONDS)
            override fun dispose() = worker.dispose()
            override fun isDisposed() = worker.isDisposed
        }
    }

    private fun current(activity: OobeActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.connection_container)

    private val answered = mutableSetOf<Any>()

    /** The mirror's DNS-SD answers on its own network: its HTTP and WebSocket services, resolved to this machine. */
    private fun answerNsd() {
        val nsd = Shadow.extract<ShadowNsdManager>(app.getSystemService(NsdManager::class.java))
        val ports = mapOf("_mirror_s._tcp" to mirror.httpPort, "_mirror_c._tcp" to mirror.wsPort)
        ports.forEach { (type, port) ->
            nsd.getDiscoveryListeners(type).orEmpty().filter { answered.add(it) }.forEach {
                it.onServiceFound(NsdServiceInfo().apply { serviceName = mirror.serviceName; serviceType = "$type." })
            }
            val found = NsdServiceInfo().apply { serviceName = mirror.serviceName; serviceType = "$type." }
            nsd.getResolveListeners(found).orEmpty().filter { answered.add(it) }.forEach {
                it.onServiceResolved(NsdServiceInfo().apply {
                    serviceName = mirror.serviceName; serviceType = "$type."
                    host = InetAddress.getByName(MirrorStandIn.HOST); this.port = port
                })
            }
        }
    }
}

/** The phone's Wi-Fi is now [ssid]: what WifiManager and ConnectivityManager report, and the network callbacks. */
internal fun joinWifi(ssid: String) {
    val app = MirrorApp.instance()
    val connectivity = app.getSystemService(ConnectivityManager::class.java)
    val info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
    shadowOf(connectivity).setActiveNetworkInfo(info)
    val network = connectivity.activeNetwork!!
    shadowOf(connectivity).addNetwork(network, info)
    shadowOf(connectivity).setNetworkCapabilities(network,
        ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) })
    val wifiInfo = ShadowWifiInfo.newInstance().also {
        shadowOf(it).setSSID("\"$ssid\"")
        shadowOf(it).setSupplicantState(SupplicantState.COMPLETED)
    }
    shadowOf(app.getSystemService(Context.WIFI_SERVICE) as WifiManager).setConnectionInfo(wifiInfo)
    shadowOf(connectivity).networkCallbacks.toList().forEach { it.onAvailable(network) }
}
