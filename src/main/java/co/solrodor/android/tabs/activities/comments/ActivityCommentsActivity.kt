/*
 * Opens the comments screen for one activity. A caller gets an Intent from buildIntent, or starts
 * the screen directly with launchActivityHistory, carrying an activity id and two flags as extras.
 * onCreate reads those extras back with defaults and passes them to ActivityCommentsFragment.
 */
package co.solrodor.android.tabs.activities.comments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import co.solrodor.android.MirrorActivity

class ActivityCommentsActivity : MirrorActivity("Social Comments") {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing id extra arrives as -1 and is passed on unchanged.
        val activityId = intent.getIntExtra(ARG_ACTIVITY_ID, -1)
        val isMainUserActivity = intent.getBooleanExtra(ARG_IS_USER_ACTIVITY, false)
        val showWorkoutCard = intent.getBooleanExtra(ARG_SHOW_WORKOUT, false)
        // The fragment is added only when the content container is empty, so recreating the screen
        // does not stack a second copy.
        if (supportFragmentManager.findFragmentById(android.R.id.content) == null) {
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, ActivityCommentsFragment.newInstance(
                    activityId,
                    isMainUserActivity,
                    showWorkoutCard
                )).commit()
        }
    }

    companion object {
        const val ARG_ACTIVITY_ID = "arg_thread_id"
        const val ARG_IS_USER_ACTIVITY = "arg_is_user_activity"
        const val ARG_SHOW_WORKOUT = "arg_show_workout"

        fun buildIntent(context: Context, activityId: Int,
                        isMainUserActivity: Boolean = false,
                        showWorkoutCard: Boolean = false): Intent {
            return Intent(context, ActivityCommentsActivity::class.java).apply {
                putExtra(ARG_ACTIVITY_ID, activityId)
                putExtra(ARG_IS_USER_ACTIVITY, isMainUserActivity)
                putExtra(ARG_SHOW_WORKOUT, showWorkoutCard)
            }
        }

        fun launchActivityHistory(
            context: Context,
            activityId: Int,
            isMainUserActivity: Boolean = false
        ) {
            // showWorkoutCard is not passed here, so it keeps the default false.
            context.startActivity(buildIntent(context, activityId, isMainUserActivity))
        }
    }
}
