/*
 * Renders a View to a bitmap, writes it to a temp file in the cache and offers it through a share
 * chooser, or inserts a bitmap into the MediaStore gallery with a micro thumbnail. File names come
 * from a prefix plus a US-locale timestamp. The SharedPictureFileType passed in supplies the
 * extension, the MIME type, the compression format and the quality, so one object drives naming,
 * encoding and the intent or MediaStore type. shareViewAsPicture builds the file, then a
 * FileProvider URI, then the ACTION_SEND intent, in that order. saveImageToGallery inserts the row
 * first and deletes it again if encoding fails.
 */
package co.solrodor.android.util.filetype

import android.app.Activity
import android.content.ClipData
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.view.View

import androidx.core.content.FileProvider

import co.solrodor.android.R
import co.solrodor.android.util.ViewUtil

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import javax.inject.Inject

import timber.log.Timber

/**
 * Utility class for File management.
 *
 * It allows the application to save and share pictures of a view's
 * bitmap.
 */
public class FileUtil @Inject public constructor() {

    /**
     * Appends a dot and the type's extension to the timestamped name, so IMAGE_PREFIX with
     * JpegFile gives MIRROR_, then the timestamp, then .jpeg.
     */
    public fun generatePictureNameByCurrentDate(
        prefix: String,
        contentType: SharedPictureFileType
    ): String {
        return StringBuilder(generateFileNameByCurrentDate(prefix)).append(".")
            .append(contentType.fileExtension).toString()
    }

    public fun generateMirrorPictureFile(contentType: SharedPictureFileType): String {
        return generatePictureNameByCurrentDate(IMAGE_PREFIX, contentType)
    }

    /**
     * Builds the prefix, an underscore, then the current time in DATE_FORMAT_FOR_FILE_NAME.
     * Locale.US keeps the digits ASCII, and names created within the same second are identical.
     */
    private fun generateFileNameByCurrentDate(prefix: String): String {
        val dateFormat = SimpleDateFormat(
            DATE_FORMAT_FOR_FILE_NAME,
            Locale.US
        ).format(Date())
        return StringBuilder(prefix).append("_")
            .append(dateFormat).toString()
    }

    /**
     * Encodes the bitmap into the file with the type's format and quality; use closes the stream
     * even when compress throws.
     */
    private fun saveBitmapFile(file: File, bitmap: Bitmap, contentType: BitmapFile) {
        file.outputStream().use {
            bitmap.compress(
                contentType.compressionFormat,
                contentType.defaultCompressionQuality,
                it
            )
        }
    }

    public fun shareViewAsPicture(
        activity: Activity,
        view: View,
        contentType: SharedPictureFileType,
        textToShare: String?,
        requestCode: Int = ACTIVITY_RESULT_REQUEST_CODE
    ) {
        val cacheDir = activity.cacheDir

        // createTempFile inserts random characters between the timestamped prefix and the suffix,
        // so repeated shares within one second get distinct cache files.
        val file = File.createTempFile(
            generateFileNameByCurrentDate(IMAGE_PREFIX),
            ".${contentType.fileExtension}",
            cacheDir
        )

        val bitmap = ViewUtil.getBitmapFromView(view)
        saveBitmapFile(file, bitmap, contentType)

        // The authority must match a FileProvider declared by the app, and the file must lie in
        // one of its configured paths, or getUriForFile throws IllegalArgumentException.
        val contentUri = FileProvider.getUriForFile(
            activity,
            "co.solrodor.android.provider",
            file
        )

        val intent = createShareIntent(
            contentType = contentType,
            imageUri = contentUri,
            text = textToShare
        )

        val title = activity.getString(R.string.share_chooser_title)
        val defaultShareIntent = Intent.createChooser(intent, title)
        // The result comes back to the activity under requestCode, which is
        // ACTIVITY_RESULT_REQUEST_CODE by default.
        activity.startActivityForResult(defaultShareIntent, requestCode)
    }

    private fun createShareIntent(
        contentType: MimeType,
        imageUri: Uri? = null,
        text: String? = null
    ) = Intent().apply {
        action = Intent.ACTION_SEND
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
        type = contentType.intentType
        // The URI is set as ClipData as well as EXTRA_STREAM so that
        // FLAG_GRANT_READ_URI_PERMISSION reaches the receiving app, since grant flags cover the
        // intent's data and ClipData rather than extras.
        imageUri?.let { contentUri ->
            putExtra(Intent.EXTRA_STREAM, contentUri)

            clipData = ClipData.newRawUri(null, contentUri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        text?.let { putExtra(Intent.EXTRA_TEXT, it) }
    }

    /**
     * Store an image from Bitmap to Gallery. Also create a thumbnail for a saved
     * picture.
     *
     * @param cr ContentResolver
     * @param source Bitmap
     * @param title Image title
     * @param description Image description
     * @param contentType Image content type
     * @return String URI of the added image, or null on failure
     */
    public fun saveImageToGallery(
        cr: ContentResolver,
        source: Bitmap?,
        title: String,
        description: String = "",
        contentType: SharedPictureFileType
    ): String? {
        val contentValues = ContentValues().apply {
            put(MediaStore.Images.Media.TITLE, title)
            put(MediaStore.Images.Media.DISPLAY_NAME, title)
            put(MediaStore.Images.Media.DESCRIPTION, description)
            put(MediaStore.Images.Media.MIME_TYPE, contentType.intentType)
            // DATE_ADDED is stored in seconds, while DATE_TAKEN below uses milliseconds.
            put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
            }
        }

        var url: Uri? = null
        var stored = false
        try {
            // The row is inserted before any pixels are written, so every early exit or exception
            // below must remove it again.
            url = cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            // With no bitmap the empty row is deleted at once and url is cleared, so the finally
            // block does not delete it a second time.
            if (source == null) {
                cr.delete(url!!, null, null)
                url = null
                return null
            }

            cr.openOutputStream(url!!).use {
                source.compress(
                    contentType.compressionFormat,
                    contentType.defaultCompressionQuality,
                    it
                )
            }

            // The numeric id is the last path segment of the inserted URI and links the thumbnail
            // row to this image.
            val id = ContentUris.parseId(url)
            // Fetch the system-generated mini thumbnail

            val thumb: Bitmap? = MediaStore.Images.Thumbnails.getThumbnail(
                cr,
                id,
                MediaStore.Images.Thumbnails.MINI_KIND,
                null
            )
            // Store a scaled-down micro thumbnail from it
            if (thumb != null) {
                storeThumbnail(
                    cr,
                    thumb,
                    id,
                    DEFAULT_THUMB_WIDTH,
                    DEFAULT_THUMB_HEIGHT,
                    MediaStore.Images.Thumbnails.MICRO_KIND,
                    contentType
                )
            }
            // stored is set before returning so the finally block keeps the row; an exception
            // before this point leaves stored false and triggers the deletion.
            stored = true
            return url.toString()
        } catch (t: Exception) {
            // Exceptions are logged and swallowed, so the caller only sees null.
            Timber.e(t)
        } finally {
            //If it fails clean up this section
            if (!stored && url != null) {
                cr.delete(url, null, null)
            }
        }
        return null
    }

    /**
     * A thumbnail saving step. Create the thumbnail picture.
     *
     * @param cr ContentResolver
     * @param source Bitmap
     * @param id Long
     * @param width Float
     * @param height Float
     * @param kind Int
     * @param contentType Image content type
     * @return thumb Bitmap
     */
    private fun storeThumbnail(
        cr: ContentResolver,
        source: Bitmap,
        id: Long,
        width: Float,
        height: Float,
        kind: Int,
        contentType: SharedPictureFileType
    ): Bitmap? {
        // Create a matrix for the scaling and add the scaling data
        val matrix = Matrix()
        // Scales each axis on its own to the target size and does not keep the aspect ratio. A
        // 320x240 mini thumbnail gets factors 0.15625 and about 0.2083 and becomes 50x50.
        matrix.setScale(width / source.width, height / source.height)

        // Create a new scaled bitmap
        val thumb = Bitmap.createBitmap(
            source,
            0,
            0,
            source.width,
            source.height,
            matrix,
            true
        )

        // Add taken data to store
        val values = ContentValues(4)
        values.put(MediaStore.Images.Thumbnails.KIND, kind)
        // IMAGE_ID ties this thumbnail row to the image row whose id was parsed in
        // saveImageToGallery.
        values.put(MediaStore.Images.Thumbnails.IMAGE_ID, id.toInt())
        values.put(MediaStore.Images.Thumbnails.HEIGHT, thumb.height)
        values.put(MediaStore.Images.Thumbnails.WIDTH, thumb.width)

        // Insert it into the database
        val url = cr.insert(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, values)

        // Any failure while opening, compressing or closing yields null, and saveImageToGallery
        // ignores the returned bitmap.
        return try {
            val thumbOut = cr.openOutputStream(url!!)
            thumb.compress(
                contentType.compressionFormat,
                contentType.defaultCompressionQuality,
                thumbOut
            )
            thumbOut!!.close()
            thumb
        } catch (ex: Throwable) {
            null
        }
    }

    public companion object {
        public const val IMAGE_PREFIX = "MIRROR"
        public const val DATE_FORMAT_FOR_FILE_NAME = "yyyy-MM-dd-HH-mm-ss"
        /**
         * Default request code under which the share chooser's result is reported back to the
         * activity.
         */
        public const val ACTIVITY_RESULT_REQUEST_CODE = 4096
        /**
         * Target thumbnail size in pixels, kept as floats because they are divided by integer
         * bitmap dimensions to get scale factors.
         */
        public const val DEFAULT_THUMB_WIDTH = 50f
        public const val DEFAULT_THUMB_HEIGHT = 50f
    }
}
