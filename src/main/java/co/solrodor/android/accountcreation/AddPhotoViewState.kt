/*
 * States of the photo upload: in progress, failed with a message, or done with the uploaded
 * bitmap.
 */
package co.solrodor.android.accountcreation

import android.graphics.Bitmap

sealed class AddPhotoViewState {
    object UploadingState : AddPhotoViewState()

    data class ErrorState(
        val errorMessage: String
    ) : AddPhotoViewState()

    data class Content(
        val photo: Bitmap
    ) : AddPhotoViewState()
}
