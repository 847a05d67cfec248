package co.solrodor.android.postworkout.share

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import co.solrodor.android.MirrorApp
import co.solrodor.android.R
import co.solrodor.android.fitnesssession.models.FitnessState
import co.solrodor.android.fragments.MirrorDialogFragment
import co.solrodor.android.postworkout.finishedWorkout
import co.solrodor.android.preworkout.signInWithPairedMirror
import co.solrodor.android.testing.TestHosts
import co.solrodor.android.testing.waitFor
import co.solrodor.android.util.ChoosePhotoBottomSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ShareSelfieTest {

    private fun ShareActivity.cards() = findViewById<RecyclerView>(R.id.recyclerView)

    /** Swipes the card pager to [position] and waits until that card is bound. */
    private fun ShareActivity.showCard(position: Int): View {
        cards().scrollToPosition(position)
        waitFor(message = "card $position") { cards().findViewHolderForAdapterPosition(position) != null }
        return cards().findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The share screen for a finished class, with its completion card (trainer's background image from the backend) and add-photo card. */
    private fun shareScreen(): ShareActivity {
        val email = MirrorApp.instance().userRepository.user!!.email!!
        val workout = finishedWorkout(email, listingId = 201, heartRate = 121)
        val feedback = Robolectric.buildActivity(Activity::class.java).setup().get()
        ShareActivity.launch(feedback, workout, FitnessState(null))
        val screen = Robolectric.buildActivity(ShareActivity::class.java, shadowOf(feedback).nextStartedActivity).setup().get()
        waitFor(message = "share cards") { screen.cards().adapter?.itemCount == 2 }
        return screen
    }

    /** The share screen for a finished class, with a selfie picked from the gallery shown on its card. */
    private fun shareWithGallerySelfie(): ShareActivity {
        val screen = shareScreen()
        screen.showCard(1).findViewById<View>(R.id.addPhotoButton).performClick()
        var sheet: ChoosePhotoBottomSheet? = null
        waitFor(message = "photo sheet") {
            sheet = screen.supportFragmentManager.findFragmentByTag(ChoosePhotoBottomSheet.TAG) as ChoosePhotoBottomSheet?
            sheet?.view != null
        }
        sheet!!.requireView().findViewById<View>(R.id.choose_photo_txt).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val pick = shadowOf(screen).nextStartedActivityForResult
        assertEquals(1004, pick.requestCode)

        val photo = File.createTempFile("selfie", ".jpg").apply {
            outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
                .compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // Now the completion card and the selfie card; the selfie card is the one shared.
        waitFor(message = "selfie card") {
            (screen.cards().adapter?.itemCount == 2) && screen.cards().findViewHolderForAdapterPosition(1) is ShareCardViewHolder
        }
        screen.showCard(1)
        waitFor(message = "selfie controls") { screen.findViewById<View>(R.id.removeSelfieButton).visibility == View.VISIBLE }
        return screen
    }

    /** Next the first time explains community sharing; answers it with [buttonId]. */
    private fun ShareActivity.answerTooltip(buttonId: Int) {
        findViewById<View>(R.id.nextButton).performClick()
        var tooltip: MirrorDialogFragment? = null
        waitFor(message = "tooltip") {
            tooltip = supportFragmentManager.fragments.filterIsInstance<MirrorDialogFragment>().firstOrNull()
            tooltip?.view != null
        }
        tooltip!!.requireView().findViewById<View>(buttonId).performClick()
    }

    private fun selfiesOf(email: String) = synchronized(TestHosts.backend.state) {
        TestHosts.backend.state.table("selfies").count { it.asJsonObject.getAsJsonObject("user").get("email").asString == email }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun onAPhoneScreenTheCardsDotsLeaveNextInSight() {
        TestHosts.signIn()
        val screen = shareScreen()
        screen.showCard(0)
        assertTrue("Next on screen", screen.findViewById<View>(R.id.nextButton).getGlobalVisibleRect(Rect()))
    }

    @Test
    fun aSelfieFromTheGalleryIsSharedWithTheCommunityAndTheMirror() {
        signInWithPairedMirror()
        val selfiesBefore = TestHosts.mirror.selfieCount
        val screen = shareWithGallerySelfie()
        // Share draws the selfie card into a picture and offers it through the system chooser.
        shadowOf(MirrorApp.instance()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        screen.findViewById<View>(R.id.shareButton).performClick()
        var chooser: Intent? = null
        waitFor(message = "share chooser") {
            chooser = shadowOf(screen).nextStartedActivityForResult?.intent
            chooser?.action == Intent.ACTION_CHOOSER
        }
        val picture = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        val card = screen.showCard(1).findViewById<View>(R.id.cardView)
        assertEquals("co.solrodor.android.provider", picture.authority)
        val bitmap = BitmapFactory.decodeFile(File(screen.cacheDir, picture.lastPathSegment!!).path)
        assertEquals(card.width to card.height, bitmap.width to bitmap.height)

        screen.answerTooltip(R.id.pos_button)
        waitFor(message = "switch on") { screen.findViewById<SwitchCompat>(R.id.shareSwitch).isChecked }
        screen.findViewById<View>(R.id.nextButton).performClick()
        waitFor(message = "share screen closed") { screen.isFinishing }
        assertEquals(1, selfiesOf(MirrorApp.instance().userRepository.user!!.email!!))
        waitFor(message = "selfie sent to the mirror") { TestHosts.mirror.selfieCount == selfiesBefore + 1 }
        assertTrue(MirrorApp.instance().settingsRepository.isShareWithCommunityEnabled)
    }

    @Test
    fun declinedCommunitySharingKeepsTheSelfieOffTheBackendButTellsTheMirror() {
        signInWithPairedMirror()
        val selfiesBefore = TestHosts.mirror.selfieCount
        val screen = shareWithGallerySelfie()

        screen.answerTooltip(R.id.neg_button)
        waitFor(message = "switch off") { !screen.findViewById<SwitchCompat>(R.id.shareSwitch).isChecked }
        screen.findViewById<View>(R.id.nextButton).performClick()
        waitFor(message = "share screen closed") { screen.isFinishing }
        waitFor(message = "mirror told") { TestHosts.mirror.selfieCount == selfiesBefore + 1 }
        assertEquals(0, selfiesOf(MirrorApp.instance().userRepository.user!!.email!!))
        assertEquals(false, MirrorApp.instance().settingsRepository.isShareWithCommunityEnabled)
    }
}
