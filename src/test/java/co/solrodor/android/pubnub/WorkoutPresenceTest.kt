package co.solrodor.android.pubnub

import co.solrodor.android.MirrorApp
import co.solrodor.android.emoji.EmojiDef
import co.solrodor.android.emoji.EmojiRepository
import co.solrodor.android.emoji.EmojiRosterViewModel
import co.solrodor.android.model.PubnubChannel
import co.solrodor.android.splash.SplashActivity
import co.solrodor.android.testing.TestHosts
import co.solrodor.android.testing.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Workout presence and the emoji feed of an on-demand workout over PubNub (the backend's PubNub replacement). */
@RunWith(RobolectricTestRunner::class)
class WorkoutPresenceTest {
    private val dispatchers = mutableListOf<WorkoutEventDispatcher>()

    @After
    fun tearDown() = dispatchers.forEach { it.unregister() }

    @Test
    fun joinAndEmojiReachViewersLiveAndFromHistory() {
        val email = TestHosts.signIn(name = "Ada Runner")
        synchronized(TestHosts.backend.state) {
            TestHosts.backend.state.userByEmail(email).getAsJsonObject("image").addProperty("url", "https://cdn.example/ada.png")
        }
        val app = MirrorApp.instance()
        app.userRepository.updateUser().blockingAwait()
        val user = app.userRepository.getUser()!!
        val factory = Robolectric.buildActivity(SplashActivity::class.java).create().get().viewModelFactory
        val emojiRepository = EmojiRosterViewModel::class.java.getDeclaredField("emojiRepository")
            .apply { isAccessible = true }.get(factory.create(EmojiRosterViewModel::class.java)) as EmojiRepository
        val fire = emojiRepository.getAllEmojis().blockingGet().first { it.legacyId == 3 }
        val channel = PubnubChannel("workout-${System.nanoTime()}", "owner-1")
        fun viewer() = WorkoutEventDispatcher(app.configRepository, emojiRepository, app.analyticsManager).also {
            dispatchers += it
            it.registerForNotifications(channel, isLive = false)
            waitFor(message = "PubNub client") { it.hasActiveClient }
        }

        val watching = viewer()
        // Events arriving live are placed at the position the viewer has reached.
        watching.activeUsersAt(6_000)
        val other = viewer()
        other.publishUserEvent(user, PresenceAction.Join, workoutPosition = 1_000)
        other.publishUserEvent(user, PresenceAction.Emoji, workoutPosition = 5_000, emoji = fire)

        waitFor(message = "join seen live") { watching.activeUsersAt(6_000).isNotEmpty() }
        assertEquals(listOf("https://cdn.example/ada.png"), watching.activeUsersAt(6_000))
        assertEquals(listOf<String>(), watching.activeUsersAt(6_000, currentUserUuid = user.uuid))
        var shown: EmojiDef? = null
        waitFor(message = "emoji seen live") { shown = watching.consumeEmojiAt(6_000); shown != null }
        assertEquals(fire, shown)
        assertNull("shown once", watching.consumeEmojiAt(6_500))

        // A later viewer loads them from the channel's history, each at its own workout position.
        val later = viewer()
        waitFor(message = "history") { later.activeUsersAt(2_000).isNotEmpty() }
        assertEquals(listOf<String>(), later.activeUsersAt(500))
        waitFor(message = "emoji from history") { shown = later.consumeEmojiAt(5_500); shown != null }
        assertEquals(fire, shown)
    }
}
