package co.solrodor.android.shared

private enum class ImageSource {
    NONE,
    NAME,
    USER_URL
}
