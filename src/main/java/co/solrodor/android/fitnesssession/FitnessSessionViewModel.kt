package co.solrodor.android.fitnesssession

import com.solrodor.proto.cameraon.CameraOnError
import com.solrodor.proto.training.EmojiType

/**
 * One fixed ID for the Mirror error modal, the same for every session rather than made per error.
 */
private const val MIRROR_ERROR_MODAL_ID = "3015fb6f-d30d-4755-b9e1-4af60c5505c0"

// Only errors related to the camera on Mirror trigger the modal in Fitness Session.
internal val ERRORS_THAT_TRIGGER_MODAL = listOf(
    CameraOnError.CAMERA_HARDWARE_ERROR,
    CameraOnError.CAMERA_RECORDING_ERROR
)

// Fallback emoji for legacy emoji handling
internal val FALLBACK_LEGACY_EMOJI = EmojiType.SMILEY_FACE
