/*
 * Shows session history: buildIntent stores a HistoryScenario extra, and onCreate passes it to a
 * SessionHistoryFragment added to the content view.
 */
package co.solrodor.android.tabs.activities.history

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.commit
import co.solrodor.android.MirrorActivity

private const val EXTRA_SCENARIO = "scenario"

/**
 * Activity that shows session history.
 */
class SessionHistoryActivity : MirrorActivity("Social Sessions") {
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		
		// A fragment already in the content view, as after recreation, is kept instead of adding a
		// duplicate, and a missing scenario extra finishes the activity.
		if (supportFragmentManager.findFragmentById(android.R.id.content) == null) {
			intent.getParcelableExtra<HistoryScenario>(EXTRA_SCENARIO)?.let {
				supportFragmentManager.commit {
					add(android.R.id.content, SessionHistoryFragment.newInstance(it))
				}
			} ?: finish()
		}
	}
	
	companion object {
		fun buildIntent(context: Context, scenario: HistoryScenario) =
			Intent(context, SessionHistoryActivity::class.java)
				.putExtra(EXTRA_SCENARIO, scenario)
	}
	
}
