/*
 * Declares how a bitmap is encoded: format and quality for Bitmap.compress.
 */
package co.solrodor.android.util.filetype

import android.graphics.Bitmap

public interface BitmapFile {
    public val compressionFormat: Bitmap.CompressFormat
    public val defaultCompressionQuality: Int
}
