/*
 * Names the two surfaces a workout can be viewed on, each with the label that is reported to
 * analytics.
 */
package co.solrodor.android.analytics.properties

enum class ViewMode(val value: String) {
    APP("App"),
    MIRROR("Mirror")
}
