/*
 * Holds formatted used and available space plus a usage percentage.
 */
package co.solrodor.android.tabs.classes.preloaded

data class MirrorContentSpace(
        val minUsed: String = "",
        val minAvailable: String = "",
        val progress: Int = 0
)
