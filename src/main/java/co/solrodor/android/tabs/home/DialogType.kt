/*
 * Kinds of dialog the home screen queues and shows one at a time.
 */
package co.solrodor.android.tabs.home

enum class DialogType {
    MIRROR_UPDATE_AVAILABLE,
    MIRROR_UPDATE_REQUIRED,
    WELCOME_MODAL,
    PHOTO_REMINDER,
    USERNAME_CHANGED
}
