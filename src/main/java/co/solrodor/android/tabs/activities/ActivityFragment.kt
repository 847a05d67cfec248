package co.solrodor.android.tabs.activities

import co.solrodor.android.R

/**
 * All three lists are indexed by tab position; keep them aligned.
 */
internal val TAB_ICONS =
    listOf(R.drawable.ic_your_profile_tab, R.drawable.ic_friends_tab, R.drawable.ic_notifications_tab)
internal val TAB_TITLES =
    listOf(R.string.you_tab_title, R.string.friends_tab_title, R.string.notifications_tab_title)
internal val TAB_SCREEN_NAME = listOf("Social You Tab", "Social Friends Tab", "Notification Center")
