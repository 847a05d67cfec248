/*
 * Holds the text and optional image URL for one user stats entry, with every field defaulting to
 * empty or null.
 */
package co.solrodor.android.tabs.home.model

data class UserStatsModel(
    val title: String = "",
    val subtitle: String = "",
    val imageUrl: String? = null
)
