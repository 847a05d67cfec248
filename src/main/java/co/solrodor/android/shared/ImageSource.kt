/*
 * Enumerates three kinds of image source, visible only within this module.
 */
package co.solrodor.android.shared

internal enum class ImageSource {
    NONE,
    NAME,
    USER_URL
}
