package co.solrodor.android.oobe

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.solrodor.android.MirrorApp
import co.solrodor.android.R
import co.solrodor.android.oobe.activity.OobeActivity
import co.solrodor.android.oobe.activity.OobeActivityScenario
import co.solrodor.android.oobe.fragments.InfoStateFragment
import co.solrodor.android.oobe.fragments.MirrorPairingFragment
import co.solrodor.android.testing.TestHosts
import co.solrodor.android.testing.waitFor
import com.mukesh.OtpView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.mirror.MirrorStandIn

/** Finding a set-up mirror through the backend's discovery, pairing with its PIN and connecting (OobeActivity, normal). */
@RunWith(RobolectricTestRunner::class)
class OobeConnectTest {
    private lateinit var mirror: MirrorStandIn

    @Before
    fun setUp() {
        // A mirror of its own, so that it has paired no phone yet.
        mirror = MirrorStandIn.start(0, 0)
        TestHosts.backend.setMirror(MirrorStandIn.HOST, mirror.wsPort, mirror.httpPort)
        val app = MirrorApp.instance()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "phone-${System.nanoTime()}")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(true)
    }

    @After
    fun tearDown() {
        mirror.stop()
        TestHosts.mirror.let { TestHosts.backend.setMirror(MirrorStandIn.HOST, it.wsPort, it.httpPort) }
    }

    @Test
    fun findsMirrorThroughBackendAndPairsWithPin() {
        TestHosts.signIn()
        val intent = Intent(MirrorApp.instance(), OobeActivity::class.java).putExtra("scenario", OobeActivityScenario.Normal)
        val activity = Robolectric.buildActivity(OobeActivity::class.java, intent).setup().get()

        val list = { activity.findViewById<RecyclerView>(R.id.mirrorList) }
        waitFor(message = "the mirror in the list") { (list()?.adapter?.itemCount ?: 0) > 1 && list()!!.childCount > 1 }
        list()!!.getChildAt(0).performClick()
        waitFor(message = "selection") { activity.findViewById<Button>(R.id.validateButton).isEnabled }
        activity.findViewById<Button>(R.id.validateButton).performClick()

        waitFor(message = "the PIN screen") { current(activity) is MirrorPairingFragment }
        // A wrong PIN is refused and asked for again.
        activity.findViewById<OtpView>(R.id.otp).setText("0000".takeIf { it != mirror.pin } ?: "9999")
        waitFor(message = "the PIN refused") { activity.findViewById<TextView>(R.id.errorMessage).isShown }
        assertTrue(mirror.pairedDeviceIds.isEmpty())
        activity.findViewById<OtpView>(R.id.otp).setText(mirror.pin)

        waitFor(message = "all set") { current(activity) is InfoStateFragment }
        assertEquals(1, mirror.pairedDeviceIds.size)
        assertTrue(mirror.isInUse)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    private fun current(activity: OobeActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.connection_container)
}
