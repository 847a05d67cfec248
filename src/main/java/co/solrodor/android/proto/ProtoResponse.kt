/*
 * Defines the closed set of typed results that the protocol layer hands to its consumers. Each
 * subclass either wraps a generated proto message, carries app model values such as a workout or
 * training, or reduces the result to a success flag or plain numbers. Because the hierarchy is
 * sealed, a receiver can switch over every case with an exhaustive `when` and no fallback branch.
 * The types hold no shared state and need no order of calls. Only the sleep-mode case derives a
 * value, converting seconds to minutes on read.
 */
package co.solrodor.android.proto

import co.solrodor.android.model.SessionId
import co.solrodor.android.model.Training
import co.solrodor.android.model.Workout
import co.solrodor.android.music.Song

import com.solrodor.proto.MusicType
import com.solrodor.proto.PreTrainingMirrorUIState
import com.solrodor.proto.PreWorkoutMirrorUIState
import com.solrodor.proto.WorkoutMirrorUIState
import com.solrodor.proto.audio.AudioDevicesResponse
import com.solrodor.proto.cameraon.CameraOnError
import com.solrodor.proto.cameraon.CameraOnStatus
import com.solrodor.proto.mirror.ContentStatusDetail
import com.solrodor.proto.mirroruistate.OOBEMirrorUIState
import com.solrodor.proto.mirroruistate.PlayerMirrorUIState
import com.solrodor.proto.navigation.GenericError
import com.solrodor.proto.navigation.MirrorScreenResponse
import com.solrodor.proto.network.ConnectNetworkResponse
import com.solrodor.proto.network.FactoryResetResponse
import com.solrodor.proto.network.ScanResponse
import com.solrodor.proto.network.ScanResults
import com.solrodor.proto.oobe.OOBEStepResponse
import com.solrodor.proto.survey.SurveyStepResponse
import com.solrodor.proto.training.TrainingState
import com.solrodor.proto.updater.CheckForUpdatesResponse
import com.solrodor.proto.updater.MirrorUpdateStepResponse
import com.solrodor.proto.user.IdentifyResponse
import com.solrodor.proto.workout.PlayerState
import com.solrodor.proto.workout.PostWorkoutResponse
import com.solrodor.proto.workout.Tick

/**
 * Sealed, so every subtype is declared in this file and an exhaustive `when` must be updated
 * whenever a case is added here.
 */
sealed class ProtoResponse {
    class TickResponse(val tickResponse: Tick) : ProtoResponse()
    class StartWorkoutResponse(val success: Boolean) : ProtoResponse()
    class StartEncoreResponse(val success: Boolean) : ProtoResponse()
    class PreWorkoutResponse(val success: Boolean) : ProtoResponse()

    class ScreenRequestResponse(val message: MirrorScreenResponse) : ProtoResponse()
    class MirrorIdentifyResponse(val identifyResponse: IdentifyResponse) : ProtoResponse()
    class MirrorPairingResponse(val success: Boolean) : ProtoResponse()

    class ConnectionStatusResponse(val isConnected: Boolean) : ProtoResponse()
    /**
     * Has no fields and is a plain class, not an object, so each instance is distinct and two
     * failures never compare equal.
     */
    class ConnectToClientFailure : ProtoResponse()

    class MirrorPostWorkoutResponse(val postWorkoutResponse: PostWorkoutResponse) : ProtoResponse()

    class MirrorWifiScanResponse(val scanResponse: ScanResponse) : ProtoResponse()
    class MirrorWifiScanResultsResponse(val scanResults: ScanResults) : ProtoResponse()
    class WifiConnectResponse(val connectNetworkResponse: ConnectNetworkResponse) : ProtoResponse()
    /**
     * Like ConnectToClientFailure, this has no payload, and its instances compare by identity.
     */
    class LiveStreamReactionResponse : ProtoResponse()
    class JoinLiveStreamResponse(val success: Boolean): ProtoResponse()

    class BrightnessResponse(val brightness: Int) : ProtoResponse()
    class MirrorAudioDevicesResponse(val audioDevicesResponse: AudioDevicesResponse) : ProtoResponse()
    class MirrorFactoryResetResponse(val factoryResetResponse: FactoryResetResponse) : ProtoResponse()
    class MirrorUpdateCheckResponse(val message: CheckForUpdatesResponse) : ProtoResponse()
    class MirrorUpdateProgressResponse(val message: MirrorUpdateStepResponse) : ProtoResponse()

    class OOBEMirrorUIStateResponse(val message: OOBEMirrorUIState) : ProtoResponse()
    class MirrorOOBEStepResponse(val message: OOBEStepResponse) : ProtoResponse()
    class MirrorSurveyStepResponse(val message: SurveyStepResponse) : ProtoResponse()

    class PlayerMirrorUIStateResponse(val message: PlayerMirrorUIState) : ProtoResponse()
    class PlayerStateChange(val message: PlayerState) : ProtoResponse()
    /**
     * Pairs the UI state with the workout it belongs to, so a receiver can drop state that arrives
     * for a workout other than the one it shows.
     */
    class WorkoutMirrorUIStateResponse(
        val workoutId: SessionId.WorkoutId,
        val message: WorkoutMirrorUIState,
    ) : ProtoResponse()

    class TrainingMirrorUIStateResponse(
        val training: Training,
    ) : ProtoResponse()

    class SetMirrorNameResponse(val name: String): ProtoResponse()
    class PreWorkoutMirrorUIStateResponse(
        val workoutId: SessionId.WorkoutId,
        val message: PreWorkoutMirrorUIState,
    ) : ProtoResponse()

    /**
     * The workout may be null, so consumers must handle a post-workout state that has an id but no
     * loaded workout.
     */
    class PostWorkoutMirrorUIStateResponse(
        val workoutId: SessionId.WorkoutId,
        val workout: Workout?,
    ) : ProtoResponse()

    class MirrorPreferencesResponse(val success: Boolean) : ProtoResponse()

    class TrainingStateResponse(val state: TrainingState) : ProtoResponse()
    class PreTrainingResponse(val success: Boolean) : ProtoResponse()
    /**
     * As a data class, two errors with the same error value and message are equal, and a changed
     * copy can be made with copy().
     */
    data class GenericErrorMessage(val error: GenericError, val message: String) : ProtoResponse()

    class CurrentSong(val song: Song) : ProtoResponse()

    class PreTrainingMirrorUIStateResponse(val message: PreTrainingMirrorUIState) : ProtoResponse()
    class PostTrainingMirrorUIStateResponse(val training: Training): ProtoResponse()

    /**
     * Only musicTypes and supportsWorkoutPLC are required. Every other capability defaults to
     * false, so a sender that omits a flag reports that feature as unsupported.
     */
    data class SupportedFeaturesResponse(
        val musicTypes: List<MusicType>,
        val supportsWorkoutPLC: Boolean,
        val supportsWorkoutCameraLocalRecording: Boolean = false,
        val supportsWorkoutCameraStreamingRecording: Boolean = false,
        val supportsWorkoutCameraStreaming: Boolean = false,
        val supportsFaceOff: Boolean = false,
        val supportsSleepMode: Boolean = false,
        val supportsBackendEmoji: Boolean = false,
    ) : ProtoResponse()
    class WifiSpeedInfoResponse(
        val downloadSpeed: Double,
        val wifiFrequency: Int,
        val linkSpeed: Int,
        val rssi: Int
    ) : ProtoResponse()

    /**
     * A singleton object, so every use is the same instance and it can be matched with `is` or
     * `==`.
     */
    object ForgetAllNetworks : ProtoResponse()

    class SleepModeResponse(private val timeout_seconds: Int): ProtoResponse() {
        // Zero or negative timeouts give 0. Otherwise integer division truncates, so 150 seconds
        // gives 2, and 59 seconds also gives 0.
        val minutes: Int
            get() = if (timeout_seconds < 1) 0 else timeout_seconds / 60
    }

    /**
     * Usage is in whole minutes held as Long.
     */
    data class ContentSpaceResponse(
        val usedMinutes: Long,
        val queuedMinutes: Long,
        val maxMinutes: Long,
    ) : ProtoResponse()

    class ContentManifestResponse(
        val items: List<ContentStatusDetail>
    ) : ProtoResponse()

    class ContentDetailResponse(
        val item: ContentStatusDetail
    ) : ProtoResponse()

    /**
     * Status is always present, while the error and its description are nullable, so a preview
     * result may carry no error details.
     */
    data class WorkoutCameraPreviewResponse(
        val status: CameraOnStatus,
        val error: CameraOnError?,
        val errorDescription: String?,
    ) : ProtoResponse()

    /**
     * Has the same shape as WorkoutCameraPreviewResponse, but as a separate type it lets receivers
     * tell status updates from preview results.
     */
    data class WorkoutCameraStatusResponse(
        val status: CameraOnStatus,
        val error: CameraOnError?,
        val errorDescription: String?,
    ) : ProtoResponse()

    /**
     * Carries the modal id so the result can be matched to the modal it refers to, and data-class
     * equality compares both the id and the flag.
     */
    data class ShowModalResponse(val id: String, val didSucceed: Boolean) : ProtoResponse()
    data class DismissModalResponse(val id: String, val didSucceed: Boolean) : ProtoResponse()
}
