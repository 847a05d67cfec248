/*
 * Combines naming and MIME data with bitmap encoding settings in one type.
 */
package co.solrodor.android.util.filetype

public interface SharedPictureFileType : MimeType, BitmapFile
