package co.solrodor.android.oobe

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.solrodor.android.MirrorApp
import co.solrodor.android.R
import co.solrodor.android.auth.AuthActivity
import co.solrodor.android.oobe.activity.OobeActivity
import co.solrodor.android.oobe.activity.OobeActivityScenario
import co.solrodor.android.oobe.activity.OobeViewModel
import co.solrodor.android.oobe.fragments.InfoStateFragment
import co.solrodor.android.oobe.fragments.MirrorPairingFragment
import co.solrodor.android.preworkout.signInWithPairedMirror
import co.solrodor.android.proto.ProtoRequest
import co.solrodor.android.proto.ProtoResponse
import co.solrodor.android.splash.SplashActivity
import co.solrodor.android.tabs.settings.TakeOverFragment
import co.solrodor.android.testing.TestHosts
import co.solrodor.android.testing.waitFor
import com.mukesh.OtpView
import com.solrodor.proto.Envelope
import com.solrodor.proto.oobe.PairRequest
import com.solrodor.proto.user.IdentifyRequest
import java.net.URI
import java.util.concurrent.TimeUnit
import okio.ByteString
import org.java_websocket.client.WebSocketClient
import org.java_websocket.handshake.ServerHandshake
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.mirror.MirrorStandIn

/**
 * Finding a set-up mirror through the backend's discovery, pairing with its PIN and connecting (OobeActivity, normal);
 * the take-over prompt that auto-connect raises in a MirrorActivity when the remembered mirror is another phone's.
 */
@RunWith(RobolectricTestRunner::class)
class OobeConnectTest {
    private lateinit var mirror: MirrorStandIn

    @Before
    fun setUp() {
        // A mirror of its own, so that it has paired no phone yet.
        mirror = TestHosts.ownMirror()
        val app = MirrorApp.instance()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "phone-${System.nanoTime()}")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(true)
    }

    @After
    fun tearDown() {
        mirror.stop()
        TestHosts.mirror.let { TestHosts.backend.setMirror(MirrorStandIn.HOST, it.wsPort, it.httpPort) }
    }

    @Test
    fun findsMirrorThroughBackendAndPairsWithPin() {
        TestHosts.signIn()
        val intent = Intent(MirrorApp.instance(), OobeActivity::class.java).putExtra("scenario", OobeActivityScenario.Normal)
        val activity = Robolectric.buildActivity(OobeActivity::class.java, intent).setup().get()

        val list = { activity.findViewById<RecyclerView>(R.id.mirrorList) }
        waitFor(message = "the mirror in the list") { (list()?.adapter?.itemCount ?: 0) > 1 && list()!!.childCount > 1 }
        list()!!.getChildAt(0).performClick()
        waitFor(message = "selection") { activity.findViewById<Button>(R.id.validateButton).isEnabled }
        activity.findViewById<Button>(R.id.validateButton).performClick()

        waitFor(message = "the PIN screen") { current(activity) is MirrorPairingFragment }
        // A wrong PIN is refused and asked for again.
        activity.findViewById<OtpView>(R.id.otp).setText("0000".takeIf { it != mirror.pin } ?: "9999")
        waitFor(message = "the PIN refused") { activity.findViewById<TextView>(R.id.errorMessage).isShown }
        assertTrue(mirror.pairedDeviceIds.isEmpty())
        activity.findViewById<OtpView>(R.id.otp).setText(mirror.pin)

        waitFor(message = "all set") { current(activity) is InfoStateFragment }
        assertEquals(1, mirror.pairedDeviceIds.size)
        assertTrue(mirror.isInUse)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun signingInOffersToTakeOverTheLastMirrorFromThePhoneUsingIt() {
        joinWifi("Home-WiFi")
        // This phone paired with the mirror; then another phone paired and uses it.
        signInWithPairedMirror(standIn = mirror)
        val app = MirrorApp.instance()
        val manager = app.protoServiceManager
        var connected = true
        manager.onResponse(ProtoResponse.ConnectionStatusResponse::class.java).subscribe { connected = it.isConnected }
        manager.sendRequest(ProtoRequest.DisconnectFromMirror(true))
        waitFor(message = "this phone let go") { !connected && !mirror.isInUse }
        val otherPhone = otherPhoneUses(mirror)
        // Back on its Wi-Fi, this phone reconnects (paired: no PIN) and remembers the mirror, which stays the other phone's.
        val scanManager = Robolectric.buildActivity(SplashActivity::class.java).create().get().viewModelFactory
            .create(OobeViewModel::class.java).mirrorScanManager
        val service = (scanManager.loadState(mirror.serviceName, quick = true).blockingGet() as MirrorServiceResponse.Success).mirrorService
        manager.sendRequest(ProtoRequest.ConnectToClient(service, "US"))
        waitFor(message = "reconnected") { connected && app.settingsRepository.lastConnectedMirror == mirror.serviceName }

        // The user signs in on the sign-in screen; auto-connect finds the mirror in use and offers to take it over.
        val auth = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        TestHosts.signIn()
        var prompt: TakeOverFragment? = null
        waitFor(message = "the take-over prompt") {
            prompt = auth.supportFragmentManager.findFragmentByTag("TakeOverFragment") as TakeOverFragment?
            prompt?.view != null
        }
        prompt!!.requireView().findViewById<View>(R.id.okButton).performClick()
        waitFor(message = "the mirror taken over") { mirror.deviceId == app.deviceHelper.deviceId }
        waitFor(message = "the other phone dropped") { otherPhone.isClosed }
    }

    /** Another phone pairs with [mirror] over its own WebSocket and uses it. */
    private fun otherPhoneUses(mirror: MirrorStandIn): WebSocketClient {
        val client = object : WebSocketClient(URI(mirror.wsUrl)) {
            override fun onOpen(handshake: ServerHandshake) = Unit
            override fun onMessage(message: String) = Unit
            override fun onClose(code: Int, reason: String, remote: Boolean) = Unit
            override fun onError(e: Exception) = Unit
        }
        check(client.connectBlocking(5, TimeUnit.SECONDS))
        listOf(IdentifyRequest.Builder().id("other-client").device_id("other-phone").build(), PairRequest.Builder().code(mirror.pin).build())
            .forEach { client.send(Envelope.Builder().type(it.javaClass.name).message(ByteString.of(*it.encode())).build().encode()) }
        waitFor(message = "the other phone using the mirror") { mirror.deviceId == "other-phone" }
        return client
    }

    private fun current(activity: OobeActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.connection_container)
}
