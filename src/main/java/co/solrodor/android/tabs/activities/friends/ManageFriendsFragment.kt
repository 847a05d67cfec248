package co.solrodor.android.tabs.activities.friends

/**
 * File-private, so this tag can change without touching other files.
 */
private const val TAG_REMOVE_FRIEND_ACTION = "removeFriendTag"
