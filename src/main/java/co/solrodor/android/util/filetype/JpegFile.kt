/*
 * Describes JPEG output: the jpeg extension, the image/jpeg MIME type and full-quality encoding.
 */
package co.solrodor.android.util.filetype

import android.graphics.Bitmap

public class JpegFile : SharedPictureFileType {
    override val compressionFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG
    /**
     * Quality 100 is the highest JPEG setting and the least lossy.
     */
    override val defaultCompressionQuality: Int = NO_COMPRESSION
    override val fileExtension: String = FILE_EXTENSION
    override val intentType: String = INTENT_TYPE

    public companion object {
        public const val FILE_EXTENSION = "jpeg"
        public const val INTENT_TYPE = "image/jpeg"
        public const val NO_COMPRESSION = 100
    }
}
