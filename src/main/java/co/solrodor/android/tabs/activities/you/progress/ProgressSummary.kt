/*
 * Models the states of one progress summary page: still loading, failed, or loaded Content holding
 * every figure the fragment displays.
 */
package co.solrodor.android.tabs.activities.you.progress

import co.solrodor.android.shared.AchievementLevel

sealed class ProgressSummary {
    object Loading : ProgressSummary()
    object Error : ProgressSummary()

    data class Content(
        val achievementLevels: List<Pair<Int, AchievementLevel>>,
        val sessionsAttended: Int,
        val sessionsCompleted: Int,
        val sessionsTarget: Int,
        val duration: String,
        val calories: Int,
        val minutesInZone: Int
    ) : ProgressSummary()
}
