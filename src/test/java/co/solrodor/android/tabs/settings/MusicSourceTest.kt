package co.solrodor.android.tabs.settings

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.solrodor.android.MirrorApp
import co.solrodor.android.R
import co.solrodor.android.fitnesssession.modals.audio.MusicSource
import co.solrodor.android.tabs.shownViews
import co.solrodor.android.tabs.startMainOnTab
import co.solrodor.android.tabs.waitForFragment
import co.solrodor.android.testing.TestHosts
import co.solrodor.android.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The music source sheet of the Settings tab: choosing Apple Music signs in to it and takes the first playlist. */
@RunWith(RobolectricTestRunner::class)
class MusicSourceTest {

    @Test
    fun choosingAppleMusicSignsInAndStoresTheFirstPlaylist() {
        val app = MirrorApp.instance()
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = MusicSourceViewModel.APPLE_MUSIC_PACKAGE })
        TestHosts.signIn()
        val settings = app.settingsRepository
        val activity = startMainOnTab(R.id.settings_fragment)
        activity.active.requireView().findViewById<View>(R.id.musicCard).performClick()
        val sheet = waitForFragment<MusicSourceFragment>(activity)

        val list = sheet.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val appleMusic = activity.getString(R.string.apple_music)
        var row: View? = null
        waitFor(message = "Apple Music offered") {
            row = list.shownViews<TextView>().firstOrNull { it.text.toString() == appleMusic }
            row != null
        }
        (row!!.parent as View).performClick()

        // The Apple Music sign-in (the SDK's screen) answers with a user token.
        val signIn = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK, Intent().putExtra("music_user_token", "music-user-token"))

        waitFor(message = "first playlist stored") { settings.applePlaylistId == "p.local1" }
        assertEquals("music-user-token", settings.appleMusicUserToken)
        assertEquals(MusicSource.AppleMusic, settings.musicSource)
    }
}
