package co.solrodor.android.tabs.home.profile

import android.graphics.Bitmap
import co.solrodor.android.shared.RecoverableErrorState

/**
 * Keeps the photo with the error; this state always sets showSnackbar to true.
 */
data class UploadPhotoErrorState(
    val photo: Bitmap
) : RecoverableErrorState(
    showSnackbar = true
)
