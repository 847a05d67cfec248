package co.solrodor.android.tabs.activities.you

import android.content.Intent
import android.view.View
import co.solrodor.android.MirrorApp
import co.solrodor.android.R
import co.solrodor.android.tabs.activities.friends.FriendAvatar
import co.solrodor.android.tabs.friendWithFinishedWorkout
import co.solrodor.android.tabs.waitForText
import co.solrodor.android.testing.TestHosts
import co.solrodor.android.testing.waitFor
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FriendProfileTest {

    @Test
    fun aFriendsProfileShowsTheirNameFromTheBackend() {
        TestHosts.signIn()
        friendWithFinishedWorkout("Pia Profile")
        val friendId = synchronized(TestHosts.backend.state) { TestHosts.backend.state.users.keys.last() }
        // As FriendProfileActivity.startActivity builds it from an avatar with only the id known.
        val intent = Intent(MirrorApp.instance(), FriendProfileActivity::class.java).putExtra("friend", FriendAvatar(friendId, null, null))
        val activity = Robolectric.buildActivity(FriendProfileActivity::class.java, intent).setup().get()
        waitForText("Pia Profile") { activity.findViewById(android.R.id.content) }
        waitFor(message = "profile laid out") { activity.findViewById<View>(R.id.profileViewGroup).height > 0 }
    }
}
