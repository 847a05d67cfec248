/*
 * Hosts the reactions screen. startActivity puts an ActivityDescription into the Intent extras,
 * and onCreate reads it back and adds a ReactionsFragment into the content view. If the extras
 * hold no description, no fragment is added.
 */
package co.solrodor.android.tabs.activities.reactions

import android.content.Context
import android.content.Intent
import android.os.Bundle

import co.solrodor.android.MirrorActivity
import co.solrodor.android.shared.ActivityDescription

import timber.log.Timber

class ReactionsActivity : MirrorActivity("Social Reactions") {

    private val activityDescription: ActivityDescription?
        get() = intent.extras?.getParcelable(ARG_ACTIVITY)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores it and adding again would stack a duplicate.
        if (savedInstanceState == null) {
            activityDescription?.let {
                supportFragmentManager.beginTransaction().also { transaction ->
                    transaction.add(android.R.id.content, ReactionsFragment.newInstance(it))
                }.commit()
            }
        }
    }

    companion object {
        const val ARG_ACTIVITY = "activityDescription"

        fun startActivity(context: Context, activityDescription: ActivityDescription) {
            // Logs the activity id before launching.
            Timber.i("Activity with reactions is ${activityDescription.activityId}")

            context.startActivity(Intent(context, ReactionsActivity::class.java).apply {
                putExtra(ARG_ACTIVITY, activityDescription)
            })
        }
    }
}
