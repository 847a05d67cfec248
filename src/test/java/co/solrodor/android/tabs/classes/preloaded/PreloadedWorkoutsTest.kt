package co.solrodor.android.tabs.classes.preloaded

import android.view.View
import co.solrodor.android.MirrorApp
import co.solrodor.android.R
import co.solrodor.android.fragments.MirrorDialogFragment
import co.solrodor.android.oobe.activity.OobeActivity
import co.solrodor.android.preworkout.signInWithPairedMirror
import co.solrodor.android.proto.ProtoRequest
import co.solrodor.android.tabs.waitForFragment
import co.solrodor.android.tabs.waitForText
import co.solrodor.android.testing.TestHosts
import co.solrodor.android.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PreloadedWorkoutsTest {

    @Test
    fun workoutsStoredOnTheMirrorAreListedAndClearAllRemovesThem() {
        signInWithPairedMirror()
        // Template 101 preloaded as the pre-workout screen preloads it (id, template duration, download size).
        MirrorApp.instance().protoServiceManager.sendRequest(
            ProtoRequest.SendAddPreloadsRequest(listOf(ProtoRequest.PreloadOpData(101, 1800, 1)))
        )
        waitFor(message = "workout on the mirror") { TestHosts.mirror.preloadedContent.containsKey("101") }

        val activity = Robolectric.buildActivity(PreloadedWorkoutsActivity::class.java).setup().get()
        // The card of listing 201 (template 101, Jordan Vale's) with the connected state's buttons.
        waitForText("Jordan Vale") { activity.findViewById(R.id.listView) }
        assertTrue(activity.findViewById<View>(R.id.clearAllButton).isShown)
        assertFalse(activity.findViewById<View>(R.id.connect_button).isShown)

        activity.findViewById<View>(R.id.clearAllButton).performClick()
        val dialog = waitForFragment<MirrorDialogFragment>(activity)
        dialog.requireView().findViewById<View>(R.id.pos_button).performClick()
        waitFor(message = "mirror emptied") { TestHosts.mirror.preloadedContent.isEmpty() }
    }

    @Test
    fun withNoMirrorConnectedTheScreenOffersToConnectOne() {
        TestHosts.signIn()
        val activity = Robolectric.buildActivity(PreloadedWorkoutsActivity::class.java).setup().get()
        val connect = activity.findViewById<View>(R.id.connect_button)
        // Connect instead of the list's Clear all.
        waitFor(message = "not connected state") { connect.isShown && !activity.findViewById<View>(R.id.clearAllButton).isShown }
        connect.performClick()
        assertEquals(OobeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
