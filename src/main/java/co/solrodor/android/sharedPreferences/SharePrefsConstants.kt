/*
 * Holds the string keys used to read and write the per-user and per-device stores that
 * SharedPreferencesManager hands out. The string values are the names the migration code writes to
 * disk, so changing a value would stop finding previously stored data.
 */
package co.solrodor.android.sharedPreferences

class SharePrefsConstants {
    /**
     * Keys kept in the file opened for the logged-in user; most are copied there from the legacy
     * settings store during the first per-user migration.
     */
    object PerUser {

        // === Workout ===
        const val SEE_HEART_RATE = "see_heart_rate"
        const val SEE_CALORIES = "see_calories"
        const val SEE_POINTS = "see_points"
        const val SEE_EXERCISE_NAMES = "see_exercise_names"
        const val SEE_TIMERS = "see_timers"
        const val SEE_TIPS_AND_ENCOURAGEMENT = "see_tips_and_encouragement"
        const val INSTRUCTOR_VOLUME = "instructor_volume"
        const val MUSIC_VOLUME = "music_volume"
        const val SEE_MUSIC_INFO = "see_music_info"
        /**
         * The stored spelling matches the key written during migration and must stay the same for
         * saved brightness values to be found.
         */
        const val MIRROR_BRIGHTNESS = "mirror_brigthness"
        const val INSTRUCTOR_VIDEO_SIZE = "instructor_video_size"
        const val SEE_COMMUNITY = "see_community"
        const val SHARE_WITH_COMMUNITY = "share_with_community"
        const val SEE_CUSTOM_EXERCISES = "see_custom_exercises"
        const val FACE_OFF = "face_off"
        const val WORKOUT_CONTROLS_MIRROR = "workout_controls_mirror"
        const val WORKOUT_CONTROLS_DIGITAL = "workout_controls_digital"
        const val WORKOUT_CAMERA_POPOVER = "workout_camera_popover"
        const val FILTERS_TOOLTIP = "filters_tooltip"
        const val DISABLE_CAMERA = "disable_camera"
        const val CLOSED_CAPTIONING = "closed_captioning"


        // === Music ===
        const val MUSIC_SHUFFLE = "music_shuffle"
        const val MUSIC_SOURCE = "music_source"

        /**
         * Both playlist keys are stored under station names, the same names the migration writes.
         */
        const val APPLE_PLAYLIST_NAME = "apple_station_name"
        const val APPLE_PLAYLIST_ID = "apple_station_id"
        const val APPLE_MUSIC_DEVELOPER_TOKEN = "apple_music_developer_token"
        const val APPLE_MUSIC_USER_TOKEN = "apple_music_user_token"

        const val FEED_FM_CLIENT_ID = "feed_fm_client_id"
        const val FEED_FM_STATION = "feed_fm_station"

        // === Other ===
        const val INAPP_MODAL = "in_app_content"
        const val YOU_EXPLAINER = "you_explainer"
        const val SELFIE_EVER_SHARED = "selfie_ever_shared"
        const val PHOTO_DONT_ASK_AGAIN = "photo_ask_again"
        const val PHOTO_REMIND_ME_LATER_CLICKS = "remind_me_later"
        const val PHOTO_REMINDER_COUNT = "photo_reminder_count"
        const val USERNAME_CHANGED_POPOVER = "username_changed_popover"
        const val COMPETITIVE_MODAL = "competitive_modal"
        const val PRELOAD_MODAL = "preload_modal"
        /**
         * Legacy settings kept this value under this name with the user id appended; the per-user
         * file uses the bare name.
         */
        const val MIRROR_TRAINING_INFO_PREFIX = "mirror_training_info"
        const val WORKOUT_CAMERA_PERMISSION_ENABLED = "permission_workout_camera"
        const val HOUSEHOLD_MODAL = "household_modal"
    }

    /**
     * Keys in the single device-wide file; USER_ID is read at startup to choose which per-user
     * file to open.
     */
    object PerDevice {
        const val USER_ID = "user_id"
        const val USER_TOKEN = "user_token"
        const val LAST_CONNECTED_MIRROR = "last_connected_mirror"
        const val SLEEP_MODE_MINUTES = "timer_picker_minutes"
        const val API_TOKEN = "api_token"
        const val NAME = "name"
        const val EMAIL = "email"
    }
}
