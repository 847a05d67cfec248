package co.solrodor.android.pubnub

/**
 * Number of history entries requested per chunk.
 */
private const val HISTORY_CHUNK_SIZE = 100

/**
 * Maximum recursion depth when loading history.
 */
private const val MAX_HISTORY_RECURSION_DEPTH = 2
