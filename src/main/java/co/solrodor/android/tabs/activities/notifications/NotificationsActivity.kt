/*
 * Shows NotificationsFragment as the whole content view, and buildIntent is how callers start this
 * screen.
 */
package co.solrodor.android.tabs.activities.notifications

import android.content.Context
import android.content.Intent
import android.os.Bundle

import co.solrodor.android.MirrorActivity

class NotificationsActivity: MirrorActivity(){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores it and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, NotificationsFragment.newInstance())
                .commit()
        }
    }

    companion object {
        fun buildIntent(context: Context) = Intent(context, NotificationsActivity::class.java)
    }
}
