/*
 * Combines required header and stats; graph and weekly goal default to null.
 */
package co.solrodor.android.postworkout

import co.solrodor.android.util.WorkoutWeek

data class PostWorkoutModel(
    val header: PostWorkoutHeader,
    val stats: PostWorkoutStats,
    val graph: PostWorkoutGraph? = null,
    val week: WorkoutWeek.WeeklyGoal? = null,
)
