/*
 * Manages a device-wide store and a per-user store, filling both from two legacy stores the first
 * time they are used. The device store is opened at construction; initialize must then run before
 * user data is read. Each store records its schema under content_version, and a migration runs
 * only while that number is below the current version. getPrefsFor hands stores out to callers,
 * and onUserLogout drops the user store and clears legacy login values.
 */
package co.solrodor.android.sharedPreferences

import android.content.SharedPreferences
import co.solrodor.android.util.LogUtil
import co.solrodor.android.util.StringUtil
import javax.inject.Singleton
import timber.log.Timber

/**
 * The placeholder is filled with the hash of the user id, not the id itself, so each user gets a
 * separate file.
 */
const val PER_USER_INFO_SHARED_PREFS_PREFIX = "UserInfo_%s"
const val PER_DEVICE_INFO_SHARED_PREFS = "DeviceInfo"

/**
 * Raising either version needs a matching branch in the when blocks below, or the new version is
 * never reached.
 */
const val PER_USER_SHARED_PREFS_SCHEMA_CURRENT_VERSION = 1
const val PER_DEVICE_SHARED_PREFS_SCHEMA_CURRENT_VERSION = 1

private const val DEFAULT_MIRROR_BRIGHTNESS = 50
private const val DEFAULT_VOLUME_LEVEL = 50

@Singleton
class SharedPreferencesManager(
    private val userInteractionLegacyPrefs: SharedPreferences,
    private val settingsLegacyPrefs: SharedPreferences,
    private val sharedPrefsTypeFactory: SharedPreferencesFactory,
    private val enableEncryption: Boolean = false
) {
    /**
     * The encryption flag chooses the kind of store; the factory cache returns the same instance
     * for this name.
     */
    private val deviceSharedPrefs: SharedPreferences = sharedPrefsTypeFactory.getSharedPreferences(PER_DEVICE_INFO_SHARED_PREFS, enableEncryption)
    /**
     * Null until initPerUserStorage succeeds with a non-empty id, and again after onUserLogout.
     */
    private var userSharedPrefs: SharedPreferences? = null

    /**
     * Order matters: the device migration copies user_id out of the legacy settings, so reading it
     * afterwards finds the id even on the first launch after an upgrade.
     */
    fun initialize() {
        handleLegacyMigration()
        handlePerDeviceStorageMigration()
        initPerUserStorage(deviceSharedPrefs["user_id", ""])
    }

    private fun handleLegacyMigration() {
        with(userInteractionLegacyPrefs) {
            // A legacy content_version of 0 means these three flags have not been copied; they are
            // moved into the interaction store so the per-user migration, which copies that
            // store's Boolean entries, picks them up.
            if (getInt("content_version", 0) == 0) {
                set("competitive_modal", settingsLegacyPrefs["competitive_modal", false])
                set("selfie_ever_shared", settingsLegacyPrefs["selfie_ever_shared", false])
                set("in_app_content", settingsLegacyPrefs["in_app_content", false])

                set("content_version", 1)
            }
        }
    }

    fun initPerUserStorage(userId: String) {
        // With no logged-in user the store stays null, and getPrefsFor(USER) then falls back to
        // the legacy settings.
        if (userId.isEmpty()) {
            Timber.i("Received empty userId: cannot initialize per user storage without a valid userId")
            return
        }

        userSharedPrefs = sharedPrefsTypeFactory.getSharedPreferences(String.format(PER_USER_INFO_SHARED_PREFS_PREFIX, StringUtil.hash(userId)), enableEncryption)

        handlePerUserStorageMigration(userId, userSharedPrefs!!)
    }

    private fun handlePerUserStorageMigration(userId: String, userPrefs: SharedPreferences) {
        val version = userPrefs.getInt("content_version", 0)
        if (doesDataNeedMigration(version, PER_USER_SHARED_PREFS_SCHEMA_CURRENT_VERSION)) {
            if (userSharedPrefs == null) LogUtil.throwOrLog("userSharedPrefs is null and thus we are unable to migrate")

            // Only version 0 has a step; it raises the stored version to 1.
            when (version) {
                0 -> {
                    migratePerUserToVersion1(userId, version)
                }
            }
        }
    }

    fun handlePerDeviceStorageMigration() {
        val version = deviceSharedPrefs.getInt("content_version", 0)
        if (doesDataNeedMigration(version, PER_DEVICE_SHARED_PREFS_SCHEMA_CURRENT_VERSION)) {
            when (version) {
                0 -> {
                    migratePerDeviceToVersion1(version)
                }
            }
        }
    }

    /**
     * Removes the five login keys from the legacy settings once they live in the device store.
     */
    private fun clearLegacyPerLoginValues() {
        with(settingsLegacyPrefs.edit()) {
            remove("api_token")
            remove("user_token")
            remove("email")
            remove("name")
            remove("user_id")
            apply()
        }
    }

    /**
     * The per-user file itself is kept, and the device store's user_id is not cleared here.
     */
    fun onUserLogout() {
        clearLegacyPerLoginValues()
        userSharedPrefs = null
    }

    /**
     * If the user store is not open, throwOrLog is called and, if it returns, the legacy settings
     * store is handed back instead.
     */
    fun getPrefsFor(prefsType: SharedPrefsType = SharedPrefsType.USER): SharedPreferences {
        return when (prefsType) {
            SharedPrefsType.DEVICE -> {
                deviceSharedPrefs
            }

            SharedPrefsType.USER -> {
                if (userSharedPrefs == null)
                    LogUtil.throwOrLog("userSharedPrefs is null")

                userSharedPrefs ?: settingsLegacyPrefs
            }
        }
    }

    /**
     * Lets callers check the user store before getPrefsFor, avoiding its fallback.
     */
    fun isSharedPrefsInitialized(prefsType: SharedPrefsType = SharedPrefsType.USER): Boolean {
        return when (prefsType) {
            SharedPrefsType.DEVICE -> true
            SharedPrefsType.USER -> userSharedPrefs != null
        }
    }

    /**
     * Copies only Boolean entries from the interaction store, so its Int content_version is
     * skipped; each assignment below applies its own edit, with the given default used when the
     * legacy key is absent.
     */
    private fun migratePerUserToVersion1(userId: String, version: Int) {
        with(userSharedPrefs) {
            if (this == null) return
            for (item in userInteractionLegacyPrefs.all) {
                val entryValue = item.value
                if (entryValue is Boolean) {
                    this[item.key] = entryValue
                }
            }
            this["instructor_video_size"] = settingsLegacyPrefs["instructor_video_size", 1]
            this["see_community"] = settingsLegacyPrefs["see_community", true]
            this["see_heart_rate"] = settingsLegacyPrefs["see_heart_rate", true]
            this["see_calories"] = settingsLegacyPrefs["see_calories", true]
            this["see_points"] = settingsLegacyPrefs["see_points", true]
            this["see_custom_exercises"] = settingsLegacyPrefs["see_custom_exercises", true]
            this["see_tips_and_encouragement"] = settingsLegacyPrefs["see_tips_and_encouragement", true]
            this["see_exercise_names"] = settingsLegacyPrefs["see_exercise_names", true]
            this["see_timers"] = settingsLegacyPrefs["see_timers", true]
            this["see_music_info"] = settingsLegacyPrefs["see_music_info", true]
            this["music_volume"] = settingsLegacyPrefs["music_volume", DEFAULT_VOLUME_LEVEL]
            this["instructor_volume"] = settingsLegacyPrefs["instructor_volume", DEFAULT_VOLUME_LEVEL]
            this["mirror_brigthness"] = settingsLegacyPrefs["mirror_brigthness", DEFAULT_MIRROR_BRIGHTNESS]
            this["apple_music_user_token"] = settingsLegacyPrefs["apple_music_user_token", ""]
            this["apple_music_developer_token"] = settingsLegacyPrefs["apple_music_developer_token", ""]
            this["feed_fm_station"] = settingsLegacyPrefs["feed_fm_station", ""]
            this["feed_fm_client_id"] = settingsLegacyPrefs["feed_fm_client_id", ""]
            this["apple_station_id"] = settingsLegacyPrefs["apple_station_id", ""]
            this["apple_station_name"] = settingsLegacyPrefs["apple_station_name", ""]
            this["music_shuffle"] = settingsLegacyPrefs["music_shuffle", false]
            this["disable_camera"] = settingsLegacyPrefs["disable_camera", false]
            this["permission_workout_camera"] = settingsLegacyPrefs["permission_workout_camera", true]
            this["closed_captioning"] = settingsLegacyPrefs["closed_captioning", false]
            this["share_with_community"] = settingsLegacyPrefs["share_with_community", false]

            // The legacy key was suffixed with the user id
            val mirrorTrainingInfoKey = "mirror_training_info" + userId
            this["mirror_training_info"] = settingsLegacyPrefs[mirrorTrainingInfoKey, true]

            // Save the old music source as JSON
            this.saveJson("music_source", settingsLegacyPrefs["music_source", ""])

            // The version is written last, so a run that stops earlier repeats the whole migration
            // on the next start.
            this["content_version"] = version + 1
        }
    }

    /**
     * Copies login values into the device store, then clears them from the legacy settings;
     * last_connected_mirror is copied but left in place.
     */
    private fun migratePerDeviceToVersion1(version: Int) {
        deviceSharedPrefs["api_token"] = settingsLegacyPrefs["api_token", ""]
        deviceSharedPrefs["user_token"] = settingsLegacyPrefs["user_token", ""]
        deviceSharedPrefs["email"] = settingsLegacyPrefs["email", ""]
        deviceSharedPrefs["user_id"] = settingsLegacyPrefs["user_id", ""]
        deviceSharedPrefs["name"] = settingsLegacyPrefs["name", ""]
        // Must follow the copies above, or only the empty defaults would reach the device store.
        clearLegacyPerLoginValues()

        deviceSharedPrefs["last_connected_mirror"] = settingsLegacyPrefs["last_connected_mirror", ""]
        deviceSharedPrefs["content_version"] = version + 1
    }

    /**
     * Compares the desired migration version to see if migration is needed.
     * @param currentVersion     The current version of this data
     * @param desiredVersion  The latest version the data should be at
     * @return true if it needs migration, false if it does not
     */
    fun doesDataNeedMigration(currentVersion: Int, desiredVersion: Int): Boolean {
        // Example: a stored version of 0 against 1 returns true, while 1 against 1 returns false,
        // as does a store already above the desired version.
        return currentVersion < desiredVersion
    }
}
