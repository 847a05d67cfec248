/*
 * Supplies the Apple Music SDK with its developer and user tokens by reading both from the
 * settings repository on every request, so changed tokens apply to later calls.
 */
package co.solrodor.android.player.music

import co.solrodor.android.util.SettingsRepository
import com.apple.android.sdk.authentication.TokenProvider
import javax.inject.Inject
import javax.inject.Singleton

/**
 * An implementation of Apple's TokenProvider backed by the settings repository.
 */
@Singleton
class AppleMusicTokenProvider @Inject constructor(val settingsRepository: SettingsRepository) :
    TokenProvider {

    override fun getDeveloperToken() = settingsRepository.appleDeveloperToken
    override fun getUserToken() = settingsRepository.appleMusicUserToken
}
