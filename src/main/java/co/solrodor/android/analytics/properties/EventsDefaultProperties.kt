/*
 * Gathers build, device, account and connection details into one map of properties shared by
 * analytics events. It reads each value fresh at call time from the injected repositories, the
 * socket manager, the app singleton's helper and Android's Build. Each call stamps receivedAt with
 * the current time, so two calls give different maps.
 */
package co.solrodor.android.analytics.properties

import android.os.Build
import co.solrodor.android.MirrorApp
import co.solrodor.android.auth.UserRepository
import co.solrodor.android.proto.socket.MirrorSocketManager
import co.solrodor.android.util.DeviceHelper
import co.solrodor.android.util.FormatUtil
import co.solrodor.android.util.SettingsRepository
import java.util.Date
import javax.inject.Inject

class EventsDefaultProperties @Inject constructor(
    private val settingsRepository: SettingsRepository,
    private val userRepository: UserRepository,
    private val mirrorSocketManager: MirrorSocketManager,
    private val deviceHelper: DeviceHelper
) {

    /**
     * Returns the loaded user's uuid, or an empty string when no user is loaded.
     */
    fun getUserId(): String {
        return userRepository.user?.uuid ?: ""
    }

    /**
     * Values can be null, such as internalUser and username when no user is loaded. build and
     * environment are fixed literals, not read at runtime. userId here is read from
     * settingsRepository, not from the user object that getUserId uses. aaSoftwareVersion is the
     * SDK level as a string, while os is the release string.
     */
    fun buildProperties(): Map<String, Any?> {

        return mapOf(
            "build" to "1.14.1.7712",
            "environment" to "prod",
            "houseHoldId" to "",
            "internalUser" to userRepository.user?.isInternal,
            "aaSoftwareVersion" to Build.VERSION.SDK_INT.toString(),
            "ipAddress" to MirrorApp.instance().appHelper.ipAddress,
            "mirrorId" to settingsRepository.lastConnectedMirror,
            "mirrorSoftwareVersion" to mirrorSocketManager.mirrorOS,
            "os" to Build.VERSION.RELEASE,
            "platform" to "Android App",
            "receivedAt" to FormatUtil.formatDateForAnalytics(Date().time),
            "email" to settingsRepository.email,
            "userId" to settingsRepository.userId,
            "username" to userRepository.user?.profile?.username,
            "country" to deviceHelper.getCountryCode()
        )
    }
}
