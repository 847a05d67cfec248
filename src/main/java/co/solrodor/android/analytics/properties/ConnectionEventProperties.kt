package co.solrodor.android.analytics.properties

import javax.inject.Inject

/**
 * Properties added to every connection event. The source is the last one handed to
 * AnalyticsManager.track(source, event) (for example "Apple Music") and stays until replaced;
 * it is null until the first such call.
 */
class ConnectionEventProperties @Inject constructor() {

    private var source: String? = null

    fun setSource(source: String) {
        this.source = source
    }

    fun buildProperties(): Map<String, Any?> {
        return mapOf(
            "connectionSource" to source
        )
    }
}
