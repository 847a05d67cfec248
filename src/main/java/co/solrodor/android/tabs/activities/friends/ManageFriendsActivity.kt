/*
 * Hosts the friends-management screen: buildIntent targets this activity, and onCreate places a
 * ManageFriendsFragment in the content view.
 */
package co.solrodor.android.tabs.activities.friends

import android.content.Context
import android.content.Intent
import android.os.Bundle
import co.solrodor.android.MirrorActivity

class ManageFriendsActivity : MirrorActivity("Social Friends list") {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Skipped after recreation because the fragment manager restores the earlier fragment, and
    // adding it again would stack a duplicate.
    if (savedInstanceState == null) {
      supportFragmentManager.beginTransaction().apply {
        add(android.R.id.content, ManageFriendsFragment.newInstance())
      }.commit()
    }
  }

  companion object {

    fun buildIntent(context: Context) = Intent(context, ManageFriendsActivity::class.java)
  }
}
