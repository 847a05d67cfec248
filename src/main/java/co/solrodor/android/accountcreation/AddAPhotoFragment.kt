package co.solrodor.android.accountcreation

private const val ARG_STEP = "addPhotoStep"
/**
 * Paths into the app's bundled assets. The avatar one is public so other files can use it.
 */
private const val ANIMATION_ARE_YOU_SURE = "file:///android_asset/accountonboarding/are_you_sure.webp"
const val ANIMATION_USER_AVATAR = "file:///android_asset/accountonboarding/user_avatar.webp"
