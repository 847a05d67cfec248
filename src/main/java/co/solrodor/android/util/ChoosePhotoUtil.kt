/*
 * Turns a camera shot or a gallery pick into a downscaled, upright Bitmap. createTakePhotoIntent
 * stores a cache-file Uri in cameraFileUri for the camera to write into. handleActivityResult then
 * reads from that Uri or from the picked Uri, depending on the request code. It decodes in two
 * passes, bounds first and then a sampled decode, and applies the EXIF orientation last. The same
 * instance must build the intent and handle its result, because the camera Uri lives only in this
 * object.
 */
package co.solrodor.android.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface
import co.solrodor.android.MirrorActivity
import co.solrodor.android.R
import java.io.FileNotFoundException
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import timber.log.Timber

class ChoosePhotoUtil {

    /**
     * Set only by createCameraFileUri and read back for REQUEST_TAKE_PHOTO; it keeps its old value
     * if a later file cannot be created.
     */
    var cameraFileUri: Uri? = null

    /**
     * Creates a temp file in the cache directory.
     *
     * @return The [Uri] of the file.
     */
    private fun createCameraFileUri(activity: Activity): Uri? {
        // createTempFile adds its own random digits between this prefix and the .jpg suffix, so
        // two calls in the same second still get distinct files.
        val fileName = "IMG_" + SimpleDateFormat(
            CAMERA_FILE_FORMAT,
            Locale.getDefault()
        ).format(Date()) + "_"
        val cacheDirectory = activity.cacheDir
        try {
            val image = File.createTempFile(fileName, CAMERA_FILE_EXT, cacheDirectory)
            // FileProvider turns the cache file into a content Uri that another app can write to;
            // it throws if the authority or path is not configured, which the catch below logs.
            cameraFileUri =
                FileProvider.getUriForFile(activity, "co.solrodor.android.provider", image)
        } catch (e: Exception) {
            Timber.e(e, "Disk I/O error creating URI for profile photo")
        }
        return cameraFileUri
    }

    // Applies the EXIF orientation stored in the image to the bitmap.
    @Throws(IOException::class)
    fun modifyOrientation(bitmap: Bitmap, inputStream: InputStream): Bitmap {
        // EXIF is read from the stream's current position, so callers pass a fresh stream of the
        // image; a missing tag counts as normal.
        val ei = ExifInterface(inputStream)
        val orientation =
            ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
        return when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> {
                rotate(bitmap, 90f)
            }
            ExifInterface.ORIENTATION_ROTATE_180 -> {
                rotate(bitmap, 180f)
            }
            ExifInterface.ORIENTATION_ROTATE_270 -> {
                rotate(bitmap, 270f)
            }
            ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> {
                flip(bitmap, true, false)
            }
            ExifInterface.ORIENTATION_FLIP_VERTICAL -> {
                flip(bitmap, false, true)
            }
            else -> {
                // Transpose, transverse, normal and unknown orientations return the input
                // unchanged.
                bitmap
            }
        }
    }

    fun rotate(bitmap: Bitmap, degrees: Float): Bitmap {
        val w = bitmap.width
        val h = bitmap.height
        val matrix = Matrix().apply { postRotate(degrees) }
        // For 90 or 270 degrees the result has width and height swapped, so 4000x3000 becomes
        // 3000x4000.
        return Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true)
    }

    fun flip(bitmap: Bitmap, horizontal: Boolean, vertical: Boolean): Bitmap {
        // A scale of -1 mirrors that axis; createBitmap moves the result back into view, so the
        // size is kept.
        val matrix = Matrix().apply { preScale(if (horizontal) -1f else 1f, if (vertical) -1f else 1f) }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    private fun resizedBitmap(source: Uri, reqWidth: Int, reqHeight: Int, activity: MirrorActivity): Bitmap? {
        val options = BitmapFactory.Options()
        val inputBitmapStream = activity.contentResolver.openInputStream(source)
        options.inJustDecodeBounds = true
        // This pass only fills outWidth and outHeight and allocates no pixels; it consumes the
        // stream, so a second stream is opened for the real decode.
        BitmapFactory.decodeStream(inputBitmapStream, null, options)
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight)
        options.inJustDecodeBounds = false
        inputBitmapStream?.close()
        return activity.contentResolver.openInputStream(source).use {
            BitmapFactory.decodeStream(it, null, options)
        }
    }

    /**
     * Doubles the sample size while both halved sides stay at or above the request, so the decode
     * never drops below reqWidth by reqHeight. For 4000x3000 at 600x600 the halves are 2000x1500,
     * and the size goes 1, 2, 4, stopping because 500 is under 600. That gives 4 and a 1000x750
     * decode; images within the request get 1.
     */
    fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1
        if (height > reqHeight || width > reqWidth) {
            val halfHeight = height / 2
            val halfWidth = width / 2
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }

    fun createTakePhotoIntent(activity: Activity): Intent {
        // If no file could be created, EXTRA_OUTPUT gets whatever cameraFileUri held before, which
        // is null on a first call.
        val cameraFileUri = createCameraFileUri(activity as MirrorActivity)
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
            putExtra(MediaStore.EXTRA_OUTPUT, cameraFileUri)
        }
        return takePictureIntent
    }

    fun createChoosePhotoIntent(stringResourceResolver: StringResourceResolver): Intent {
        val choosePhotoIntent = Intent().apply {
            type = "image/*"
            action = Intent.ACTION_GET_CONTENT
            addCategory(Intent.CATEGORY_OPENABLE)
        }
        return Intent.createChooser(
            choosePhotoIntent,
            stringResourceResolver.getString(R.string.photo_sheet_choose_photo)
        )
    }

    /**
     * Returns early only from inside use after orientation succeeds; an unknown request code, a
     * null Uri, a failed decode or a caught error all end at the log line and null below.
     */
    fun handleActivityResult(context: Context, requestCode: Int, data: Uri?): Bitmap? {
        val image = when (requestCode) {
            REQUEST_TAKE_PHOTO -> cameraFileUri
            REQUEST_CHOOSE_PHOTO -> data
            else -> null
        }
        // Downscales the picked image and applies its EXIF orientation
        image?.let {
            try {
                val bitmap =
                    resizedBitmap(it, IMG_REQ_WIDTH, IMG_REQ_HEIGHT, context as MirrorActivity)
                bitmap?.let {
                    val inputStream =
                        context.contentResolver.openInputStream(image)
                    inputStream?.use { stream ->
                        return modifyOrientation(bitmap, stream)
                    }
                }
            } catch (e: Throwable) {
                // Catching Throwable lets an OutOfMemoryError from a large decode be logged.
                // FileNotFoundException must come before IOException, its supertype.
                when (e) {
                    is OutOfMemoryError -> Timber.e(e, "Out of memory reading profile photo")
                    is FileNotFoundException -> Timber.e(e, "File not found choosing profile photo")
                    is IOException -> Timber.e(e, "I/O error reading profile photo")
                    else -> Timber.e(e, "Some other error reading profile photo")
                }
            }
        }
        Timber.e("Null profile photo bitmap is returned from activity result")
        return null
    }

    companion object {
        private const val CAMERA_FILE_FORMAT = "yyyy-MMM-dd_HH-mm-ss"
        private const val CAMERA_FILE_EXT = ".jpg"
        private const val REQUEST_TAKE_PHOTO = 1003
        private const val REQUEST_CHOOSE_PHOTO = 1004
        /**
         * These are lower bounds for sampling, not an exact output size.
         */
        private const val IMG_REQ_WIDTH = 600
        private const val IMG_REQ_HEIGHT = 600
    }

}
