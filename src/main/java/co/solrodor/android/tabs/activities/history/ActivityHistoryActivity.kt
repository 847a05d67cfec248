/*
 * Hosts the activity history fragment for a scenario passed in through the launching intent. The
 * companion object builds and starts that intent.
 */
package co.solrodor.android.tabs.activities.history

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable

import co.solrodor.android.MirrorActivity

private const val EXTRA_SCENARIO = "scenario"

class ActivityHistoryActivity : MirrorActivity("Social Activities list") {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is added only when the content container is empty. This keeps a recreated
        // activity from stacking a second fragment on top of the one restored from saved state.
        if (supportFragmentManager.findFragmentById(android.R.id.content) == null) {
            val scenario = intent.getParcelableExtra<Parcelable>(EXTRA_SCENARIO) as? ActivityHistoryScenario
            // If the extra is missing or is not an ActivityHistoryScenario, the screen stays
            // empty.
            if (scenario != null) {
                supportFragmentManager.beginTransaction()
                        .add(android.R.id.content, ActivityHistoryFragment.newInstance(scenario))
                        .commit()
            }
        }
    }

    companion object {
        fun buildIntent(
            context: Context,
            scenario: ActivityHistoryScenario = ActivityHistoryScenario.Member
        ) = Intent(context, ActivityHistoryActivity::class.java)
                .putExtra(EXTRA_SCENARIO, scenario)

        fun launchActivityHistory(context: Context, scenario: ActivityHistoryScenario) =
            context.startActivity(buildIntent(context, scenario))
    }
}
