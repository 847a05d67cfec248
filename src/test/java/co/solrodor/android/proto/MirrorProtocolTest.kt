package co.solrodor.android.proto

import android.provider.Settings
import co.solrodor.android.MirrorApp
import co.solrodor.android.oobe.MirrorServiceResponse
import co.solrodor.android.oobe.models.MirrorService
import co.solrodor.android.oobe.activity.OobeViewModel
import co.solrodor.android.preworkout.signInWithPairedMirror
import co.solrodor.android.proto.manager.ProtoServiceManagerState
import co.solrodor.android.proto.manager.ServiceRequestDispatcher
import co.solrodor.android.proto.service.ProtoServiceBinder
import co.solrodor.android.splash.SplashActivity
import co.solrodor.android.testing.TestHosts
import co.solrodor.android.testing.waitFor
import com.solrodor.proto.training.EmojiType
import com.solrodor.proto.workout.PlayerState
import io.reactivex.subjects.BehaviorSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread

/** The app's mirror session against the stand-in mirror: find, probe, identify, pair, start a workout, tick. */
@RunWith(RobolectricTestRunner::class)
class MirrorProtocolTest {

    @Test
    fun identifyPairAndWorkoutTicksThroughTheStandIn() {
        val mirror = TestHosts.mirror.apply { setTickIntervalMs(50) }
        val app = MirrorApp.instance()
        val service = findMirrorAsNewPhone()
        assertEquals(mirror.serial, service.state.serial)
        assertEquals(mirror.name, service.state.name)

        val manager = app.protoServiceManager
        val seen = CopyOnWriteArrayList<ProtoResponse>()
        listOf(ProtoResponse.MirrorIdentifyResponse::class.java, ProtoResponse.MirrorPairingResponse::class.java,
            ProtoResponse.ConnectionStatusResponse::class.java, ProtoResponse.StartWorkoutResponse::class.java,
            ProtoResponse.TickResponse::class.java, ProtoResponse.WorkoutMirrorUIStateResponse::class.java
        ).forEach { cls -> manager.onResponse(cls).subscribe { seen.add(it) } }

        manager.sendRequest(ProtoRequest.ConnectToClient(service, "US"))
        waitFor(message = "identify response") { seen.any { it is ProtoResponse.MirrorIdentifyResponse } }
        val identify = seen.filterIsInstance<ProtoResponse.MirrorIdentifyResponse>().single().identifyResponse
        assertTrue(identify.pairingRequired)
        assertEquals(java.util.TimeZone.getDefault().id, mirror.timezone)

        manager.sendRequest(ProtoRequest.SendPairingCode("0000".takeIf { it != mirror.pin } ?: "9999"))
        waitFor(message = "refused pairing") { seen.any { it is ProtoResponse.MirrorPairingResponse } }
        assertFalse(seen.filterIsInstance<ProtoResponse.MirrorPairingResponse>().single().success)

        manager.sendRequest(ProtoRequest.SendPairingCode(mirror.pin))
        waitFor(message = "pairing") { seen.filterIsInstance<ProtoResponse.MirrorPairingResponse>().any { it.success } }
        waitFor(message = "connected") { seen.filterIsInstance<ProtoResponse.ConnectionStatusResponse>().lastOrNull()?.isConnected == true }
        assertTrue(app.deviceHelper.deviceId in mirror.pairedDeviceIds)

        manager.sendRequest(ProtoRequest.StartOnDemandWorkoutRequest("workout-1", null, false, null, app.settingsRepository.getMusic()))
        waitFor(message = "ticks") { seen.filterIsInstance<ProtoResponse.TickResponse>().size >= 2 }
        assertTrue(seen.filterIsInstance<ProtoResponse.StartWorkoutResponse>().single().success)
        val ui = seen.filterIsInstance<ProtoResponse.WorkoutMirrorUIStateResponse>().single()
        assertEquals("workout-1", ui.message.workoutId)
        assertEquals(PlayerState.PLAYING, mirror.playerState)
        val ticks = seen.filterIsInstance<ProtoResponse.TickResponse>().map { it.tickResponse.position }
        assertTrue("ticks advance: $ticks", ticks[1] > ticks[0])

        manager.sendRequest(ProtoRequest.DisconnectFromMirror(true))
        waitFor(message = "disconnected") { seen.filterIsInstance<ProtoResponse.ConnectionStatusResponse>().last().isConnected.not() }
    }

    /** A signed-in phone this mirror has never seen finds it: backend-assisted discovery, then its GET / state probe. */
    private fun findMirrorAsNewPhone(): MirrorService {
        TestHosts.signIn()
        val app = MirrorApp.instance()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "phone-${System.nanoTime()}")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).create().get()
        val scanManager = splash.viewModelFactory.create(OobeViewModel::class.java).mirrorScanManager
        val found = scanManager.loadState(TestHosts.mirror.serviceName, quick = true).blockingGet()
        return (found as MirrorServiceResponse.Success).mirrorService
    }

    @Test
    fun aPairedPhoneReconnectsWithoutThePinAndIsRemembered() {
        val service = findMirrorAsNewPhone()
        val app = MirrorApp.instance()
        val manager = app.protoServiceManager
        val identified = CopyOnWriteArrayList<Boolean>()
        var connected = false
        var paired = false
        manager.onResponse(ProtoResponse.MirrorIdentifyResponse::class.java).subscribe { identified.add(it.identifyResponse.pairingRequired) }
        manager.onResponse(ProtoResponse.ConnectionStatusResponse::class.java).subscribe { connected = it.isConnected }
        manager.onResponse(ProtoResponse.MirrorPairingResponse::class.java).subscribe { paired = it.success }
        manager.sendRequest(ProtoRequest.ConnectToClient(service, "US"))
        manager.sendRequest(ProtoRequest.SendPairingCode(TestHosts.mirror.pin))
        // The app reports the open socket as connected before the mirror answers the identify and the PIN; a
        // disconnect before those answers arrive would drop them.
        waitFor(message = "paired") { paired && connected }

        manager.sendRequest(ProtoRequest.DisconnectFromMirror(true))
        waitFor(message = "disconnected") { !connected }
        // The app reports the closed socket just before it drops that socket's subscriptions on its own thread; a
        // reconnect in that instant loses the new socket's, which no user can tap fast enough to meet.
        Thread.sleep(200)
        manager.sendRequest(ProtoRequest.ConnectToClient(service, "US"))
        waitFor(message = "second identify") { identified.size == 2 && connected }

        assertEquals(listOf(true, false), identified)
        // The mirror is remembered on the socket's thread just after the connection is reported.
        waitFor(message = "remembered as the last connected mirror") { app.settingsRepository.lastConnectedMirror == service.serviceName }
        manager.sendRequest(ProtoRequest.DisconnectFromMirror(true))
    }

    @Test
    fun aLiveStreamReactionIsAnsweredByTheMirror() {
        signInWithPairedMirror()
        val manager = MirrorApp.instance().protoServiceManager
        var answered = false
        manager.onResponse(ProtoResponse.LiveStreamReactionResponse::class.java).subscribe { answered = true }

        manager.sendRequest(ProtoRequest.SendReactionRequest(EmojiType.THUMBS_UP, "nice"))

        waitFor(message = "the reaction's answer") { answered }
        manager.sendRequest(ProtoRequest.DisconnectFromMirror(true))
    }

    /** The service went away before the dispatcher's io thread began: the manager's state is no longer ready. */
    @Test
    fun aDispatcherStartingAfterTheServiceLeftStopsAtOnce() {
        val state = BehaviorSubject.createDefault(ProtoServiceManagerState.NO_SERVICE)
        val dispatcher = ServiceRequestDispatcher(ArrayBlockingQueue(1), state, ProtoServiceBinder())

        val io = thread(isDaemon = true) { dispatcher.dispatch() }

        io.join(2_000)
        assertFalse("the dispatcher still waits for requests", io.isAlive)
    }
}
