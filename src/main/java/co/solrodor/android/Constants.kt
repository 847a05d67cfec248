/*
 * Holds app-wide constants in companion objects: time unit conversions, support page URLs, music
 * source names, capitalized labels such as Live or Bookmarked, and, in the nested Analytics class,
 * screen labels. Nothing here has behavior. Values are read as Constants.NAME or
 * Constants.Analytics.NAME, and the two scopes can hold the same name with different values.
 */
package co.solrodor.android

/**
 * The class is only a holder; its values are read through the class name, so no instance is
 * needed.
 */
class Constants {

    companion object {
        const val MIRROR_DIGITAL_FAQ = "https://support-app.example/en_us/digital-content-faq"
        const val MIRROR_MUSIC = "Feed.fm"
        const val URL_AUDIO_FAQ = "https://support.example/en_us/audio-faq"
        const val URL_APPLE_MUSIC_FAQ = "https://support.example/en_us/apple-music-faq"
        const val URL_HRM_FAQ = "https://support.example/en_us/heart-rate-monitor-faq"
        const val APPLE_MUSIC = "Apple Music"
        const val REFERRAL_FAQ = "https://support.example/en_us/referral-faq"
        /**
         * 60 * 1000 ms, typed Long so the hour value derived from it is computed in Long
         * arithmetic.
         */
        const val MILLISECONDS_IN_MINUTE: Long = 60000
        /**
         * 60000 * 60 = 3,600,000 ms.
         */
        const val MILLISECONDS_IN_HOUR: Long = MILLISECONDS_IN_MINUTE * 60
        const val AUTHORITY = "co.solrodor.android.provider"
        /**
         * 24 * 3,600,000 = 86,400,000 ms, written as a literal rather than derived from
         * MILLISECONDS_IN_HOUR.
         */
        const val MILLISECONDS_IN_DAY = 86400000L
        /**
         * 15 * 60 = 900 seconds, as an Int.
         */
        const val FIFTEEN_MIN_IN_SECONDS = 900
        /**
         * Same 60000 as MILLISECONDS_IN_MINUTE but typed Int, so the two are not interchangeable
         * where a Long is expected without a conversion.
         */
        const val MINUTE_IN_MS = 60000
        /**
         * 60 * 60 = 3600 seconds; the two values below are built from it.
         */
        const val HOUR_IN_SECONDS : Int = 60 * 60
        /**
         * 12 * 3600 = 43,200 seconds.
         */
        const val TWELVE_HOURS_IN_SECONDS = 12 * HOUR_IN_SECONDS
        /**
         * 24 * 3600 = 86,400 seconds, matching MILLISECONDS_IN_DAY divided by 1000.
         */
        const val DAY_IN_SECONDS = 24 * HOUR_IN_SECONDS
        /**
         * A Long 60, unlike MIN_IN_SECONDS, which holds the same value as an Int.
         */
        const val ONE_HOUR_IN_MINUTES = 60L
        const val MIN_IN_SECONDS : Int = 60
        /**
         * With MIN_IN_SECONDS, 60 * 1000 gives the same 60000 as MINUTE_IN_MS.
         */
        const val SECOND_IN_MS : Int = 1000

        const val CONTENT_VERSION = "content_version"
        const val VIEW_RESOURCE_TYPE_ID = "id"

        /**
         * Mixed-case labels; Constants.LIVE is "Live" while Constants.Analytics.LIVE is "LIVE", so
         * string comparisons treat them as different.
         */
        const val ANNOUNCEMENTS = "Announcements"
        const val BOOKMARKED = "Bookmarked"
        const val ON_DEMAND = "On Demand"
        const val LIVE = "Live"
        const val TRAINING = "Personal Training"
        const val UPCOMING = "Upcoming Live"

        //device size specific constants
        const val PROFILE_HEIGHT_WIDTH = 600

        const val SHOW_SEE_ALL_MINIMUM_NUMBER_ITEMS = 5

        /**
         * A Long 10; the name gives minutes as its unit, so it needs converting before it is mixed
         * with the millisecond or second values above.
         */
        const val TEN_MINUTES = 10L
        const val RECOMMENDED = "Recommended"
        const val LISTING_CARD_FULL_SIZE_ITEM_COUNT = 1
        const val PROGRESS = "Progress"
        const val FEATURED = "Featured"
        const val FRIENDS_ACTIVITIES = "Friends Activities"
    }

    /**
     * Nested rather than inner, so its values are reached as Constants.Analytics.NAME and can
     * reuse outer names such as LIVE without a clash.
     */
    class Analytics {
        companion object {
            const val HOME = "Home"
            const val COLLECTION_LIST = "Collection List"
            const val COLLECTION_DETAIL = "Collection Detail"
            /**
             * The value is "Program" although the name ends in LIST; anything comparing strings
             * sees only the value.
             */
            const val PROGRAM_LIST = "Program"
            const val WORKOUT_LIST = "Workout List"
            const val PROGRAM_DETAIL = "Program Detail"
            const val WORKOUT_PREVIEW = "Workout Preview"
            const val MIRROR_DIGITAL_PLAYER = "Mirror Digital Player"
            const val SETTINGS = "Settings"
            const val OOBE = "Oobe"
            /**
             * "Account Creation Survey" differs from ACCOUNT_CREATION_SURVEY's "Account creation
             * survey" only by letter case, so string equality treats them as two labels.
             */
            const val ACCOUNT_CREATION = "Account Creation Survey"
            const val LOGIN = "Login"
            const val PROFILE = "Profile"
            const val ACCOUNT_CREATION_SURVEY = "Account creation survey"
            const val POST_WORKOUT_SURVEY = "Post Workout Survey"
            const val CLASS_LIST = "Class List"
            const val IN_WORKOUT = "In Workout"
            const val HOUSEHOLD_MEMBERS_SHEET = "Household Members Sheet"
            const val CAMERA_ON_POPOVER = "Camera On Popover Sheet"
            const val WORKOUT_CONTROLS_SHEET = "Workout Controls Sheet"
            const val SOCIAL_REACTIONS_SHEET = "Social Reactions Sheet"
            const val SOCIAL_SHARE = "Social Share"
            const val HRM_SHEET = "Heart Rate Monitor Sheet"
            const val HELP_MENU_SHEET = "Help Menu Sheet"
            const val AUDIO_DEVICES_SHEET = "Audio Devices Sheet"
            const val DISPLAY_SETTINGS_SHEET = "Display Settings Sheet"
            const val ADVANCED_OPTIONS_SHEET = "Advanced Options Sheet"
            const val WORKOUT_REACTIONS_SHEET = "Workout Reactions Sheet"
            const val FRIENDS_LIST = "Social Friends list"
            const val EDIT_GOALS = "Edit Goals"
            const val EDIT_ACTIVITIES = "Edit Activities"
            const val EDIT_EQUIPMENTS = "Edit Equipments"
            const val EDIT_ABILITIES = "Edit Abilities"
            const val EDIT_INJURIES = "Edit Injuries"
            const val EDIT_NAME = "Edit Name"
            const val EDIT_AGE = "Edit Age"
            const val EDIT_GENDER = "Edit Gender"
            const val EDIT_WEIGHT = "Edit Weight"
            const val EDIT_HEIGHT = "Edit Height"
            const val EDIT_MAX_HR = "Edit Max HR"
            const val EDIT_CITY = "Edit City"
            const val EDIT_PHONE = "Edit Phone"
            const val PROGRESS_DETAIL = "Progress Detail"
            const val DIGITAL_POST_WORKOUT_SURVEY = "Digital Post Workout Survey"
            const val ONBOARDING_HAVE_MIRROR = "Onboarding Have Mirror"
            const val ONBOARDING_MIRROR_DELIVERY = "Onboarding Mirror Delivery"
            const val ONBOARDING_MIRROR_DIGITAL = "Onboarding Mirror Digital"
            const val ONBOARDING_MIRROR_EXPLAINER = "Onboarding Mirror Explainer"
            const val ONBOARDING_SLEEP_MODE_EXPLAINER = "Onboarding Sleep Mode Explainer"
            /**
             * All capitals, unlike the outer Constants.LIVE value "Live".
             */
            const val LIVE = "LIVE"
            const val INSTRUCTOR = "Instructor"
            const val ADD_FRIENDS = "Add Friends"
            const val FACEOFF = "Face Off"
            const val SPLASH = "Splash"
            const val FRIEND_PROFILE = "Social Friend Profile"
            const val SESSIONS_LIST = "Social Sessions"
            const val PT_SESSIONS_LIST = "PT Sessions list"
            const val PT_BOOKING_SESSION_TYPE = "PT Booking Session Type"
            const val PT_BOOKING_SURVEY = "PT Booking Survey"
            const val PT_BOOKING_CALENDAR = "PT Booking Calendar"
            const val PT_BOOKING_CONFIRMATION = "PT Booking Confirmation"
            const val PT_BOOKING_PAYMENT = "PT Booking Payment"
            const val USERNAME_CHANGED = "Username Changed Popover"
            const val NOTIFICATION_CENTER = "Notification Center"
            const val EDIT_DISPLAY_NAME = "Edit Display Name"
            const val EDIT_SCHEDULE = "Edit Schedule"
            const val FILTERS = "Filters"
            const val SOCIAL_ACTIVITIES_LIST = "Social Activities list"
            const val SOCIAL_ACTIVITY_COMMENTS = "Social Comments"
            const val SOCIAL_ACTIVITY_FRIENDS_TAB = "Social Friends Tab"
            const val SOCIAL_ACTIVITY_REACTIONS = "Social Reactions"
            const val SOCIAL_ACTIVITY_POPOVER = "Social Popover"
            const val SOCIAL_ACTIVITY_YOU_TAB = "Social You Tab"
            const val PLAYLISTS_SHEET = "Playlists Sheet"
            const val MUSIC_SOURCE_SHEET = "Music Source Sheet"
        }
    }
}
