/*
 * Builds a user-navigation event for a link clicked on an instructor's profile. Init first
 * normalizes the URL according to the link type and stores it back into linkUrl. It then records
 * the instructor name, that URL, its domain and the link type label.
 */
package co.solrodor.android.analytics.events.usernavigation

import co.solrodor.android.analytics.events.DefaultEvent
import co.solrodor.android.analytics.events.Event
import co.solrodor.android.trainer.models.SocialLink
import java.net.URI

/**
 * User has clicked one of the links on an instructor's profile.
 */
class TrainerProfileLinkClicked(
    private val instructorName: String,
    private var linkUrl: String,
    private val linkType: Companion.Link
) : DefaultEvent(EVENT_NAME, Event.EventType.USER_NAVIGATION) {

    init { buildProperties() }

    private fun buildProperties() {
        // Must run before the map is built so that linkUrl and linkDomain use the normalized URL.
        linkUrl = formatUrl()
        addProperties(
            mapOf(
                "instructorName" to instructorName,
                "linkUrl" to linkUrl,
                "linkDomain" to generateDomain(linkUrl),
                "linkType" to linkType.type
            )
        )
    }

    private fun formatUrl(): String {
        return when (linkType) {
            Link.TWITTER -> SocialLink.TWITTER.httpURL(linkUrl)
            Link.FACEBOOK -> SocialLink.FACEBOOK.httpURL(linkUrl)
            Link.INSTAGRAM -> SocialLink.INSTAGRAM.httpURL(linkUrl)
            Link.FAVORITE_JAMS -> {
                if (linkUrl.contains("spotify:track", true)) {
                    "https://open.spotify.com/track/${linkUrl.substringAfter("track:")}"
                } else {
                    linkUrl
                }
            }
            else -> linkUrl
        }
    }

    private fun generateDomain(url: String): String {
        // A URL that fails to parse, or that has no host such as a bare example.com, falls back to
        // the whole string.
        val host: String = runCatching { URI(url).host }.getOrNull() ?: url
        return if (host.startsWith("www.")) host.substring(4) else host
    }

    companion object {
        private const val EVENT_NAME = "Trainer Profile Link Clicked"

        enum class Link(val type: String) {
            FAVORITE_JAMS("Favorite Jams"),
            LIKED_THINGS("Things I Like"),
            FACEBOOK("Facebook"),
            TWITTER("Twitter"),
            INSTAGRAM("Instagram"),
            SPECIAL_OFFER("Special Offer"),
            TRAINER_WEBSITE("Trainer Website")
        }
    }
}
