package co.solrodor.android.splash

import android.content.Intent
import co.solrodor.android.MainActivity
import co.solrodor.android.MirrorApp
import co.solrodor.android.auth.AuthActivity
import co.solrodor.android.testing.TestHosts
import co.solrodor.android.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashRoutingTest {


    @Test
    fun loggedOutUserIsRoutedToAuth() {
        val controller = Robolectric.buildActivity(SplashActivity::class.java).setup()
        var next: Intent? = null
        waitFor(message = "splash to route") {
            next = shadowOf(controller.get()).nextStartedActivity
            next != null
        }
        assertEquals(AuthActivity::class.java.name, next!!.component!!.className)
    }

    @Test
    fun signedInUserWithProfileReachesMain() {
        TestHosts.signIn()
        val controller = Robolectric.buildActivity(SplashActivity::class.java).setup()
        var next: Intent? = null
        waitFor(message = "splash to route") {
            next = shadowOf(controller.get()).nextStartedActivity
            next != null
        }
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
    }
}
