/*
 * Enumerates profile fields as Question values, each carrying a distinct integer code.
 */
package co.solrodor.android.tabs.home.profile

enum class ProfileQuestion(val value: Int) : Question {
    EMAIL(0),
    NAME(1),
    USERNAME(2),
    CITY(3),
    MAX_HEART_RATE(4),
    PHONE_NUMBER(5),
    HIDE_PROFILE(6)
}
