package co.solrodor.android.tabs.activities.friends

import android.view.View
import co.solrodor.android.MirrorApp
import co.solrodor.android.R
import co.solrodor.android.fragments.MirrorDialogFragment
import co.solrodor.android.tabs.shownTexts
import co.solrodor.android.tabs.backendCall
import co.solrodor.android.tabs.waitForFragment
import co.solrodor.android.tabs.waitForText
import co.solrodor.android.testing.TestHosts
import co.solrodor.android.testing.waitFor
import co.solrodor.android.ui.ActionBottomSheet
import com.google.gson.JsonObject
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ManageFriendsTest {

    @Test
    fun acceptingAPendingRequestMakesFriends() {
        TestHosts.signIn()
        val me = MirrorApp.instance().userRepository.user!!.id
        val (senderId, token) = synchronized(TestHosts.backend.state) {
            val sender = TestHosts.backend.state.createUser("rita${System.nanoTime()}@example.com", TestHosts.PASSWORD, "Rita Requester")
            sender.getAsJsonObject("profile").addProperty("display_name", "Rita Requester")
            sender.get("id").asInt to TestHosts.backend.state.issueTokens(sender).get("api_token").asString
        }
        backendCall("POST", "v2/friend_requests/", token, JsonObject().apply { addProperty("id", me) })

        val activity = Robolectric.buildActivity(ManageFriendsActivity::class.java, ManageFriendsActivity.buildIntent(MirrorApp.instance())).setup().get()
        val content = { activity.findViewById<View>(android.R.id.content) }
        waitForText("Rita Requester", root = content)
        assertFalse(content().findViewById<View>(R.id.errorContainer).isShown)
        content().findViewById<View>(R.id.accept).performClick()
        waitFor(message = "friends on the backend") { synchronized(TestHosts.backend.state) { TestHosts.backend.state.areFriends(me, senderId) } }
    }

    @Test
    fun withTheServerDownTheErrorAndItsRetryShowInsteadOfTheEmptyState() {
        TestHosts.signIn()
        val me = MirrorApp.instance().userRepository.user!!.id
        synchronized(TestHosts.backend.state) {
            val friend = TestHosts.backend.state.createUser("dora${System.nanoTime()}@example.com", TestHosts.PASSWORD, "Dora Downtime")
            friend.getAsJsonObject("profile").addProperty("display_name", "Dora Downtime")
            TestHosts.backend.state.befriend(me, friend.get("id").asInt)
        }

        val intent = ManageFriendsActivity.buildIntent(MirrorApp.instance())
        val activity = try {
            TestHosts.backend.down = true
            Robolectric.buildActivity(ManageFriendsActivity::class.java, intent).setup().get().also {
                val content = it.findViewById<View>(android.R.id.content)
                waitFor(message = "error with its retry") { content.findViewById<View>(R.id.error_retry_button).isShown }
                assertFalse(content.findViewById<View>(R.id.emptyState).isShown)
            }
        } finally {
            TestHosts.backend.down = false
        }
        val content = { activity.findViewById<View>(android.R.id.content) }
        content().findViewById<View>(R.id.error_retry_button).performClick()
        waitForText("Dora Downtime", root = content)
        assertFalse(content().findViewById<View>(R.id.errorContainer).isShown)
    }

    @Test
    fun removingAFriendAfterConfirmationReachesTheBackendAndEmptiesTheList() {
        TestHosts.signIn()
        val me = MirrorApp.instance().userRepository.user!!.id
        val friendId = synchronized(TestHosts.backend.state) {
            val friend = TestHosts.backend.state.createUser("ron${System.nanoTime()}@example.com", TestHosts.PASSWORD, "Ron Removed")
            friend.getAsJsonObject("profile").addProperty("display_name", "Ron Removed")
            TestHosts.backend.state.befriend(me, friend.get("id").asInt)
            friend.get("id").asInt
        }

        val activity = Robolectric.buildActivity(ManageFriendsActivity::class.java, ManageFriendsActivity.buildIntent(MirrorApp.instance())).setup().get()
        val content = { activity.findViewById<View>(android.R.id.content) }
        waitForText("Ron Removed", root = content)
        // The row's options, then Remove in the action sheet, then the confirmation's positive button.
        content().findViewById<View>(R.id.options).performClick()
        waitForFragment(activity, ActionBottomSheet::class.java).requireView().findViewById<View>(R.id.action1).performClick()
        waitForFragment<MirrorDialogFragment>(activity).requireView().findViewById<View>(R.id.pos_button).performClick()

        waitFor(message = "friendship gone on the backend") { synchronized(TestHosts.backend.state) { !TestHosts.backend.state.areFriends(me, friendId) } }
        waitFor(message = "friend gone from the list") { content().shownTexts().none { it.contains("Ron Removed") } }
    }
}
