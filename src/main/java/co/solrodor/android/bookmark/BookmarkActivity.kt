/*
 * Hosts BookmarkFragment as the whole content view of a screen that is started through
 * buildIntent.
 */
package co.solrodor.android.bookmark

import android.content.Context
import android.content.Intent
import android.os.Bundle
import co.solrodor.android.MirrorActivity

class BookmarkActivity : MirrorActivity("Workout List") {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager already holds the restored fragment, so this check
        // avoids adding a second copy on top of it.
        if (supportFragmentManager.findFragmentById(android.R.id.content) == null) {
            supportFragmentManager.beginTransaction().apply {
                add(android.R.id.content, BookmarkFragment.newInstance())
                commit()
            }
        }
    }

    companion object {
        fun buildIntent(context: Context): Intent {
            return Intent(context, BookmarkActivity::class.java)
        }
    }
}
