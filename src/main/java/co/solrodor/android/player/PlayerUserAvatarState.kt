/*
 * Holds a list of avatar strings and the user's own avatar, which may be null.
 */
package co.solrodor.android.player

data class PlayerUserAvatarState(
    val avatars: List<String>,
    val userAvatar: String?
)
