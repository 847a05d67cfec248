package co.solrodor.android

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The server health check gates the config fetch, whose keys the app keeps and hands on. */
@RunWith(RobolectricTestRunner::class)
class ConfigRepositoryTest {

    @Test
    fun healthCheckThenConfigIsFetchedAndStored() {
        val app = MirrorApp.instance()
        val repository = app.configRepository

        repository.getServerPing().blockingAwait()
        val config = repository.config.blockingGet()

        assertEquals("local-feedfm-client", config.feedFmClientId)
        // Stored before any user signs in (the per-user preferences don't exist yet).
        assertEquals("local-feedfm-client", app.settingsRepository.feedFmClientId)
        assertEquals("local-apple-developer-token", app.settingsRepository.appleDeveloperToken)
        val pubNub = repository.buildPubNub().blockingGet()
        assertEquals("sub-local", pubNub.configuration.subscribeKey)
        assertEquals("pub-local", pubNub.configuration.publishKey)
    }
}
