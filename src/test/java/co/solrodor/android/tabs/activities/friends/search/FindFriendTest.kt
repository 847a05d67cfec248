package co.solrodor.android.tabs.activities.friends.search

import android.os.Looper
import android.view.View
import android.widget.EditText
import co.solrodor.android.MainActivity
import co.solrodor.android.MirrorApp
import co.solrodor.android.R
import co.solrodor.android.shared.TextField
import co.solrodor.android.tabs.activities.friends.ReferFriendFragment
import co.solrodor.android.tabs.waitForFragment
import co.solrodor.android.tabs.waitForText
import co.solrodor.android.testing.TestHosts
import co.solrodor.android.testing.waitFor
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FindFriendTest {

    @Test
    fun referByEmailThenSearchAndAdd() {
        TestHosts.signIn()
        val me = MirrorApp.instance().userRepository.user!!.id
        val name = "Sid Searchable ${System.nanoTime() % 10_000}"
        val otherId = synchronized(TestHosts.backend.state) {
            val other = TestHosts.backend.state.createUser("sid${System.nanoTime()}@example.com", TestHosts.PASSWORD, name)
            other.getAsJsonObject("profile").addProperty("display_name", name)
            other.get("id").asInt
        }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        FindFriendFragment.newInstance().show(main.supportFragmentManager, "FindFriendFragment")
        val sheet = waitForFragment<FindFriendFragment>(main).requireView()

        sheet.findViewById<View>(R.id.referButton).performClick()
        val refer = waitForFragment<ReferFriendFragment>(main).requireView()
        val email = "new${System.nanoTime()}@example.com"
        refer.findViewById<TextField>(R.id.emailTextField).setText(email)
        refer.findViewById<View>(R.id.sendInvitationButton).performClick()
        waitFor(message = "referral on the backend") {
            synchronized(TestHosts.backend.state) { TestHosts.backend.state.table("referrals").any { it.asJsonObject.get("email").asString == email } }
        }

        sheet.findViewById<EditText>(R.id.search).setText(name)
        // The search waits for the typing to pause.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        waitForText(name) { sheet.findViewById(R.id.usersRecyclerView) }
        sheet.findViewById<View>(R.id.statusButton).performClick()
        waitFor(message = "friend request on the backend") {
            synchronized(TestHosts.backend.state) { TestHosts.backend.state.pendingRequest(me, otherId) != null }
        }

    }
}
