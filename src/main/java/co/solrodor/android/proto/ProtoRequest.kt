/*
 * Wraps each command the app sends to the mirror as a subtype of one sealed class, where the
 * constructor captures the arguments and execute turns them into a single protocol call on a
 * ProtoServiceBinder. Callers build a request object first; whoever holds the binder later calls
 * execute, and only then is the message assembled and passed to the binder. Most subtypes build
 * one generated message with its Builder and hand it to binder.sendRequest. ConnectToClient,
 * DisconnectFromMirror and Identify call other binder methods, and Shutdown sends nothing. No
 * state is shared between requests beyond what each instance holds from its constructor.
 */
package co.solrodor.android.proto

import android.net.nsd.NsdServiceInfo

import co.solrodor.android.emoji.EmojiDef
import co.solrodor.android.fitnesssession.modals.audio.MusicSource
import co.solrodor.android.oobe.models.MirrorService
import co.solrodor.android.proto.service.ProtoServiceBinder
import co.solrodor.android.util.SettingsRepository

import com.solrodor.proto.CurrentSongRequest
import com.solrodor.proto.Music
import com.solrodor.proto.audio.AudioDevice
import com.solrodor.proto.audio.ConnectAudioDeviceRequest
import com.solrodor.proto.audio.DisconnectAudioDeviceRequest
import com.solrodor.proto.audio.ForgetAudioDeviceRequest
import com.solrodor.proto.audio.ScanAudioDevicesRequest
import com.solrodor.proto.cameraon.CameraOnPreferenceRequest
import com.solrodor.proto.cameraon.CameraOnPreviewRequest
import com.solrodor.proto.cameraon.CameraOnStatusRequest
import com.solrodor.proto.mirror.ContentChange
import com.solrodor.proto.mirror.ContentGetSpaceRequest
import com.solrodor.proto.mirror.ContentManifestRequest
import com.solrodor.proto.mirror.ContentOperation
import com.solrodor.proto.mirror.ContentStatusRequest
import com.solrodor.proto.mirror.GetBrightnessRequest
import com.solrodor.proto.mirror.GetSleepTimeRequest
import com.solrodor.proto.mirror.ModalDismissRequest
import com.solrodor.proto.mirror.ModalShowRequest
import com.solrodor.proto.mirror.SetMirrorNameRequest
import com.solrodor.proto.mirror.SetSleepTimeRequest
import com.solrodor.proto.mirror.SetTimezoneRequest
import com.solrodor.proto.mirror.SupportedFeaturesRequest
import com.solrodor.proto.mirror.TakeoverRequest
import com.solrodor.proto.mirror.UpdateManifestRequest
import com.solrodor.proto.navigation.MirrorScreen
import com.solrodor.proto.navigation.MirrorScreenRequest
import com.solrodor.proto.network.CheckConnectivityRequest
import com.solrodor.proto.network.ConnectNetworkRequest
import com.solrodor.proto.network.FactoryResetRequest
import com.solrodor.proto.network.ForgetAllNetworksRequest
import com.solrodor.proto.network.ScanRequest
import com.solrodor.proto.oobe.OOBEStep
import com.solrodor.proto.oobe.OOBEStepRequest
import com.solrodor.proto.oobe.PairRequest
import com.solrodor.proto.survey.SurveyReviewStep
import com.solrodor.proto.survey.SurveyStepRequest
import com.solrodor.proto.training.EmojiType
import com.solrodor.proto.training.EndTrainingRequest
import com.solrodor.proto.training.JoinLiveStreamRequest
import com.solrodor.proto.training.LiveStreamReactionRequest
import com.solrodor.proto.training.PreLiveStreamRequest
import com.solrodor.proto.training.PreTrainingRequest
import com.solrodor.proto.training.PreTrainingState
import com.solrodor.proto.training.StartTrainingRequest
import com.solrodor.proto.updater.CheckForUpdatesRequest
import com.solrodor.proto.wifispeed.WifiSpeedInfoRequest
import com.solrodor.proto.workout.EmojiReactionRequest
import com.solrodor.proto.workout.HeartRateTickRequest
import com.solrodor.proto.workout.MirrorPreferencesRequest
import com.solrodor.proto.workout.PlayerState
import com.solrodor.proto.workout.PostWorkoutRequest
import com.solrodor.proto.workout.PreEncoreRequest
import com.solrodor.proto.workout.PreWorkoutRequest
import com.solrodor.proto.workout.SeekByRequest
import com.solrodor.proto.workout.SelfieRequest
import com.solrodor.proto.workout.StartEncoreRequest
import com.solrodor.proto.workout.StartWorkoutRequest
import com.solrodor.proto.workout.StateChangeRequest

import timber.log.Timber

import java.util.TimeZone

/**
 * Because the class is sealed, every subtype must be declared in this file, so a `when` over
 * ProtoRequest can cover all cases without an else branch.
 */
sealed class ProtoRequest {
    /**
     * Runs the request against the given binder; message fields are read from the instance at this
     * moment, not when the request object was created.
     */
    abstract fun execute(binder: ProtoServiceBinder)

    /**
     * Makes two binder calls in order: it opens the connection to the chosen mirror, then sends
     * the phone's timezone and country code over it.
     */
    class ConnectToClient(val info: MirrorService, val countryCode: String) : ProtoRequest() {
        override fun execute(binder: ProtoServiceBinder) {
            binder.connectToClient(info)
            // TimeZone.getDefault().id is the zone ID string of the device, read when execute
            // runs, so a zone change between construction and execution is reflected in what is
            // sent.
            val request = SetTimezoneRequest.Builder()
                .id(TimeZone.getDefault().id)
                .country(countryCode)
                .build()
            binder.sendRequest(request)
        }
    }

    /**
     * The disConnect flag is forwarded to the binder unchanged; this class gives it no meaning of
     * its own.
     */
    class DisconnectFromMirror(val disConnect: Boolean) : ProtoRequest() {
        override fun execute(binder: ProtoServiceBinder) {
            binder.disconnectFromClient(disConnect)
        }
    }

    /**
     * The code string is sent exactly as given, with no trimming or length check here.
     */
    class SendPairingCode(val code: String) : ProtoRequest() {
        override fun execute(binder: ProtoServiceBinder) {
            val request = PairRequest.Builder().code(code).build()
            binder.sendRequest(request)
        }
    }

    /**
     * Moves the mirror's setup flow to the NETWORK step by sending an OOBEStepRequest;
     * SendOOBEUpdateStepRequest and SendOOBESurveyStepRequest use the same message with other
     * steps.
     */
    class SendOobNetworksStepRequest : ProtoRequest() {
        override fun execute(binder: ProtoServiceBinder) {
            val request = OOBEStepRequest.Builder()
                    .step(OOBEStep.NETWORK)
                    .build()
            binder.sendRequest(request)
        }
    }

    /**
     * Builds no message itself and hands the discovered network service record straight to the
     * binder's identify call.
     */
    class Identify(val nsdServiceInfo: NsdServiceInfo) : ProtoRequest() {
        override fun execute(binder: ProtoServiceBinder) {
            binder.sendIdentifyRequest(nsdServiceInfo)
        }
    }

    /**
     * The message has no fields, so its type alone tells the mirror what to do; the same holds for
     * the other requests below that build an empty message.
     */
    class SendConnectivityRequest : ProtoRequest() {
        override fun execute(binder: ProtoServiceBinder) {
            val request = CheckConnectivityRequest.Builder().build()
            binder.sendRequest(request)
        }
    }

    class SendCurrentSongRequest : ProtoRequest() {
        override fun execute(binder: ProtoServiceBinder) {
            val request = CurrentSongRequest.Builder().build()
            binder.sendRequest(request)
        }
    }

    class SendScanRequest : ProtoRequest() {
        override fun execute(binder: ProtoServiceBinder) {
            val request = ScanRequest.Builder().build()
            binder.sendRequest(request)
        }
    }

    /**
     * wifiPassword is nullable and is passed to psk unchanged, so a null password reaches the
     * builder as null.
     */
    class ConnectWifiRequest(val wifiSSID: String, val wifiPassword: String?) : ProtoRequest() {
        override fun execute(binder: ProtoServiceBinder) {
            val request = ConnectNetworkRequest.Builder()
                    .ssid(wifiSSID)
                    .psk(wifiPassword)
                    .build()
            binder.sendRequest(request)
        }
    }

    class SendWifiSpeedInfoRequest : ProtoRequest() {
        override fun execute(binder: ProtoServiceBinder) {
            val request = WifiSpeedInfoRequest.Builder().build()
            binder.sendRequest(request)
        }
    }

    /**
     * All three values are nullable and forwarded as they are; variantId is private, while uuid
     * and workoutData stay readable by callers.
     */
    class SendPreWorkoutRequest(val uuid: String?, private val variantId: String?, val workoutData: String?) : ProtoRequest() {
        override fun execute(binder: ProtoServiceBinder) {
            val request = PreWorkoutRequest.Builder()
                .uuid(uuid)
                .variant_id(variantId)
                .workout_data(workoutData)
                .build()
            binder.sendRequest(request)
        }
    }

    /**
     * rawResponse becomes the training_data field; compare SendTrainingPreviewRequest, which
     * builds the same message type but also sets a READY state.
     */
    class SendPreTrainingRequest(val trainingId: String, private val rawResponse: String) : ProtoRequest() {
        override fun execute(binder: ProtoServiceBinder) {
            val request = PreTrainingRequest.Builder()
                    .training_data(rawResponse)
                    .trainingId(trainingId)
                    .build()
            binder.sendRequest(request)
        }
    }

    /**
     * Builds the PreLiveStreamRequest from uuid only; uuid may be null.
     */
    class SendLivePreWorkoutRequest(val uuid: String?, val workoutData: String?) : ProtoRequest() {
        override fun execute(binder: ProtoServiceBinder) {
            val request = PreLiveStreamRequest.Builder()
                .uuid(uuid)
                .build()
            binder.sendRequest(request)
        }
    }

    /**
     * Builds the PreEncoreRequest from uuid only, in the same shape as the live pre-workout
     * request above.
     */
    class SendEncorePreWorkoutRequest(val uuid: String?, val workoutData: String?) : ProtoRequest() {
        override fun execute(binder: ProtoServiceBinder) {
            val request = PreEncoreRequest.Builder()
                .uuid(uuid)
                .build()
            binder.sendRequest(request)
        }
    }


    /**
     * Starts an on-demand workout; uuid and music are required, variantId and workoutData may be
     * null, and resume is forwarded so the mirror can tell a fresh start from a resumed one.
     */
    class StartOnDemandWorkoutRequest(private val uuid: String, private val variantId: String?, private val resume: Boolean, private val workoutData: String?, private val music: Music) : ProtoRequest() {
        override fun execute(binder: ProtoServiceBinder) {
            val request = StartWorkoutRequest.Builder()
                    .uuid(uuid)
                    .variant_id(variantId)
                    .resume(resume)
                    .music(music)
                    .workout_data(workoutData)
                    .build()
            binder.sendRequest(request)
        }
    }

    /**
     * Same shape as the live start request below, but sends a StartEncoreRequest.
     */
    class StartEncoreWorkoutRequest(val uuid: String, private val music: Music) : ProtoRequest() {
        override fun execute(binder: ProtoServiceBinder) {
            val request = StartEncoreRequest.Builder()
                .uuid(uuid)
                .music(music)
                .build()
            binder.sendRequest(request)
        }
    }

    /**
     * Joins a live stream by uuid with the chosen music settings.
     */
    class StartLiveWorkoutRequest(val uuid: String, private val music: Music) : ProtoRequest() {
        override fun execute(binder: ProtoServiceBinder) {
            val request = JoinLiveStreamRequest.Builder().uuid(uuid).music(music).build()
            binder.sendRequest(request)
        }
    }

    /**
     * Sends a PostWorkoutRequest; unlike the start request, variantId is non-null here.
     */
    class DropWorkout(val uuid: String, val variantId: String) : ProtoRequest() {
        override fun execute(binder: ProtoServiceBinder) {
            val request = PostWorkoutRequest.Builder().uuid(uuid).variant_id(variantId).build()
            binder.sendRequest(request)
        }
    }

    /**
     * Reads every value from the repository when execute runs, so it sends whatever the settings
     * hold at send time; only playMusic comes from the constructor.
     */
    class SendPreferenceRequest(val settingsRepository: SettingsRepository, val playMusic: Boolean) : ProtoRequest() {
        override fun execute(binder: ProtoServiceBinder) {
            // Shuffle is turned off whenever the source is MirrorMusic: shuffleMusic true with
            // MirrorMusic gives false, shuffleMusic true with any other source gives true, and
            // shuffleMusic false always gives false.
            val musicShuffle: Boolean = settingsRepository.shuffleMusic && settingsRepository.musicSource != MusicSource.MirrorMusic
            // Several settings map onto fields with other names: showTips fills showCaptions,
            // closedCaptioning fills showSubtitles, showPoints fills isCompetitive and
            // instructorVolume fills videoVolume. instructorVoice is always sent as true.
            val request = MirrorPreferencesRequest.Builder()
                    .mirrorVideoSize(settingsRepository.videoSize)
                    .showCommunity(settingsRepository.showCommunity)
                    .enableFaceOff(settingsRepository.faceOff)
                    .showHeartRate(settingsRepository.showHeartRate)
                    .showCalorieBar(settingsRepository.showCalories)
                    .customExercises(settingsRepository.showCustomExercises)
                    .showCaptions(settingsRepository.showTips)
                    .showExerciseNames(settingsRepository.showExerciseNames)
                    .showExerciseTimer(settingsRepository.showTimers)
                    .showSubtitles(settingsRepository.closedCaptioning)
                    .showMusic(settingsRepository.showMusicInfo)
                    .musicShuffle(musicShuffle)
                    .videoVolume(settingsRepository.instructorVolume)
                    .instructorVoice(true)
                    .playMusic(playMusic)
                    .isCompetitive(settingsRepository.showPoints)
                    .music(settingsRepository.getMusic())
                    .disableCamera(settingsRepository.isCameraDisabled)
                    .musicVolume(settingsRepository.musicVolume)
                    .build()
            binder.sendRequest(request)
        }
    }

    /**
     * Navigates the mirror to its dashboard; SendUpdateScreenRequest uses the same message with
     * UPDATER.
     */
    class SendDashBoardRequest : ProtoRequest() {
        override fun execute(binder: ProtoServiceBinder) {
            val request = MirrorScreenRequest.Builder().screen(MirrorScreen.DASHBOARD).build()
            binder.sendRequest(request)
        }
    }

    /**
     * Asks the mirror for its current brightness; it carries no value, unlike SetBrightnessRequest
     * below.
     */
    class SendBrightnessRequest : ProtoRequest() {
        override fun execute(binder: ProtoServiceBinder) {
            val request = GetBrightnessRequest.Builder().build()
            binder.sendRequest(request)
        }
    }

    /**
     * The value is forwarded without range checks.
     */
    class SetBrightnessRequest(val value: Int) : ProtoRequest() {
        override fun execute(binder: ProtoServiceBinder) {
            // The generated message is named with its full package because the enclosing class is
            // also called SetBrightnessRequest, and the short name would resolve to this nested
            // class instead.
            val request = com.solrodor.proto.mirror.SetBrightnessRequest.Builder().value(value).build()
            binder.sendRequest(request)
        }
    }

    /**
     * Tells the mirror to drop every saved network in one message; it carries no list of networks.
     */
    class SendForgetNetworksRequest : ProtoRequest() {
        override fun execute(binder: ProtoServiceBinder) {
            val request = ForgetAllNetworksRequest.Builder().build()
            binder.sendRequest(request)
        }
    }

    /**
     * The new name is sent unchanged; empty or duplicate names are not checked here.
     */
    class SendRenameMirrorRequest(val name: String) : ProtoRequest() {
        override fun execute(binder: ProtoServiceBinder) {
            val request = SetMirrorNameRequest.Builder().name(name).build()
            binder.sendRequest(request)
        }
    }

    /**
     * Sends a live-stream reaction identified by an EmojiType enum value plus a note.
     */
    class SendReactionRequest(val emoji: EmojiType, val note: String) : ProtoRequest() {
        override fun execute(binder: ProtoServiceBinder) {
            val request = LiveStreamReactionRequest.Builder()
                .emoji(emoji)
                .note(note)
                .build()
            binder.sendRequest(request)
        }
    }

    /**
     * As a data class, two instances with the same emoji and note are equal. Unlike
     * SendReactionRequest, it sends a workout EmojiReactionRequest built from an EmojiDef.
     */
    data class SendEmojiReactionRequest(val emoji: EmojiDef, val note: String) : ProtoRequest() {
        override fun execute(binder: ProtoServiceBinder) {
            // The id comes from the emoji's legacyId and the url from its image, so the EmojiDef
            // must have an image when execute runs.
            val request = EmojiReactionRequest.Builder()
                    .id(emoji.legacyId)
                    .url(emoji.image.url)
                    .note(note)
                    .build()
            binder.sendRequest(request)
        }
    }

    /**
     * Maps the flag onto two player states: true sends PLAYING and false sends PAUSED.
     */
    class SendWorkoutStateChangeRequest(val play: Boolean) : ProtoRequest() {
        override fun execute(binder: ProtoServiceBinder) {
            val request = StateChangeRequest.Builder()
                    .state(if (play) PlayerState.PLAYING else PlayerState.PAUSED)
                    .build()
            binder.sendRequest(request)
        }
    }

    /**
     * Direction travels in the forward flag, separate from amount.
     */
    class SendWorkoutSeekRequest(val forward: Boolean, val amount: Int) : ProtoRequest() {
        override fun execute(binder: ProtoServiceBinder) {
            val request = SeekByRequest.Builder()
                    .forward(forward)
                    .amount(amount)
                    .build()
            binder.sendRequest(request)
        }
    }

    /**
     * bpm is sent as heart_rate with no range check in this class.
     */
    class SendHeartRateTickRequest(val bpm: Int) : ProtoRequest() {
        override fun execute(binder: ProtoServiceBinder) {
            val request = HeartRateTickRequest.Builder()
                    .heart_rate(bpm)
                    .build()
            binder.sendRequest(request)
        }
    }

    /**
     * Starts a scan for audio devices; the connect, disconnect and forget requests below each take
     * one AudioDevice.
     */
    class SendScanAudioDevicesRequest : ProtoRequest() {
        override fun execute(binder: ProtoServiceBinder) {
            val request = ScanAudioDevicesRequest.Builder().build()
            binder.sendRequest(request)
        }
    }

    /**
     * The AudioDevice message is embedded as given, so it has to identify the device the way the
     * mirror reported it.
     */
    class SendConnectAudioDeviceRequest(val audioDevice: AudioDevice) : ProtoRequest() {
        override fun execute(binder: ProtoServiceBinder) {
            val request = ConnectAudioDeviceRequest.Builder()
                .device(audioDevice)
                .build()
            binder.sendRequest(request)
        }
    }

    class SendDisconnectAudioDeviceRequest(val audioDevice: AudioDevice) : ProtoRequest() {
        override fun execute(binder: ProtoServiceBinder) {
            val request = DisconnectAudioDeviceRequest.Builder()
                .device(audioDevice)
                .build()
            binder.sendRequest(request)
        }
    }

    class SendForgetAudioDeviceRequest(val audioDevice: AudioDevice) : ProtoRequest() {
        override fun execute(binder: ProtoServiceBinder) {
            val request = ForgetAudioDeviceRequest.Builder()
                    .device(audioDevice)
                    .build()
            binder.sendRequest(request)
        }
    }

    class SendTakeOverRequest : ProtoRequest() {
        override fun execute(binder: ProtoServiceBinder) {
            val request = TakeoverRequest.Builder().build()
            binder.sendRequest(request)
        }
    }

    /**
     * Sends the reset command as soon as execute runs; no confirmation happens in this class.
     */
    class SendFactoryResetRequest : ProtoRequest() {
        override fun execute(binder: ProtoServiceBinder) {
            val request = FactoryResetRequest.Builder().build()
            binder.sendRequest(request)
        }
    }

    /**
     * Switches the mirror to its updater screen.
     */
    class SendUpdateScreenRequest : ProtoRequest() {
        override fun execute(binder: ProtoServiceBinder) {
            val request = MirrorScreenRequest.Builder().screen(MirrorScreen.UPDATER).build()
            binder.sendRequest(request)
        }
    }

    class SendOOBEUpdateStepRequest : ProtoRequest() {
        override fun execute(binder: ProtoServiceBinder) {
            val request = OOBEStepRequest.Builder().step(OOBEStep.UPDATE).build()
            binder.sendRequest(request)
        }
    }

    class SendOOBESurveyStepRequest : ProtoRequest() {
        override fun execute(binder: ProtoServiceBinder) {
            val request = OOBEStepRequest.Builder().step(OOBEStep.SURVEY).build()
            binder.sendRequest(request)
        }
    }

    class SendCheckForUpdatesRequest : ProtoRequest() {
        override fun execute(binder: ProtoServiceBinder) {
            val request = CheckForUpdatesRequest.Builder().build()
            binder.sendRequest(request)
        }
    }

    /**
     * Marks the survey as done using fixed numbers, totalSteps 10 and stepIndex 9, regardless of
     * how many survey screens the caller showed.
     */
    class SendSurveyDoneRequest : ProtoRequest() {
        override fun execute(binder: ProtoServiceBinder) {
            val request = SurveyStepRequest.Builder().step(SurveyReviewStep.DONE).totalSteps(10).stepIndex(9).build()
            binder.sendRequest(request)
        }
    }

    /**
     * Carries the same trainingId and raw training data as the pre-training requests and starts
     * the session.
     */
    class SendStartTrainingRequest(val trainingId: String, val rawResponse: String) : ProtoRequest() {
        override fun execute(binder: ProtoServiceBinder) {
            val request = StartTrainingRequest.Builder()
                .trainingId(trainingId)
                .training_data(rawResponse)
                .build()

            binder.sendRequest(request)
        }
    }

    /**
     * Ends the current training with an empty message; no training id is sent.
     */
    class SendEndTrainingRequest : ProtoRequest() {
        override fun execute(binder: ProtoServiceBinder) {
            val request = EndTrainingRequest.Builder()
                .build()

            binder.sendRequest(request)
        }
    }

    /**
     * Identical to SendPreTrainingRequest except that preTrainingState is set to READY.
     */
    class SendTrainingPreviewRequest(val trainingId: String, private val rawResponse: String) : ProtoRequest() {
        override fun execute(binder: ProtoServiceBinder) {
            val request = PreTrainingRequest.Builder()
                    .trainingId(trainingId)
                    .training_data(rawResponse)
                    .preTrainingState(PreTrainingState.READY)
                    .build()

            binder.sendRequest(request)
        }
    }

    /**
     * templateId is sent in the workout_uuid field, and id and payload are forwarded unchanged.
     */
    class SendShareSelfieRequest(val id: String, val templateId: String, val payload: String) : ProtoRequest() {
        override fun execute(binder: ProtoServiceBinder) {
            val request = SelfieRequest.Builder()
                    .id(id)
                    .workout_uuid(templateId)
                    .payload(payload)
                    .build()
            binder.sendRequest(request)
        }
    }

    /**
     * Asks the mirror which features it supports.
     */
    class SendSupportedFeatureRequest : ProtoRequest() {
        override fun execute(binder: ProtoServiceBinder) {
            val request = SupportedFeaturesRequest.Builder().build()
            binder.sendRequest(request)
        }
    }

    /**
     * Asks the mirror for its content storage space.
     */
    class SendContentGetSpaceRequest : ProtoRequest() {
        override fun execute(binder: ProtoServiceBinder) {
            val request = ContentGetSpaceRequest.Builder().build()
            binder.sendRequest(request)
        }
    }

    /**
     * One preload entry: rawId is sent as text, and downloadFileSize defaults to 0 but may be
     * passed as null.
     */
    data class PreloadOpData(val rawId: Int, val durationMs: Long, val downloadFileSize: Long? = 0)

    /**
     * Turns every entry into an ADD change and sends all of them in one UpdateManifestRequest. For
     * example, PreloadOpData(42, 1800000, 5000000) becomes template id "42", size 5000000 and
     * duration 1800000. An empty list still sends a manifest update with no changes.
     */
    class SendAddPreloadsRequest(val preloadOpDataList: List<PreloadOpData>) : ProtoRequest() {
        override fun execute(binder: ProtoServiceBinder) {
            val changes = preloadOpDataList.map { ContentChange.Builder()
                .workout_template_id(it.rawId.toString())
                .download_file_size(it.downloadFileSize)
                .operation(ContentOperation.ADD)
                .class_duration_milliseconds(it.durationMs)
                .build()
            }
            // Logs the full change list at info level before sending, tagged with the PLC prefix
            // used by the remove request too.
            Timber.i("PLC: executing add preload request: $changes")
            binder.sendRequest(UpdateManifestRequest.Builder()
                .changes(changes)
                .build())
        }
    }

    /**
     * Like the add request but marks each entry REMOVE and leaves out download_file_size, so only
     * the id and duration of each PreloadOpData are sent.
     */
    class SendRemovePreloadsRequest(private val preloadOpDataList: List<PreloadOpData>) : ProtoRequest() {
        override fun execute(binder: ProtoServiceBinder) {
            val changes = preloadOpDataList.map { ContentChange.Builder()
                .workout_template_id(it.rawId.toString())
                .operation(ContentOperation.REMOVE)
                .class_duration_milliseconds(it.durationMs)
                .build()
            }
            Timber.i("PLC: executing remove preload request: $changes")
            binder.sendRequest(UpdateManifestRequest.Builder()
                .changes(changes)
                .build())
        }
    }

    /**
     * Asks for the download status of one workout template; the Int id is sent as its decimal
     * string, for example 42 becomes "42".
     */
    class SendContentStatusRequest(val templateId: Int) : ProtoRequest() {
        override fun execute(binder: ProtoServiceBinder) {
            binder.sendRequest(ContentStatusRequest.Builder()
                .workout_template_id(templateId.toString())
                .build())
        }
    }

    /**
     * A singleton object, so it can be compared by identity; its execute returns without touching
     * the binder.
     */
    object Shutdown : ProtoRequest() {
        override fun execute(binder: ProtoServiceBinder) {
            // Do nothing!
        }
    }

    /**
     * Requests the mirror's content manifest.
     */
    class SendContentManifestRequest : ProtoRequest() {
        override fun execute(binder: ProtoServiceBinder) {
            val request = ContentManifestRequest.Builder().build()
            binder.sendRequest(request)
        }
    }

    /**
     * A data class, so two instances with the same isActive flag are equal.
     */
    data class SendWorkoutCameraPreferenceRequest(private val isActive: Boolean) : ProtoRequest() {
        override fun execute(binder: ProtoServiceBinder) {
            val request = CameraOnPreferenceRequest.Builder()
                .active(isActive)
                .build()
            binder.sendRequest(request)
        }
    }

    /**
     * Sends an empty camera preview request.
     */
    class SendWorkoutCameraPreviewRequest : ProtoRequest() {
        override fun execute(binder: ProtoServiceBinder) {
            val request = CameraOnPreviewRequest.Builder()
                .build()
            binder.sendRequest(request)
        }
    }

    /**
     * Asks for the camera status with an empty message.
     */
    class SendWorkoutCameraStatusRequest : ProtoRequest() {
        override fun execute(binder: ProtoServiceBinder) {
            val request = CameraOnStatusRequest.Builder()
                .build()
            binder.sendRequest(request)
        }
    }

    /**
     * The id given here is the one a later SendModalDismissRequest must send to close this modal.
     */
    class SendModalShowRequest(private val id: String, private val title: String, private val body: String) : ProtoRequest() {
        override fun execute(binder: ProtoServiceBinder) {
            val request = ModalShowRequest.Builder()
                    .id(id)
                    .title(title)
                    .body(body)
                    .build()
            binder.sendRequest(request)
        }
    }

    /**
     * Dismisses the modal that was shown with the same id.
     */
    class SendModalDismissRequest(private val id: String) : ProtoRequest() {
        override fun execute(binder: ProtoServiceBinder) {
            val request = ModalDismissRequest.Builder()
                    .id(id)
                    .build()
            binder.sendRequest(request)
        }
    }

    /**
     * Converts minutes to seconds before sending, for example a picker_minutes of 15 becomes a
     * timeout_seconds of 900.
     */
    class SendSetSleepTimeRequest(private val picker_minutes: Int) : ProtoRequest() {
        override fun execute(binder: ProtoServiceBinder) {
            val request = SetSleepTimeRequest.Builder()
                    .timeout_seconds(picker_minutes * 60)
                    .build()
            binder.sendRequest(request)
        }
    }

    /**
     * Reads the current sleep timeout back; SendSetSleepTimeRequest above writes it.
     */
    class SendSleepTimeRequest : ProtoRequest() {
        override fun execute(binder: ProtoServiceBinder) {
            val request = GetSleepTimeRequest.Builder()
                    .build()
            binder.sendRequest(request)
        }
    }
}
