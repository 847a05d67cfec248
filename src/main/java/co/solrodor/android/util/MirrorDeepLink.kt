/*
 * Maps a link string to an in-app Route by testing it against a fixed list of URL patterns.
 * findRoute walks RouteRegex in declaration order and hands the first pattern that matches, with
 * its match, to calculateRoute. calculateRoute picks the Route and, for workout, program and
 * collection links, passes along the captured path segment. Filter links have their query string
 * parsed by getFilterResult into query items and a count. doesDeepLinkExist runs the same match
 * again and reports whether anything other than Default was chosen.
 */
package co.solrodor.android.util

import android.net.Uri
import androidx.core.net.toUri
import co.solrodor.android.filters.models.ui.FilterResult
import co.solrodor.android.filters.models.ui.QueryItem

class MirrorDeepLink(private val link: String) {
    fun findRoute(): Route {
        var result: Pair<RouteRegex?, MatchResult?> = Pair(null, null)

        // Stops at the first pattern that matches the link
        run route@{
            // find is unanchored, so a pattern matches anywhere in the link; declaration order
            // decides which of several matching patterns wins.
            RouteRegex.values().forEach { routeRegex ->
                routeRegex.regex.find(link)?.let { matchResult ->
                    result = Pair(routeRegex, matchResult)
                    return@route
                }
            }
        }

        val (routeRegex, matchResult) = result

        if (routeRegex != null && matchResult != null) {
            return calculateRoute(routeRegex, matchResult)
        }

        return Route.Default
    }

    private fun calculateRoute(routeRegex: RouteRegex, matchResult: MatchResult): Route {
        return when (routeRegex) {
            RouteRegex.PersonalTrainingBooking -> {
                Route.PersonalTrainingBooking
            }
            RouteRegex.Progress -> {
                Route.Activity()
            }
            RouteRegex.Profile -> {
                Route.Profile
            }
            RouteRegex.Workout -> {
                // Group 1 is the path segment after workout/, so ".../app/workout/abc-1" gives
                // data "abc-1".
                Route.Workout(matchResult.groupValues.getOrNull(1).toString())
            }
            RouteRegex.Live -> {
                Route.Live
            }
            RouteRegex.Filter -> {
                // Only the matched text is parsed, so the query stops at the first character
                // outside the pattern's allowed set.
                val filterResult: FilterResult = matchResult.value.toUri().let { uri ->
                    getFilterResult(uri)
                }

                Route.Filter(filterResult)
            }
            RouteRegex.ConnectToMirror -> {
                Route.ConnectToMirror
            }
            RouteRegex.Household -> {
                Route.Household
            }
            RouteRegex.Program -> {
                Route.Program(data = matchResult.groupValues.getOrNull(1).toString())
            }
            RouteRegex.ProgramRoot -> {
                Route.Program()
            }
            RouteRegex.Collection -> {
                Route.Collection(data = matchResult.groupValues.getOrNull(1).toString())
            }
            RouteRegex.CollectionRoot -> {
                Route.Collection()
            }
            RouteRegex.ManageFriends -> {
                Route.ManageFriends
            }
            RouteRegex.YouPopover -> {
                Route.Activity(showExplainer = true)
            }
            RouteRegex.WorkoutCamera -> {
                Route.WorkoutCamera
            }
            RouteRegex.FaceOff -> {
                Route.FaceOff
            }
            RouteRegex.Default -> {
                Route.Default
            }
        }
    }

    /**
     * Example: a query with one switch name and "tags=a,b" gives one Switch and one KeyValue
     * holding two Links, with filterCount 3.
     */
    private fun getFilterResult(uri: Uri): FilterResult {
        // Counts each switch and each comma-separated value as one active filter
        var filterCount = 0
        // queryParameterNames is a set, so a repeated name gives one item built from the first
        // value only.
        val queryItems = uri.queryParameterNames.map { queryName ->
            if (queryName == QueryItem.SwitchType.BOOKMARKED.value || queryName == QueryItem.SwitchType.COMPLETED.value || queryName == QueryItem.SwitchType.DEMO.value) {
                // A switch adds one to the count whether its value is true or false.
                filterCount += 1
                QueryItem.Switch(queryName, uri.getBooleanQueryParameter(queryName, false))
            } else {
                QueryItem.KeyValue(
                    queryName,
                    (uri.getQueryParameter(queryName)?.split(",") ?: listOf()).map {
                        filterCount += 1
                        QueryItem.Link(it)
                    }
                )
            }
        }

        return FilterResult(queryItems, filterCount)
    }

    fun doesDeepLinkExist(): Boolean {
        // This repeats the whole pattern search rather than reusing an earlier findRoute result.
        return findRoute() != Route.Default
    }

    sealed class Route {
        object PersonalTrainingBooking : Route()
        data class Activity(val showExplainer: Boolean = false) : Route()
        object Profile : Route()
        object ManageFriends : Route()
        data class Workout(val data: String?) : Route()
        data class Filter(val filterResult: FilterResult) : Route()
        object Live : Route()
        object ConnectToMirror : Route()
        object Household : Route()
        /**
         * A null data means the root program page; a value is the captured id.
         */
        data class Program(var data: String? = null) : Route()
        data class Collection(var data: String? = null) : Route()
        object WorkoutCamera : Route()
        object FaceOff : Route()
        object Default : Route()
    }

    /**
     * Order is significant: Program must come before ProgramRoot and Collection before
     * CollectionRoot, since the root patterns also match links that carry an id.
     */
    enum class RouteRegex(val regex: Regex) {
        PersonalTrainingBooking(Regex("https://www.vendor.example/app/pt-booking")),
        Progress(Regex("https://www.vendor.example/app/progress")),
        Profile(Regex("https://www.vendor.example/app/profile")),
        Live(Regex("https://www.vendor.example/app/live")),
        Filter(Regex("https://www.vendor.example/app/filters\\?([a-zA-Z0-9-_=&,]+)")),
        Workout(Regex("https://www.vendor.example/app/workout/([a-zA-Z0-9-_]+)")),
        ConnectToMirror(Regex("https://www.vendor.example/app/connect")),
        Household(Regex("https://www.vendor.example/app/household")),
        Program(Regex("https://www.vendor.example/app/program/([a-zA-Z0-9-_]+)")),
        ProgramRoot(Regex("https://www.vendor.example/app/program(/)?")),
        Collection(Regex("https://www.vendor.example/app/collection/([a-zA-Z0-9-_]+)")),
        CollectionRoot(Regex("https://www.vendor.example/app/collection(/)?")),
        /**
         * The optional invite_id groups are allowed to match but calculateRoute ignores them.
         */
        ManageFriends(Regex("https://www.vendor.example/app/friend-invite(/)?(\\?invite_id=([0-9]+))?")),
        YouPopover(Regex("https://www.vendor.example/app/activity/you")),
        WorkoutCamera(Regex("https://www.vendor.example/app/camera-on")),
        FaceOff(Regex("https://www.vendor.example/app/face-off")),
        /**
         * The empty pattern matches any string, so links that no earlier pattern matched resolve
         * here to Route.Default.
         */
        Default(Regex(""))
    }
}
