package co.solrodor.android

import co.solrodor.android.preworkout.signInWithPairedMirror
import co.solrodor.android.proto.ProtoRequest
import co.solrodor.android.tabs.activities.ActivityFragment
import co.solrodor.android.tabs.classes.ClassesFragment
import co.solrodor.android.tabs.home.HomeFragment
import co.solrodor.android.tabs.live.LiveFragment
import co.solrodor.android.testing.connectToInternet
import co.solrodor.android.testing.startProcessLifecycle
import co.solrodor.android.tabs.settings.SettingsFragment
import co.solrodor.android.testing.TestHosts
import co.solrodor.android.testing.waitFor
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.solrodor.proto.navigation.MirrorScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun fiveTabsSwitchAndPendingNotificationBadgesActivityTab() {
        startProcessLifecycle()
        connectToInternet()
        TestHosts.signIn()
        val me = MirrorApp.instance().userRepository.user!!.id
        synchronized(TestHosts.backend.state) {
            val friend = TestHosts.backend.state.createUser("friend${System.nanoTime()}@example.com", TestHosts.PASSWORD, "Friend")
            TestHosts.backend.state.notify(me, friend.get("id").asInt, "friend_request_received", JsonObject())
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val navigation = activity.findViewById<BottomNavigationView>(R.id.navigation)
        assertEquals(5, navigation.menu.size())
        waitFor(message = "activity tab badge") { navigation.getBadge(R.id.activity_fragment)?.isVisible == true }

        val tabs = listOf(
            R.id.live_fragment to LiveFragment::class.java,
            R.id.classes_fragment to ClassesFragment::class.java,
            R.id.activity_fragment to ActivityFragment::class.java,
            R.id.settings_fragment to SettingsFragment::class.java,
            R.id.home_fragment to HomeFragment::class.java
        )
        for ((item, type) in tabs) {
            navigation.selectedItemId = item
            waitFor(message = "${type.simpleName} shown") { type.isInstance(activity.active) && activity.active.isVisible }
        }
        // Opening the Activity tab cleared the badge.
        assertNull(navigation.getBadge(R.id.activity_fragment))
        assertEquals(1, activity.supportFragmentManager.fragments.count { it.isVisible })
    }

    @Test
    fun backOnTheMainScreenTheMirrorShowsItsDashboard() {
        signInWithPairedMirror()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Another screen of the app puts the mirror on another screen of its own, then the user comes back.
        main.pause()
        MirrorApp.instance().protoServiceManager.sendRequest(ProtoRequest.SendUpdateScreenRequest())
        waitFor(message = "the mirror's updater screen") { TestHosts.mirror.screen == MirrorScreen.UPDATER }
        main.resume()
        waitFor(message = "the mirror's dashboard") { TestHosts.mirror.screen == MirrorScreen.DASHBOARD }
    }
}
