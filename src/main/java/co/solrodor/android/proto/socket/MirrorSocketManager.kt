/*
 * Keeps one WebSocket link to a mirror service and turns its traffic into RxJava streams.
 * connectToMirror builds a client through createClient, which subscribes to the client's socket
 * status and incoming envelopes on the io scheduler. handleMessage unpacks each envelope and
 * republishes it as a ProtoResponse on responses, while connection, mirrorState,
 * internetConnection and activeMirror keep the latest known status. When the socket closes,
 * handleOpenClose either rescans the active mirror or starts healConnection, a retry loop around
 * connectToMirrorInternal. Both recovery paths read activeMirrorSubject, so disconnectFromMirror
 * empties it first to stop them.
 */
package co.solrodor.android.proto.socket

import co.solrodor.android.auth.UserRepository
import co.solrodor.android.model.SessionId
import co.solrodor.android.model.Training
import co.solrodor.android.model.Workout
import co.solrodor.android.music.Song
import co.solrodor.android.network.MirrorNetworkFactory
import co.solrodor.android.oobe.MirrorServiceResponse
import co.solrodor.android.oobe.models.MirrorService
import co.solrodor.android.oobe.scan.MirrorScanManager
import co.solrodor.android.proto.MirrorState
import co.solrodor.android.proto.ProtoRequest
import co.solrodor.android.proto.ProtoResponse
import co.solrodor.android.proto.manager.ProtoResponseSubjects
import co.solrodor.android.proto.manager.ProtoServiceManager
import co.solrodor.android.util.DeviceHelper
import co.solrodor.android.util.MessageAdapter
import co.solrodor.android.util.SettingsRepository
import co.solrodor.android.util.Version
import co.solrodor.android.util.logCrashWithJson
import co.solrodor.android.util.timberSubscribe

import com.google.gson.Gson
import com.solrodor.proto.CurrentSong
import com.solrodor.proto.Envelope
import com.solrodor.proto.PreTrainingMirrorUIState
import com.solrodor.proto.PreWorkoutMirrorUIState
import com.solrodor.proto.TrainingMirrorUIState
import com.solrodor.proto.WorkoutMirrorUIState
import com.solrodor.proto.audio.AudioDevicesResponse
import com.solrodor.proto.cameraon.CameraOnPreviewResponse
import com.solrodor.proto.cameraon.CameraOnStatusResponse
import com.solrodor.proto.mirror.BrightnessResponse
import com.solrodor.proto.mirror.ContentManifestResponse
import com.solrodor.proto.mirror.ContentSpaceResponse
import com.solrodor.proto.mirror.ContentStatusDetail
import com.solrodor.proto.mirror.ModalDismissResponse
import com.solrodor.proto.mirror.ModalShowResponse
import com.solrodor.proto.mirror.SetMirrorNameResponse
import com.solrodor.proto.mirror.SleepTimeResponse
import com.solrodor.proto.mirror.State
import com.solrodor.proto.mirror.SupportedFeaturesResponse
import com.solrodor.proto.mirroruistate.OOBEMirrorUIState
import com.solrodor.proto.mirroruistate.PlayerMirrorUIState
import com.solrodor.proto.mirroruistate.PostTrainingMirrorUIState
import com.solrodor.proto.mirroruistate.PostWorkoutMirrorUIState
import com.solrodor.proto.navigation.GenericErrorMessage
import com.solrodor.proto.navigation.MirrorScreenResponse
import com.solrodor.proto.network.CheckConnectivityResponse
import com.solrodor.proto.network.ConnectNetworkResponse
import com.solrodor.proto.network.FactoryResetResponse
import com.solrodor.proto.network.ForgetAllNetworksResponse
import com.solrodor.proto.network.ScanResponse
import com.solrodor.proto.network.ScanResults
import com.solrodor.proto.oobe.OOBEStepResponse
import com.solrodor.proto.oobe.PairResponse
import com.solrodor.proto.survey.SurveyStepResponse
import com.solrodor.proto.training.JoinLiveStreamResponse
import com.solrodor.proto.training.LiveStreamReactionResponse
import com.solrodor.proto.training.PreTrainingResponse
import com.solrodor.proto.training.TrainingStateResponse
import com.solrodor.proto.updater.CheckForUpdatesResponse
import com.solrodor.proto.updater.MirrorUpdateStepResponse
import com.solrodor.proto.user.Environment
import com.solrodor.proto.user.IdentifyRequest
import com.solrodor.proto.user.IdentifyResponse
import com.solrodor.proto.wifispeed.WifiSpeedInfoResponse
import com.solrodor.proto.workout.MirrorPreferencesResponse
import com.solrodor.proto.workout.PlayerStateChange
import com.solrodor.proto.workout.PostWorkoutResponse
import com.solrodor.proto.workout.PreWorkoutResponse
import com.solrodor.proto.workout.StartEncoreResponse
import com.solrodor.proto.workout.StartWorkoutResponse
import com.solrodor.proto.workout.Tick
import com.squareup.wire.Message

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Predicate
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import java.net.URI
import java.util.Optional
import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

import kotlin.math.max

import org.java_websocket.exceptions.WebsocketNotConnectedException

import timber.log.Timber

/**
 * Scoped as a singleton, so everything injected in this scope shares one socket, one set of
 * subjects and one heal loop; state such as client and isInOobe is mutated from the io,
 * computation and main schedulers.
 */
@Singleton
class MirrorSocketManager @Inject constructor(
    private val userRepository: UserRepository,
    private val settingsRepository: SettingsRepository,
    private val deviceHelper: DeviceHelper,
    private val messageAdapter: MessageAdapter,
    private val mirrorScanManager: MirrorScanManager,
    private val okNetworkFactory: MirrorNetworkFactory,
    @Named("LegacyWebSockets") private val legacyWebSocketClientFactory: RxWebSocketClientFactory,
    private val okWebSocketClientFactory: OkWebSocketClientFactory,
    private val protoServiceManager: ProtoServiceManager,
    private val protoResponseDispatcher: ProtoResponseSubjects
) {

    /**
     * The live client for the current connection; replaced on every connect attempt and set to
     * null when the socket closes or a connect fails, so callers must treat null as not connected.
     */
    private var client: RxWebSocketClient? = null

    /**
     * A PublishSubject keeps no history: a subscriber only sees responses that arrive after it
     * subscribes.
     */
    private val responseSubject = PublishSubject.create<ProtoResponse>()
    val responses: Observable<ProtoResponse> = responseSubject

    /**
     * Starts as disconnected and replays the latest status to new subscribers. It becomes true
     * after a successful connect, after an IdentifyResponse that needs no pairing and after a
     * successful PairResponse.
     */
    private val connectionSubject = BehaviorSubject.createDefault<ProtoResponse>(ProtoResponse.ConnectionStatusResponse(false))
    val connection: Observable<ProtoResponse> = connectionSubject

    /**
     * Has no default, so subscribers get nothing until the first State message or the first
     * NotConnected from clearCurrentConnection.
     */
    private val mirrorStateSubject = BehaviorSubject.create<MirrorState>()
    val mirrorState: Observable<MirrorState> = mirrorStateSubject
    /**
     * The OS version of the mirror we're connected to
     */
    var mirrorOS: String? = null
        /**
         * Only written from an incoming State message and never cleared on disconnect.
         */
        private set
    /**
     * Subscription for the rescan in reconnectToLatestMirror; disposed before each new rescan and
     * on disconnect.
     */
    private var mirrorServiceDisposable: Disposable? = null

    /**
     * Fed only by CheckConnectivityResponse; false until the mirror reports otherwise.
     */
    private val internetConnectionSubject = BehaviorSubject.createDefault<Boolean>(false)
    val internetConnection: Observable<Boolean> = internetConnectionSubject

    /**
     * Exposes the subject without its onNext, so only this class can change the active mirror.
     */
    val activeMirror: Observable<Optional<MirrorService>>
        get() = activeMirrorSubject

    /**
     * The mirror the app should stay connected to. It is set only on a successful connect and
     * emptied only by disconnectFromMirror, so it survives socket drops, which lets the heal and
     * rescan paths find it.
     */
    private val activeMirrorSubject = BehaviorSubject.createDefault<Optional<MirrorService>>(Optional.empty())

    /**
     * Service name of the connected mirror; copied into settings as lastConnectedMirror once
     * identify succeeds without pairing.
     */
    var connectedMirror: String? = null
        private set

    /**
     * Holds the status and envelope subscriptions of the current client; cleared before a new
     * client is made and when the socket closes, so an old client can't feed handleMessage.
     */
    private var clientDisposable = CompositeDisposable()

    /**
     * Both start already disposed so the first dispose() call in any method is harmless.
     */
    private var healDisposable: Disposable = Disposables.disposed()
    private var resetDisposable: Disposable = Disposables.disposed()
    /**
     * Set by connectToMirror and cleared on disconnect; decides whether a failed rescan may still
     * start healing.
     */
    private var isInOobe: Boolean = false

    /**
     * Drops the old client's subscriptions and closes it (clearCurrentConnection also emits
     * NotConnected) before building a new one, so at most one client is wired to this manager.
     */
    private fun createClient(mirrorService: MirrorService): RxWebSocketClient {
        Timber.i("creating RxWebSocketClient")
        clientDisposable.clear()
        clearCurrentConnection()

        // Uses the wss endpoint only when the mirror both advertises wss support and reports a
        // ping interval; if either is missing it falls back to the plain ws endpoint.
        val wssAvailable = mirrorService.state.wsPingInterval != null && mirrorService.supportsWss
        val uri = URI(if (wssAvailable) mirrorService.metadata.wssEndpoint else mirrorService.metadata.wsEndpoint)
        Timber.i("MirrorSocketManager connecting to $uri via $legacyWebSocketClientFactory")
        // The callback handed to the factory sends the identify request on whichever client the
        // factory passes in, not on the client field, which may not be assigned yet.
        val client = legacyWebSocketClientFactory.createWebSocketClient(uri) { rxClient, _ -> sendIdentifyRequest(rxClient) }

        clientDisposable.add(
            client.socketStatus
                .observeOn(Schedulers.io())
                .timberSubscribe(this@MirrorSocketManager::handleOpenClose)
        )

        clientDisposable.add(
            client.envelope
                .observeOn(Schedulers.io())
                .timberSubscribe(this@MirrorSocketManager::handleMessage)
        )

        return client
    }

    /**
     * Public entry point: records the OOBE flag and stops any running heal loop so it doesn't race
     * this manual connect.
     */
    fun connectToMirror(inOobe: Boolean, mirrorService: MirrorService): Boolean {
        Timber.i(">>> MirrorSocketManager: connectToMirror() -- $inOobe")
        isInOobe = inOobe
        healDisposable.dispose()
        return connectToMirrorInternal(mirrorService)
    }

    /**
     * Blocks the calling thread for up to 5 seconds. On success it records the mirror as active
     * and emits connected. On failure or any exception it clears the half-open client, which emits
     * NotConnected but leaves activeMirrorSubject untouched, so the heal loop can keep retrying
     * the same service.
     */
    internal fun connectToMirrorInternal(mirrorService: MirrorService): Boolean {
        Timber.i(">>> MirrorSocketManager: connectToMirrorInternal()")
        client = createClient(mirrorService)
        val connected = try {
            // A null client or a timeout both count as not connected.
            val connected = client?.connectBlocking(5, TimeUnit.SECONDS) ?: false
            connected
        } catch (t: Throwable) {
            Timber.e(t)
            false
        }

        Timber.i(">>> MirrorSocketManager: connectToMirrorInternal() -> connected: $connected")

        if (connected) {
            activeMirrorSubject.onNext(Optional.of<MirrorService>(mirrorService))
            connectedMirror = mirrorService.metadata.serviceName
            connectionSubject.onNext(ProtoResponse.ConnectionStatusResponse(true))
        } else {
            clearCurrentConnection()
        }

        return connected
    }

    /** Disconnect from the current mirror, if connected.  */
    fun disconnectFromMirror(quick: Boolean = false) {
        Timber.d("disconnectFromMirror: $quick")
        // Stops both recovery paths before closing. The active mirror is emptied before the socket
        // is closed, so if a close status still reaches handleOpenClose, healConnection and
        // reconnectToLatestMirror find no service and do nothing.
        healDisposable.dispose()
        mirrorServiceDisposable?.dispose()

        isInOobe = false
        activeMirrorSubject.onNext(Optional.empty())
        connectedMirror = null
        clearCurrentConnection(quick)

        // Forgets the persisted mirror and its music types so nothing reconnects to it or shows
        // its features later.
        settingsRepository.lastConnectedMirror = ""
        settingsRepository.updateSupportedMusicTypes(emptyList())
    }

    fun resetMirror() {
        // Cancels a reset wait that is still pending, so only one timeout runs at a time.
        resetDisposable.dispose()

        // The listener is subscribed before the request is sent, so a reply that comes right after
        // the send is still seen. Either the reply or the timeout ends in the same quick
        // disconnect, so the app drops the mirror even if it never answers.
        resetDisposable = protoResponseDispatcher.onResponse(ProtoResponse.MirrorFactoryResetResponse::class.java)
            .timeout(RESET_RESPONSE_TIMEOUT_SECONDS, TimeUnit.SECONDS, Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Timber.d("received FactoryResetResponse")
                disconnectFromMirror(true)
                resetDisposable.dispose()
            }, {
                Timber.d("timed out waiting for FactoryResetResponse")
                disconnectFromMirror(true)
                resetDisposable.dispose()
            })

        Timber.d("requesting factory reset")
        protoServiceManager.sendRequest(ProtoRequest.SendFactoryResetRequest())
    }

    fun stopHealer() {
        Timber.i(">>> stopping healer")
        healDisposable.dispose()
    }

    /** Disconnect currently open web socket.  */
    private fun clearCurrentConnection(quick: Boolean = false) {
        try {
            if (quick) {
                // Quick mode closes without waiting for the close handshake; the default waits for
                // it, which blocks the caller.
                client?.close()
            } else {
                client?.closeBlocking()
            }
        } catch (ignore: InterruptedException) {
        } catch (t: Throwable) {
            Timber.e(t)
        }
        // Always runs, so after this call the manager reports NotConnected even if closing failed.
        client = null
        connectedMirror = null
        mirrorStateSubject.onNext(MirrorState.NotConnected)
    }

    /**
     * Ignores Open, since connectToMirrorInternal reports success itself. Any other status drops
     * the client and its subscriptions. A remote close first rescans the mirror to see whether it
     * is busy or in OOBE; any other close starts healing straight away.
     */
    private fun handleOpenClose(status: SocketStatus) {
        Timber.d("Socket Status " + status.name)
        if (status != SocketStatus.Open) {
            connectionSubject.onNext(ProtoResponse.ConnectionStatusResponse(false))
            clientDisposable.clear()
            client = null
            connectedMirror = null

            if (status === SocketStatus.ClosedRemote) {
                reconnectToLatestMirror()
            } else {
                healConnection()
            }
        }
    }

    private fun healConnection() {
        Timber.i("beginning auto-heal")
        // Disposing first keeps a single heal loop even when this is called again while one is
        // running.
        healDisposable.dispose()

        // Reads the current active mirror; if there is none, nothing is started and healDisposable
        // stays disposed.
        val service = activeMirrorSubject.value?.run { if(isPresent) get() else null }
        if (service != null) {
            // Each index is one attempt. For an index at or below AGGRESSIVE_RETRIES the delay is
            // 1 second. Past it the delay is 2 times the excess, capped at MAX_RETRY_INTERVAL,
            // plus 1; for example, index AGGRESSIVE_RETRIES + 3 waits 7 seconds. concatMap runs
            // the attempts one after another.
            healDisposable = Observable.range(0, 1_000_000)
                // 1 second between the first attempts, then growing by 2 seconds up to 61 seconds
                .map { (max(0, it - AGGRESSIVE_RETRIES) * 2).coerceAtMost(MAX_RETRY_INTERVAL) + 1 }
                .concatMap { delay ->
                    Observable.timer(delay.toLong(), TimeUnit.SECONDS, Schedulers.computation())
                        .flatMapSingle { Single.fromCallable {
                            Timber.i("trying to auto-heal connection after $delay-second delay...")
                            // Runs the blocking connect on the computation scheduler. Each call
                            // builds a fresh client, and a failed one clears it again.
                            connectToMirrorInternal(service)
                        }}
                }
                .takeUntil(Predicate { it })
                .last(false)
                .subscribe({
                    Timber.i(if (it) "connection auto-healed!" else "connection could not be auto-healed")
                    healDisposable.dispose()
                }, {
                    Timber.e(it)
                    healDisposable.dispose()
                })
        }
    }

    /** Handle incoming responses from mirror  */
    private fun handleMessage(envelope: Envelope) {
        // Unpacks the envelope into its typed message and maps each known type to a ProtoResponse.
        // A few types also update state here instead: connectivity, mirror state and supported
        // features.
        Timber.d("Received Response: %s", envelope.type)

        when (val message = messageAdapter.unpack(envelope)) {
            is IdentifyResponse -> {
                responseSubject.onNext(ProtoResponse.MirrorIdentifyResponse(message))

                // When pairing is required, connected is only re-emitted after a successful
                // PairResponse, and the mirror is not saved as last connected here.
                if (!message.pairingRequired) {
                    connectionSubject.onNext(ProtoResponse.ConnectionStatusResponse(true))
                    settingsRepository.lastConnectedMirror = connectedMirror.orEmpty()
                }
            }
            is PairResponse -> {
                responseSubject.onNext(ProtoResponse.MirrorPairingResponse(message.success))
                if (message.success) connectionSubject.onNext(ProtoResponse.ConnectionStatusResponse(true))
            }
            is PreWorkoutResponse -> responseSubject.onNext(ProtoResponse.PreWorkoutResponse(message.success))
            is StartWorkoutResponse -> responseSubject.onNext(ProtoResponse.StartWorkoutResponse(message.success))
            is StartEncoreResponse -> responseSubject.onNext(ProtoResponse.StartEncoreResponse(message.success))
            is PostWorkoutResponse -> responseSubject.onNext(ProtoResponse.MirrorPostWorkoutResponse(message))
            is Tick -> responseSubject.onNext(ProtoResponse.TickResponse(message))
            is ScanResponse -> responseSubject.onNext(ProtoResponse.MirrorWifiScanResponse(message))
            is ScanResults -> responseSubject.onNext(ProtoResponse.MirrorWifiScanResultsResponse(message))
            is ConnectNetworkResponse -> responseSubject.onNext(ProtoResponse.WifiConnectResponse(message))
            is CheckConnectivityResponse -> internetConnectionSubject.onNext(message.success)
            is LiveStreamReactionResponse -> responseSubject.onNext(ProtoResponse.LiveStreamReactionResponse())
            is BrightnessResponse -> responseSubject.onNext(ProtoResponse.BrightnessResponse(message.value))
            is AudioDevicesResponse -> responseSubject.onNext(ProtoResponse.MirrorAudioDevicesResponse(message))
            is State -> {
                // Double quotes are removed from the SSID before it is published, so a quoted SSID
                // such as "Home" in quotes is shown as Home.
                mirrorStateSubject.onNext(
                    MirrorState.Connected(
                        message.name,
                        message.serial,
                        message.ssid.replace("\"", ""),
                        message.os_version,
                        message.proto_version
                    )
                )
                mirrorOS = message.os_version
                val version = Version(message.proto_version)
                Timber.i("received State: $message")

                // Supported features are only requested from mirrors whose proto version is at
                // least MIN_VERSION_FOR_SUPPORTED_FEATURES; older mirrors never get the request,
                // so settings keep whatever music types they held.
                if (version.compareTo(MIN_VERSION_FOR_SUPPORTED_FEATURES) >= 0) {
                    protoServiceManager.sendRequest(ProtoRequest.SendSupportedFeatureRequest())
                }
            }

            is FactoryResetResponse -> responseSubject.onNext(ProtoResponse.MirrorFactoryResetResponse(message))
            is CheckForUpdatesResponse -> responseSubject.onNext(ProtoResponse.MirrorUpdateCheckResponse(message))
            is MirrorUpdateStepResponse -> responseSubject.onNext(ProtoResponse.MirrorUpdateProgressResponse(message))

            is MirrorScreenResponse -> responseSubject.onNext(ProtoResponse.ScreenRequestResponse(message))
            is OOBEMirrorUIState -> responseSubject.onNext(ProtoResponse.OOBEMirrorUIStateResponse(message))
            is OOBEStepResponse -> responseSubject.onNext(ProtoResponse.MirrorOOBEStepResponse(message))
            is SurveyStepResponse -> responseSubject.onNext(ProtoResponse.MirrorSurveyStepResponse(message))
            is PlayerMirrorUIState -> responseSubject.onNext(ProtoResponse.PlayerMirrorUIStateResponse(message))
            is PlayerStateChange -> responseSubject.onNext(ProtoResponse.PlayerStateChange(message.state))
            is WorkoutMirrorUIState -> {
                Timber.i(">>>> workout mirror ui state: ${message.workoutResponse}")
                // Tries to read the raw id from the embedded workout JSON. A missing response is
                // logged and a parse error is silently ignored; both fall back to an id built from
                // workoutId alone, so the UI state is always emitted.
                val id = try {
                    if (message.workoutResponse != null) {
                        val workout = Gson().fromJson(message.workoutResponse, Workout::class.java)
                        SessionId.WorkoutId(message.workoutId, workout.rawId)
                    } else {
                        logCrashWithJson(NullPointerException(), "could not parse workout response", message.workoutResponse)
                        SessionId.WorkoutId(message.workoutId)
                    }
                } catch (e: Exception) {
                    SessionId.WorkoutId(message.workoutId)
                }
                responseSubject.onNext(ProtoResponse.WorkoutMirrorUIStateResponse(id, message))
            }
            is SetMirrorNameResponse -> responseSubject.onNext(ProtoResponse.SetMirrorNameResponse(message.name))
            is PreWorkoutMirrorUIState -> {
                // Same fallback as the workout UI state, but here a missing response is silent and
                // a parse error is logged.
                val id = try {
                    if (message.workoutResponse != null) {
                        val workout = Gson().fromJson(message.workoutResponse, Workout::class.java)
                        SessionId.WorkoutId(message.workoutId, workout.rawId)
                    } else {
                        SessionId.WorkoutId(message.workoutId)
                    }
                } catch (e: Exception) {
                    logCrashWithJson(NullPointerException(), "could not parse workout response", message.workoutResponse)
                    SessionId.WorkoutId(message.workoutId)
                }
                responseSubject.onNext(ProtoResponse.PreWorkoutMirrorUIStateResponse(id, message))
            }
            is MirrorPreferencesResponse -> responseSubject.onNext(
                ProtoResponse.MirrorPreferencesResponse(
                    message.success
                )
            )
            is GenericErrorMessage -> {
                Timber.i(" >>> " + message.message)
                responseSubject.onNext(ProtoResponse.GenericErrorMessage(message.error, message.message))
            }
            is JoinLiveStreamResponse -> responseSubject.onNext(ProtoResponse.JoinLiveStreamResponse(message.success))
            is PreTrainingMirrorUIState -> responseSubject.onNext(ProtoResponse.PreTrainingMirrorUIStateResponse(message))
            is TrainingMirrorUIState -> {
                // Gson returns null for null JSON, so a missing or unparsable training response
                // both end up logged here, and no event is emitted for this message.
                val training = try {
                    Gson().fromJson(message.trainingResponse, Training::class.java)
                } catch (e: Exception) {
                    null
                }
                if (training == null) {
                    logCrashWithJson(NullPointerException(),
                        "could not parse training response",
                        message.trainingResponse)
                } else {
                    responseSubject.onNext(ProtoResponse.TrainingMirrorUIStateResponse(training))
                }
            }

            is PostWorkoutMirrorUIState -> {
                // Unlike the training cases, this always emits: with no usable workout JSON, both
                // the workout and the raw id are null.
                val workout = if(message.workoutResponse != null) try {
                    Gson().fromJson(message.workoutResponse, Workout::class.java)
                } catch (e: Exception) {
                    logCrashWithJson(NullPointerException(), "could not parse workout response", message.workoutResponse)
                    null
                } else null

                responseSubject.onNext(ProtoResponse.PostWorkoutMirrorUIStateResponse(
                    SessionId.WorkoutId(message.workoutId, workout?.rawId),
                    workout
                ))
            }
            is PostTrainingMirrorUIState -> {
                // Same handling as TrainingMirrorUIState: a missing or bad training JSON is logged
                // and nothing is emitted.
                val training = try {
                    Gson().fromJson(message.trainingResponse, Training::class.java)
                } catch (e: Exception) {
                    null
                }
                if (training == null) {
                    logCrashWithJson(NullPointerException(),
                        "could not parse training response",
                        message.trainingResponse)
                } else {
                    responseSubject.onNext(ProtoResponse.PostTrainingMirrorUIStateResponse(training))
                }
            }
            is TrainingStateResponse -> {
                responseSubject.onNext(ProtoResponse.TrainingStateResponse(message.trainingState))
            }
            is PreTrainingResponse -> responseSubject.onNext(ProtoResponse.PreTrainingResponse(message.success))
            is CurrentSong -> {
                // Missing song fields become empty strings, so Song always gets non-null text.
                val song = Song(message.artist ?: "", message.album ?: "", message.title ?: "")
                responseSubject.onNext(ProtoResponse.CurrentSong(song))
            }
            is ForgetAllNetworksResponse -> responseSubject.onNext(ProtoResponse.ForgetAllNetworks)
            is SupportedFeaturesResponse -> {
                Timber.i(">>> received SupportedFeaturesResponse: $message")
                // Music types are saved to settings before the event is emitted, so subscribers
                // reading settings see the new list.
                settingsRepository.updateSupportedMusicTypes(message.musicTypes)
                // Each optional feature flag counts as enabled only when it is explicitly true; a
                // null flag becomes false.
                responseSubject.onNext(
                    ProtoResponse.SupportedFeaturesResponse(
                        message.musicTypes,
                        message.plc_workout_only == true,
                        message.camera_on_local_rec == true,
                        message.camera_on_stream_rec == true,
                        message.camera_on_streaming == true,
                        message.face_off == true,
                        message.sleep_mode_controls == true,
                        message.backend_emojis == true

                    )
                )
            }
            is WifiSpeedInfoResponse -> responseSubject.onNext(
                ProtoResponse.WifiSpeedInfoResponse(
                    message.downloadSpeedMbps,
                    message.wifiFrequency,
                    message.linkSpeed,
                    message.rssi
                )
            )
            is ContentSpaceResponse -> responseSubject.onNext(
                ProtoResponse.ContentSpaceResponse(
                    message.used_min,
                    message.queued_min,
                    message.max_min
                )
            )
            is ContentManifestResponse -> responseSubject.onNext(
                ProtoResponse.ContentManifestResponse(
                    message.details
                )
            )
            is ContentStatusDetail -> responseSubject.onNext(ProtoResponse.ContentDetailResponse(message))
            is CameraOnPreviewResponse -> responseSubject.onNext(
                ProtoResponse.WorkoutCameraPreviewResponse(
                    message.status,
                    message.error,
                    message.errorDescription
                )
            )
            is CameraOnStatusResponse -> responseSubject.onNext(
                ProtoResponse.WorkoutCameraStatusResponse(
                    message.status,
                    message.error,
                    message.errorDescription
                )
            )
            is ModalShowResponse -> responseSubject.onNext(ProtoResponse.ShowModalResponse(message.id, message.success))
            is ModalDismissResponse -> responseSubject.onNext(ProtoResponse.DismissModalResponse(message.id, message.success))
            is SleepTimeResponse -> responseSubject.onNext(ProtoResponse.SleepModeResponse(message.timeout_seconds))
            else -> Timber.e("Encountered unexpected mirror message " + envelope.type)
        }
    }

    /**
     * Does nothing when there is no current client.
     */
    fun sendIdentifyRequest() {
        client?.let(this@MirrorSocketManager::sendIdentifyRequest)
    }

    private fun sendIdentifyRequest(rxClient: RxWebSocketClient) {
        Timber.i("sending identify request")
        // Without a cached user no identify request is sent, so the connection stays up but the
        // mirror never answers with an IdentifyResponse.
        if (!userRepository.hasUserInCache) {
            Timber.e("User data is missing")
            return
        }

        // Fields are read from settings at send time, so a change to the user's token applies at
        // the next identify.
        val identifyRequest = IdentifyRequest.Builder()
            .name(settingsRepository.name)
            .email(settingsRepository.email)
            .api_token(settingsRepository.apiToken)
            .token(settingsRepository.userToken)
            .environment(environment)
            .id(settingsRepository.userId)
            .device_id(deviceHelper.deviceId)
            .build()

        rxClient.send(MessageAdapter.encode(identifyRequest))
    }

    /**
     * Rescans the active mirror and, depending on its reported state, starts auto-healing the
     * connection to it.
     */
    fun reconnectToLatestMirror() {
        // Re-resolves the active mirror through the scanner before deciding whether to heal; any
        // earlier rescan is cancelled first.
        Timber.i("trying takeover if needed.")
        mirrorServiceDisposable?.dispose()

        // With no active mirror (for example after disconnectFromMirror) no rescan happens.
        val activeMirror = activeMirrorSubject.value?.run { if(isPresent) get() else null }
        if (activeMirror != null) {
            mirrorServiceDisposable =
                mirrorScanManager.processService(activeMirror.metadata)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        mirrorServiceDisposable?.dispose()
                        when (it) {
                            is MirrorServiceResponse.Success -> {
                                val foundMirror = it.mirrorService
                                val deviceId = foundMirror.state.deviceId
                                if (!deviceId.isNullOrEmpty()) {
                                    foundMirror.state.deviceId.equals(deviceHelper.deviceId)
                                }

                                // Heals only when the mirror explicitly reports that it is neither
                                // in OOBE nor in use; a null for either field means no heal.
                                if (foundMirror.state.isInOobe == false && foundMirror.state.isInUse == false) {
                                    healConnection()
                                }
                            }
                            else -> if (!isInOobe) healConnection()
                        }
                    }, {
                        // A rescan error ends the attempt without healing.
                        mirrorServiceDisposable?.dispose()
                    })
        }
    }

    /**
     * Sends silently nothing when there is no client. Sending while disconnected is logged at info
     * level only; encode or other send errors are logged as errors and not rethrown.
     */
    fun sendRequest(message: Message<*, *>) {
        Timber.v("sendRequest() called with: message = [$message]")
        try {
            client?.send(MessageAdapter.encode(message))
        } catch (e: WebsocketNotConnectedException) {
            Timber.i(e)
        } catch (throwable: Throwable) {
            Timber.e(throwable, "Error trying to encode and send " + message + " via " + client)
        }

    }

    /**
     * Always PROD; this value goes into every identify request.
     */
    private val environment: Environment
        get() = Environment.PROD

    /**
     * Starts the heal loop directly, with no rescan and no change to isInOobe; it does nothing if
     * there is no active mirror.
     */
    fun reconnectToMirror() {
        healConnection()
    }

}
