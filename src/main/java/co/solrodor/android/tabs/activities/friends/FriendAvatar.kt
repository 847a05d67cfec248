/*
 * Parcelable friend summary holding the id, an optional name, an avatar URL and a location.
 */
package co.solrodor.android.tabs.activities.friends

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FriendAvatar(
    val userId: Int,
    val username: String?,
    val avatarUrl: String?,
    val location: String? = null
) : Parcelable {

    /**
     * Computed once on first access; "anna" gives "A", and a null or empty username gives "".
     */
    val initial: String by lazy {
        username?.firstOrNull()?.uppercaseChar()?.toString() ?: ""
    }
}
