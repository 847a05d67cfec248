package co.solrodor.android.preworkout

import android.provider.Settings
import co.solrodor.android.MirrorApp
import co.solrodor.android.oobe.MirrorServiceResponse
import co.solrodor.android.oobe.models.MirrorService
import co.solrodor.android.oobe.activity.OobeViewModel
import co.solrodor.android.proto.ProtoRequest
import co.solrodor.android.proto.ProtoResponse
import co.solrodor.android.splash.SplashActivity
import co.solrodor.android.testing.TestHosts
import co.solrodor.android.testing.waitFor
import org.robolectric.Robolectric
import stubs.mirror.MirrorStandIn

/**
 * Signs in a new user and pairs this phone with the stand-in mirror through the app's own scan manager and
 * ProtoServiceManager (as the OOBE connect screen does), so sessions can run on the mirror; returns the email.
 */
fun signInWithPairedMirror(tickIntervalMs: Long = 50, tickStepMs: Long = 0, standIn: MirrorStandIn = TestHosts.mirror): String {
    val mirror = standIn.apply { setTickIntervalMs(tickIntervalMs); setTickStepMs(tickStepMs) }
    val email = TestHosts.signIn()
    val app = MirrorApp.instance()
    Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "phone-${System.nanoTime()}")
    val splash = Robolectric.buildActivity(SplashActivity::class.java).create().get()
    val scanManager = splash.viewModelFactory.create(OobeViewModel::class.java).mirrorScanManager
    // The main looper runs while the scan goes on, as on a phone; a scan that never answers fails the test, not the run.
    val scan = scanManager.loadState(mirror.serviceName, quick = true).toFuture()
    waitFor(30_000, "the mirror found") { scan.isDone }
    val service = (scan.get() as MirrorServiceResponse.Success).mirrorService
    var connected = false
    var paired = false
    app.protoServiceManager.onResponse(ProtoResponse.ConnectionStatusResponse::class.java).subscribe { connected = it.isConnected }
    app.protoServiceManager.onResponse(ProtoResponse.MirrorPairingResponse::class.java).subscribe { paired = it.success }
    app.protoServiceManager.sendRequest(ProtoRequest.ConnectToClient(service, "US"))
    app.protoServiceManager.sendRequest(ProtoRequest.SendPairingCode(mirror.pin))
    // Connected is reported at the socket's open, before the mirror has answered the PIN.
    waitFor(message = "paired with the mirror") { paired && connected }
    pairedService = service
    return email
}

private var pairedService: MirrorService? = null

/** The phone connects again to the mirror it was paired with, as the app's auto-connect does when it comes back. */
fun reconnectToPairedMirror() {
    MirrorApp.instance().protoServiceManager.sendRequest(ProtoRequest.ConnectToClient(pairedService!!, "US"))
}
