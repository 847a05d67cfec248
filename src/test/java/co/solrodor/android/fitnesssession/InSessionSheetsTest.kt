package co.solrodor.android.fitnesssession

import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import co.solrodor.android.MirrorApp
import co.solrodor.android.R
import co.solrodor.android.config.FirebaseRemoteConfigService
import co.solrodor.android.config.RemoteConfigRepository
import co.solrodor.android.fitnesssession.modals.audio.AudioSettingsFragment
import co.solrodor.android.fitnesssession.modals.options.WorkoutOptionsFragment
import co.solrodor.android.fitnesssession.workout.WorkoutActivity
import co.solrodor.android.fitnesssession.workout.WorkoutCameraPopoverFragment
import co.solrodor.android.hr.startWorkoutOnPairedMirror
import co.solrodor.android.shared.SwitchRow
import co.solrodor.android.tabs.waitForFragment
import co.solrodor.android.testing.TestHosts
import co.solrodor.android.testing.waitFor
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The controls sheet of a workout playing on the mirror: what the user changes there reaches the mirror. */
@RunWith(RobolectricTestRunner::class)
class InSessionSheetsTest {

    private fun openControls(workout: WorkoutActivity): AudioSettingsFragment {
        workout.findViewById<View>(R.id.workoutVolumeIcon).performClick()
        return waitForFragment(workout)
    }

    @Test
    fun volumeKeysRaiseTheMirrorsMusicAndInstructorVolumes() {
        val workout = startWorkoutOnPairedMirror()
        val settings = MirrorApp.instance().settingsRepository
        val music = settings.musicVolume
        val instructor = settings.instructorVolume
        openControls(workout)

        workout.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN))
        workout.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_DOWN))

        waitFor(message = "the volumes on the mirror") {
            TestHosts.mirror.preferences?.let { it.musicVolume == music - 10 && it.videoVolume == instructor - 10 } == true
        }
    }

    @Test
    fun displayOptionsReachTheMirror() {
        val workout = startWorkoutOnPairedMirror()
        val controls = openControls(workout)
        controls.requireView().findViewById<View>(R.id.displayRow).performClick()
        val options = waitForFragment<WorkoutOptionsFragment>(workout)

        val heartRate = options.requireView().findViewById<SwitchRow>(R.id.heartRateSwitch)
        val shown = heartRate.isChecked()
        heartRate.findViewById<SwitchCompat>(R.id.toggle).performClick()

        waitFor(message = "the heart-rate option on the mirror") { TestHosts.mirror.preferences?.showHeartRate == !shown }
        assertEquals(!shown, MirrorApp.instance().settingsRepository.showHeartRate)
    }

    /**
     * Remote Config's in-workout camera flag served on, as its server would (here as a Remote Config value beside
     * the app's own defaults), and read again through the app's own service.
     */
    private fun serveLiveCommunityCameraFlag() {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val values = remoteConfig.all.mapValues { it.value.asString() } +
            (FirebaseRemoteConfigService.IS_LIVE_COMMUNITY_CAMERA_ENABLED to """{"dev": true, "staging": true, "prod": true}""")
        val set = remoteConfig.setDefaultsAsync(values)
        waitFor(message = "Remote Config value set") { set.isComplete }
        val service = RemoteConfigRepository::class.java.getDeclaredField("service").apply { isAccessible = true }
        (service.get(MirrorApp.instance().remoteConfig) as FirebaseRemoteConfigService).processRemoteConfigs()
    }

    @Test
    fun theCameraTurnsOnOnTheMirrorOnceItsPreviewIsConfirmed() {
        val workout = startWorkoutOnPairedMirror()
        serveLiveCommunityCameraFlag()
        val camera = workout.findViewById<View>(R.id.workoutCameraIcon)
        waitFor(message = "camera button") { camera.isShown && camera.isEnabled }

        // The first tap explains the camera; the next shows the mirror's preview and asks before recording.
        camera.performClick()
        waitForFragment<WorkoutCameraPopoverFragment>(workout).dismiss()
        camera.performClick()
        waitFor(message = "confirmation") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        assertTrue(TestHosts.mirror.isCameraPreviewing)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        waitFor(message = "camera on") { TestHosts.mirror.isCameraActive && camera.isActivated }
    }
}
