package co.solrodor.android.util

import co.solrodor.android.MirrorApp
import co.solrodor.android.analytics.events.DefaultEvent
import co.solrodor.android.analytics.events.connection.MusicProviderAuth
import co.solrodor.android.analytics.events.connection.NetworkConnectionChange
import co.solrodor.android.network.NetworkType
import co.solrodor.android.testing.TestHosts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** What AnalyticsManager sends with an event: its own properties, the connection source and the defaults. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsManagerTest {

    @Test
    fun trackedEventsCarryConnectionAndDefaultProperties() {
        val email = TestHosts.signIn()
        val analytics = MirrorApp.instance().analyticsManager

        val change = NetworkConnectionChange(NetworkType.WIFI, NetworkType.CELLULAR)
        analytics.track("Apple Music", change)
        val data = change.getEventData()
        assertEquals("Wifi", data["preChangeNetwork"])
        assertEquals("Cellular", data["postChangeNetwork"])
        assertEquals("Apple Music", data["connectionSource"])
        assertEquals(email, data["email"])
        assertEquals("Android App", data["platform"])

        // Music provider auth is a connection event that carries no connection source.
        val auth = MusicProviderAuth("denied", success = false)
        analytics.track(auth)
        assertFalse(auth.getEventData().containsKey("connectionSource"))
        assertEquals("denied", auth.getEventData()["errorCause"])
        assertEquals(email, auth.getEventData()["email"])
    }

    @Test
    fun duringAFitnessSessionEventsGoToTheSessionInstead() {
        val analytics = MirrorApp.instance().analyticsManager
        val handed = mutableListOf<DefaultEvent>()
        val session = analytics.userInFitnessSession.subscribe { handed.add(it) }

        val change = NetworkConnectionChange(NetworkType.AP, NetworkType.WIFI)
        analytics.track("Mirror", change)
        session.dispose()

        assertSame(change, handed.single())
        assertFalse(change.getEventData().containsKey("platform"))
        assertTrue(change.getEventData().containsKey("preChangeNetwork"))
    }
}
