package co.solrodor.android.tabs.home.profile

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import co.solrodor.android.MirrorApp
import co.solrodor.android.R
import co.solrodor.android.shared.TextField
import co.solrodor.android.survey.settleUntil
import co.solrodor.android.tabs.waitForFragment
import co.solrodor.android.tabs.waitForText
import co.solrodor.android.testing.TestHosts
import co.solrodor.android.util.ChoosePhotoBottomSheet
import co.solrodor.android.util.MirrorAlertDialogFragment
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

/** Edits made from the profile screen (ProfileActivity) reach the backend replacement and show in the list. */
@RunWith(RobolectricTestRunner::class)
class ProfileEditTest {

    private fun profile(email: String): JsonObject = synchronized(TestHosts.backend.state) {
        TestHosts.backend.state.userByEmail(email)!!.deepCopy()
    }

    private fun start(): ProfileActivity = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()

    private fun ProfileActivity.list() = findViewById<RecyclerView>(R.id.recycler_view)

    /** Lays the whole list out and returns the row whose title is the string of [titleRes]. */
    private fun ProfileActivity.row(titleRes: Int, id: Int = R.id.reviewTitle): View {
        var row: View? = null
        settleUntil("row ${getString(titleRes)}") {
            list().measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
            list().layout(0, 0, 1080, 6000)
            row = (0 until list().childCount).map { list().getChildAt(it) }
                .firstOrNull { (it.findViewById<View>(id) as? TextView)?.text == getString(titleRes) }
            row != null
        }
        return row!!
    }

    /** Types [text] into the open question's field and taps its continue button. */
    private fun answer(question: androidx.fragment.app.Fragment, text: String): TextField {
        val field = question.requireView().findViewById<TextField>(R.id.textField)
        field.setText(text)
        question.requireView().findViewById<View>(R.id.continue_button).performClick()
        return field
    }

    @Test
    fun nameEditedInTheSharedProfileScreenIsSavedAndShown() {
        val email = TestHosts.signIn()
        val activity = start()
        activity.row(R.string.name_header).performClick()
        val question = waitForFragment<SharedProfileFragment>(activity)

        // Too short: refused on the field, nothing sent.
        val field = answer(question, "Al")
        assertEquals(activity.getString(R.string.name_requirements_not_met), field.error)
        answer(question, "Avery Quinn")

        settleUntil("saved and closed") { activity.supportFragmentManager.findFragmentByTag("shared_profile_fragment") == null }
        assertEquals("Avery Quinn", profile(email).get("name").asString)
        waitForText("Avery Quinn") { activity.list() }
    }

    @Test
    fun tappingTheReadOnlyEmailLeavesTheOtherRowsEditable() {
        TestHosts.signIn()
        val activity = start()
        activity.row(R.string.email_header).performClick()
        activity.row(R.string.name_header).performClick()
        waitForFragment<SharedProfileFragment>(activity)
    }

    @Test
    fun maxHeartRateOutOfRangeIsRefusedAndAValidOneSaved() {
        val email = TestHosts.signIn()
        val activity = start()
        activity.row(R.string.max_heart_rate_header).performClick()
        val question = waitForFragment<MaxHeartRateFragment>(activity)

        val field = answer(question, "301")
        assertEquals(activity.getString(R.string.max_hr_value_error, 1, 300), field.error)
        answer(question, "172")

        settleUntil("saved and closed") { activity.supportFragmentManager.findFragmentByTag("max_heart_rate_fragment") == null }
        assertEquals(172, profile(email).getAsJsonObject("profile").get("hr_max").asInt)
        settleUntil("new value shown") { activity.row(R.string.max_heart_rate_header).findViewById<TextView>(R.id.reviewDetail).text == "172" }
    }

    @Test
    fun hidingTheProfileReachesTheBackend() {
        val email = TestHosts.signIn()
        val activity = start()
        val toggle = activity.row(R.string.privacy_title, R.id.caption).findViewById<SwitchCompat>(R.id.toggle)
        assertTrue(!toggle.isChecked)
        toggle.performClick()
        settleUntil("profile hidden on the backend") {
            profile(email).getAsJsonObject("profile").get("is_private")?.asBoolean == true
        }
        settleUntil("user refetched") { MirrorApp.instance().userRepository.user?.profile?.isPrivate == true }
    }

    @Test
    fun aChosenPhotoIsUploadedAndShown() {
        val email = TestHosts.signIn()
        val activity = start()
        val picture = activity.list().also { activity.row(R.string.name_header) }
            .findViewHolderForAdapterPosition(0)!!.itemView
        picture.findViewById<View>(R.id.profilePictureImage).performClick()
        val sheet = waitForFragment<ChoosePhotoBottomSheet>(activity)
        sheet.requireView().findViewById<View>(R.id.choose_photo_txt).performClick()

        // The gallery hands back an image of its own.
        var started: ShadowActivity.IntentForResult? = null
        settleUntil("gallery opened") { shadowOf(activity).nextStartedActivityForResult?.also { started = it } != null }
        val image = ByteArrayOutputStream().also {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        val uri = Uri.parse("content://gallery.example/images/7")
        shadowOf(activity.contentResolver).registerInputStreamSupplier(uri) { ByteArrayInputStream(image) }
        shadowOf(activity).receiveResult(started!!.intent, Activity.RESULT_OK, Intent().setData(uri))

        settleUntil("photo on the backend") { profile(email).getAsJsonObject("image")?.get("image_type")?.asString == "custom" }
        val url = profile(email).getAsJsonObject("image").get("url").asString
        settleUntil("user refetched") { MirrorApp.instance().userRepository.user?.image?.url == url }
        // The picture row loads the new photo from the backend.
        settleUntil("photo shown") {
            activity.list().findViewHolderForAdapterPosition(0)?.itemView?.findViewById<ImageView>(R.id.profilePictureImage)?.drawable != null
        }
    }

    @Test
    fun aDeletedPhotoAfterConfirmationLeavesTheDefaultImage() {
        val email = TestHosts.signIn()
        synchronized(TestHosts.backend.state) {
            TestHosts.backend.state.media["own.png"] = ByteArrayOutputStream().also {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
            }.toByteArray()
            TestHosts.backend.state.userByEmail(email)!!.add("image", JsonObject().apply {
                addProperty("url", TestHosts.backend.rootUrl() + "media/own.png")
                addProperty("image_type", "custom")
            })
        }
        MirrorApp.instance().userRepository.updateUser().blockingAwait()
        val activity = start()
        var delete: View? = null
        settleUntil("delete button shown with the photo") {
            delete = activity.list().findViewHolderForAdapterPosition(0)?.itemView?.findViewById(R.id.deleteImage)
            delete?.visibility == View.VISIBLE
        }
        delete!!.performClick()
        var confirm: AlertDialog? = null
        settleUntil("confirmation shown") {
            confirm = (activity.supportFragmentManager.findFragmentByTag("mirrorAlertDialog") as MirrorAlertDialogFragment?)?.dialog as AlertDialog?
            confirm?.isShowing == true
        }
        confirm!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settleUntil("photo removed on the backend") { profile(email).getAsJsonObject("image").get("image_type").asString == "default image" }
        settleUntil("user refetched") { MirrorApp.instance().userRepository.user?.image?.url == null }
    }
}
