package co.solrodor.android.util

/**
 * Four values together, like Pair and Triple; a combiner for zips of four sources (::Quad).
 */
data class Quad<out A, out B, out C, out D>(
    val first: A,
    val second: B,
    val third: C,
    val fourth: D
)
