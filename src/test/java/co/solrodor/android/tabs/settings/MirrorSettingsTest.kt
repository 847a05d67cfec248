package co.solrodor.android.tabs.settings

import androidx.appcompat.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.widget.SeekBar
import androidx.fragment.app.DialogFragment
import co.solrodor.android.MainActivity
import co.solrodor.android.MirrorApp
import co.solrodor.android.R
import co.solrodor.android.fragments.MirrorDialogFragment
import co.solrodor.android.oobe.activity.OobeActivity
import co.solrodor.android.oobe.activity.OobeActivityScenario
import co.solrodor.android.preworkout.signInWithPairedMirror
import co.solrodor.android.shared.TextField
import co.solrodor.android.tabs.settings.camera.CameraSettingsFragment
import co.solrodor.android.tabs.settings.core.CoreSettingsFragment
import co.solrodor.android.tabs.settings.core.renameMirror.RenameMirrorFragment
import co.solrodor.android.tabs.settings.core.sleepMode.SleepModeFragment
import co.solrodor.android.tabs.settings.core.update.MirrorUpdateFragment
import co.solrodor.android.tabs.startMainOnTab
import co.solrodor.android.tabs.waitForFragment
import co.solrodor.android.tabs.waitForText
import co.solrodor.android.testing.TestHosts
import co.solrodor.android.testing.waitFor
import com.shawnlin.numberpicker.NumberPicker
import com.solrodor.proto.navigation.MirrorScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.mirror.MirrorStandIn

/** The mirror's own settings sheet (Settings tab → mirror card), each change reaching a mirror stand-in of its own. */
@RunWith(RobolectricTestRunner::class)
class MirrorSettingsTest {

    private lateinit var mirror: MirrorStandIn

    @Before
    fun pairWithOwnMirror() {
        mirror = TestHosts.ownMirror()
        signInWithPairedMirror(standIn = mirror)
    }

    @After
    fun restoreSharedMirror() {
        mirror.stop()
        TestHosts.mirror.let { TestHosts.backend.setMirror(MirrorStandIn.HOST, it.wsPort, it.httpPort) }
    }

    private fun openCoreSettings(): Pair<MainActivity, CoreSettingsFragment> {
        val activity = startMainOnTab(R.id.settings_fragment)
        val settings = activity.active
        waitForText(mirror.name) { settings.view }
        settings.requireView().findViewById<View>(R.id.mirrorCard).performClick()
        val core = waitForFragment<CoreSettingsFragment>(activity)
        waitForText(mirror.name) { core.view }
        return activity to core
    }

    private fun confirm(dialog: DialogFragment) =
        (dialog.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

    @Test
    fun renamingTheMirrorReachesItAndTheNewNameShows() {
        val newName = "Hall Mirror"
        val (activity, core) = openCoreSettings()
        core.requireView().findViewById<View>(R.id.mirrorNameRow).performClick()
        val rename = waitForFragment<RenameMirrorFragment>(activity)
        rename.requireView().findViewById<TextField>(R.id.nameTextField).setText(newName)
        rename.requireView().findViewById<View>(R.id.continue_button).performClick()

        waitFor(message = "mirror renamed") { mirror.name == newName }
        waitForText(newName) { core.view }
    }

    @Test
    fun brightnessAndSleepTimeAreSetOnTheMirror() {
        val (activity, core) = openCoreSettings()
        val seekBar = core.requireView().findViewById<SeekBar>(R.id.brightnessSeekBar)
        waitFor(message = "the mirror's brightness") { seekBar.progress == mirror.brightness }
        seekBar.progress = 35
        shadowOf(seekBar).onSeekBarChangeListener.onStopTrackingTouch(seekBar)
        waitFor(message = "brightness on the mirror") { mirror.brightness == 35 }

        val sleepRow = core.requireView().findViewById<View>(R.id.sleepMode)
        waitFor(message = "sleep row") { sleepRow.isShown }
        sleepRow.performClick()
        val sleep = waitForFragment<SleepModeFragment>(activity)
        sleep.requireView().findViewById<NumberPicker>(R.id.number_picker).value = 3
        sleep.requireView().findViewById<View>(R.id.confirm_button).performClick()
        waitFor(message = "sleep time on the mirror") { mirror.sleepTimeoutSeconds == 180 }
        waitForText(activity.resources.getQuantityString(R.plurals.sleep_mode_minutes, 3, 3)) { core.view }
    }

    @Test
    fun checkingForAnUpdateOffersTheRequiredUpdateAndStartsItOnTheMirror() {
        val (activity, core) = openCoreSettings()
        core.requireView().findViewById<View>(R.id.checkForUpdateButton).performClick()
        // The backend's latest OS is a major version ahead of the mirror's, so the update is required.
        val offer = waitForFragment<MirrorDialogFragment>(activity)
        assertEquals(activity.getString(R.string.update_required_title), offer.requireView().findViewById<android.widget.TextView>(R.id.title).text.toString())
        offer.requireView().findViewById<View>(R.id.pos_button).performClick()

        waitForFragment<MirrorUpdateFragment>(activity)
        waitFor(message = "the mirror's updater screen") { mirror.screen == MirrorScreen.UPDATER }
    }

    @Test
    fun forgettingTheWifiClearsTheMirrorsNetworkAndReopensItsWifiSetup() {
        val (activity, core) = openCoreSettings()
        waitForText(mirror.ssid) { core.view }
        core.requireView().findViewById<View>(R.id.wifiNetworkRow).performClick()
        var dialog: DialogFragment? = null
        waitFor(message = "forget confirmation") {
            dialog = core.childFragmentManager.findFragmentByTag("mirrorAlertDialog") as DialogFragment?
            dialog?.dialog?.isShowing == true
        }
        confirm(dialog!!)

        waitFor(message = "the mirror forgot its network") { mirror.ssid.isEmpty() }
        var next: android.content.Intent? = null
        waitFor(message = "Wi-Fi setup started") { shadowOf(activity).nextStartedActivity?.also { next = it } != null }
        assertEquals(OobeActivity::class.java.name, next!!.component!!.className)
        assertEquals(OobeActivityScenario.ReconnectWiFi, next!!.getSerializableExtra("scenario"))
        waitFor(message = "sheet closed") { core.isRemoving || !core.isAdded }
    }

    @Test
    fun theCameraOnRowsDialogTurnsTheWorkoutCameraOff() {
        val activity = startMainOnTab(R.id.settings_fragment)
        val card = activity.active.requireView().findViewById<View>(R.id.cameraOnCard)
        waitFor(message = "Camera On card") { card.isShown }
        card.performClick()
        val camera = waitForFragment<CameraSettingsFragment>(activity)
        camera.requireView().findViewById<View>(R.id.cameraOnRow).findViewById<View>(R.id.actionButton).performClick()

        // The camera's own dialog (the Settings tab may show the mirror's update dialog beside it).
        var dialog: MirrorDialogFragment? = null
        waitFor(message = "camera dialog") {
            dialog = camera.childFragmentManager.fragments.filterIsInstance<MirrorDialogFragment>().firstOrNull()
            dialog?.view != null
        }
        assertEquals(activity.getString(R.string.disable_mirror_camera_title), dialog!!.requireView().findViewById<android.widget.TextView>(R.id.title).text.toString())
        dialog!!.requireView().findViewById<View>(R.id.pos_button).performClick()
        waitFor(message = "workout camera turned off") { !MirrorApp.instance().settingsRepository.workoutCameraIsEnabled }
    }

    @Test
    fun disconnectingReleasesTheMirrorAndTheCardOffersToConnect() {
        val (activity, core) = openCoreSettings()
        core.requireView().findViewById<View>(R.id.disconnectButton).performClick()

        waitFor(message = "mirror released") { !mirror.isInUse }
        waitFor(message = "not-connected card") { activity.active.requireView().findViewById<View>(R.id.mirrorDisconnectedButton).isShown }
    }

    @Test
    fun resettingTheMirrorFactoryResetsIt() {
        val (activity, core) = openCoreSettings()
        core.requireView().findViewById<View>(R.id.resetMirrorButton).performClick()
        var dialog: DialogFragment? = null
        waitFor(message = "reset confirmation") {
            dialog = core.childFragmentManager.findFragmentByTag("mirrorAlertDialog") as DialogFragment?
            dialog?.dialog?.isShowing == true
        }
        confirm(dialog!!)

        waitFor(message = "mirror reset") { mirror.factoryResets == 1 && mirror.isInOobe }
        waitFor(message = "not-connected card") { activity.active.requireView().findViewById<View>(R.id.mirrorDisconnectedButton).isShown }
    }
}
