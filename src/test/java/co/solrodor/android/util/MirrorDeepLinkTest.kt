package co.solrodor.android.util

import co.solrodor.android.util.MirrorDeepLink.Route
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MirrorDeepLinkTest {

    private fun route(path: String) = MirrorDeepLink("https://www.vendor.example/app/$path").findRoute()

    @Test
    fun linksRouteToTheirScreens() {
        assertEquals(Route.PersonalTrainingBooking, route("pt-booking"))
        assertEquals(Route.Activity(), route("progress"))
        assertEquals(Route.Activity(showExplainer = true), route("activity/you"))
        assertEquals(Route.Profile, route("profile"))
        assertEquals(Route.Live, route("live"))
        assertEquals(Route.Workout("abc-123"), route("workout/abc-123"))
        assertEquals(Route.ConnectToMirror, route("connect"))
        assertEquals(Route.Household, route("household"))
        assertEquals(Route.Program("p-7"), route("program/p-7"))
        assertEquals(Route.Program(), route("program"))
        assertEquals(Route.Collection("c_2"), route("collection/c_2"))
        assertEquals(Route.Collection(), route("collection/"))
        assertEquals(Route.ManageFriends, route("friend-invite?invite_id=42"))
        assertEquals(Route.WorkoutCamera, route("camera-on"))
        assertEquals(Route.FaceOff, route("face-off"))

        val filter = route("filters?bookmarked=true&genre=yoga,hiit") as Route.Filter
        // One switch plus two values of one key.
        assertEquals(3, filter.filterResult.filterCount)

        assertEquals(Route.Default, route("unknown"))
        assertFalse(MirrorDeepLink("https://elsewhere.example/app/live").doesDeepLinkExist())
    }
}
