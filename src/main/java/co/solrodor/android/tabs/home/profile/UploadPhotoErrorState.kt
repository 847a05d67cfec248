package co.solrodor.android.tabs.home.profile

import android.graphics.Bitmap
import co.solrodor.android.shared.RecoverableErrorState

/**
 * Keeps the photo with the error; this state always offers a retry.
 */
data class UploadPhotoErrorState(
    val photo: Bitmap
) : RecoverableErrorState(
    offerRetry = true
)
