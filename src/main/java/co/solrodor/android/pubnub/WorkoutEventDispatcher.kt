package co.solrodor.android.pubnub

/**
 * Age after which an emoji counts as outdated
 */
private const val EMOJI_OUTDATED_MS = 3 * 1000L
