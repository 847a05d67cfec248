/*
 * Hosts a friend's profile screen. Callers launch it through startActivity, which stores the
 * FriendAvatar in the intent extras under "friend", and onCreate reads it back to build the
 * profile fragment.
 */
package co.solrodor.android.tabs.activities.you

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.commit

import co.solrodor.android.MirrorActivity
import co.solrodor.android.R
import co.solrodor.android.tabs.activities.friends.FriendAvatar

class FriendProfileActivity : MirrorActivity("Social Friend Profile") {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.framelayout)

        // Adds the fragment only on a fresh start, because after recreation the fragment manager
        // restores it and adding it again would stack a duplicate.
        if(supportFragmentManager.findFragmentById(R.id.container) == null) {
            val friend = intent.getParcelableExtra<FriendAvatar>("friend")!!

            supportFragmentManager.commit {
                add(R.id.container, FriendProfileFragment.newInstance(friend), "FriendProfile")
            }
        }
    }

    companion object {
        fun startActivity(context: Context, friend: FriendAvatar) {
            val intent = Intent(context, FriendProfileActivity::class.java)
            intent.putExtra("friend", friend)
            context.startActivity(intent)
        }
    }
}
