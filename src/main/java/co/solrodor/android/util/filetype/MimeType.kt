/*
 * Declares the file extension and MIME type used for names and intents.
 */
package co.solrodor.android.util.filetype

public interface MimeType {
    public val fileExtension: String
    public val intentType: String
}
