/*
 * Lists three default avatar URLs; the picture holder hides its delete button when the URL it
 * loads matches one exactly.
 */
@file:JvmName("ProfilePictureViewHolderKt")

package co.solrodor.android.tabs.home.profile

val DEFAULT_AVATAR_IMAGE_URLS = listOf(
    "https://dev-assets.example/images/default/Profile.png",
    "https://staging-assets.example/images/default/Profile.png",
    "https://assets.example/images/default/Profile.png"
)
