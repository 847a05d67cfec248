package co.solrodor.android.accountcreation

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.TextView
import co.solrodor.android.MainActivity
import co.solrodor.android.MirrorApp
import co.solrodor.android.R
import co.solrodor.android.shared.TextField
import co.solrodor.android.survey.activity.SurveyActivity
import co.solrodor.android.survey.settleUntil
import co.solrodor.android.testing.TestHosts
import co.solrodor.android.util.ChoosePhotoBottomSheet
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AccountCreationTest {

    private lateinit var controller: ActivityController<AccountOnBoardActivity>
    private val activity get() = controller.get()

    private fun user(email: String): JsonObject = synchronized(TestHosts.backend.state) {
        TestHosts.backend.state.userByEmail(email)!!.deepCopy()
    }

    /** A signed-up user without name and city, still pending, on the account creation screen. */
    private fun openAccountCreation(): String {
        val email = TestHosts.signIn(profile = false)
        synchronized(TestHosts.backend.state) { TestHosts.backend.state.userByEmail(email)!!.addProperty("is_pending", true) }
        controller = Robolectric.buildActivity(AccountOnBoardActivity::class.java).setup()
        settleUntil("name and city form") { activity.supportFragmentManager.findFragmentByTag(NameLocationFragment.TAG)?.view != null }
        return email
    }

    private fun submitNameAndCity(name: String, city: String) {
        val form = activity.supportFragmentManager.findFragmentByTag(NameLocationFragment.TAG)!!.requireView()
        form.findViewById<TextField>(R.id.account_username).setText(name)
        form.findViewById<TextField>(R.id.account_location).setText(city)
        form.findViewById<View>(R.id.continueButton).performClick()
    }

    private fun photoStep(): View {
        var view: View? = null
        settleUntil("add a photo") {
            view = (activity.supportFragmentManager.findFragmentById(R.id.container) as? AddAPhotoFragment)?.view
            view != null
        }
        return view!!
    }

    /** A picture in the app's cache, as the gallery hands one back. */
    private fun galleryPicture(): Uri {
        val file = File(activity.cacheDir, "picked.png")
        val bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    @Test
    fun nameAndCityReachTheBackendUserAndLeadAPendingUserToThePhotoStep() {
        val email = openAccountCreation()
        submitNameAndCity("newcomer", "Springfield")

        photoStep()
        val profile = user(email).getAsJsonObject("profile")
        assertEquals("newcomer", profile.get("display_name").asString)
        assertEquals("Springfield", profile.get("location").asString)
        assertEquals("newcomer", MirrorApp.instance().userRepository.user!!.profile!!.username)
    }

    @Test
    fun anAlreadyOnboardedUserGoesHomeAfterNameAndCity() {
        val email = openAccountCreation()
        synchronized(TestHosts.backend.state) { TestHosts.backend.state.userByEmail(email)!!.addProperty("is_pending", false) }
        submitNameAndCity("newcomer", "Springfield")

        var next: Intent? = null
        settleUntil("main screen") { shadowOf(activity).nextStartedActivity?.also { next = it } != null }
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
    }

    @Test
    fun nameAndCityAreCheckedBeforeTheBackendIsAsked() {
        val email = openAccountCreation()
        submitNameAndCity("", "Springfield")
        val form = activity.supportFragmentManager.findFragmentByTag(NameLocationFragment.TAG)!!.requireView()
        settleUntil("name error") { form.findViewById<TextField>(R.id.account_username).error == activity.getString(R.string.display_name_length_error) }

        submitNameAndCity("newcomer", "NY")
        settleUntil("city error") { form.findViewById<TextField>(R.id.account_location).error == activity.getString(R.string.account_creation_location_error) }
        assertTrue(user(email).getAsJsonObject("profile").get("location") == null)
    }

    @Test
    fun aPhotoFromTheGalleryIsUploadedToTheBackendAndContinueOpensTheSurvey() {
        val email = openAccountCreation()
        submitNameAndCity("newcomer", "Springfield")
        val step = photoStep()

        step.findViewById<View>(R.id.primaryButton).performClick()
        var sheet: ChoosePhotoBottomSheet? = null
        settleUntil("photo source sheet") {
            sheet = activity.supportFragmentManager.findFragmentByTag(ChoosePhotoBottomSheet.TAG) as? ChoosePhotoBottomSheet
            sheet?.view != null
        }
        sheet!!.requireView().findViewById<View>(R.id.choose_photo_txt).performClick()
        var pick: Intent? = null
        settleUntil("gallery request") { shadowOf(activity).nextStartedActivityForResult?.also { pick = it.intent } != null }
        shadowOf(activity).receiveResult(pick!!, Activity.RESULT_OK, Intent().setData(galleryPicture()))

        settleUntil("upload reaches the backend") { user(email).getAsJsonObject("image").get("image_type").asString == "custom" }
        val url = user(email).getAsJsonObject("image").get("url").asString
        val stored = synchronized(TestHosts.backend.state) { TestHosts.backend.state.media[url.substringAfterLast('/')] }
        assertNotNull(stored)
        // Sent as a JPEG (BitmapRequestBody).
        assertEquals(0xFF.toByte(), stored!![0])
        assertEquals(0xD8.toByte(), stored[1])

        val continueButton = step.findViewById<TextView>(R.id.primaryButton)
        settleUntil("continue offered") { continueButton.text == activity.getString(R.string.continue_text) && continueButton.isEnabled }
        continueButton.performClick()
        var next: Intent? = null
        settleUntil("survey") { shadowOf(activity).nextStartedActivity?.also { next = it } != null }
        assertEquals(SurveyActivity::class.java.name, next!!.component!!.className)
    }

    @Test
    fun skippingThePhotoAsksOnceMoreThenOpensTheSurvey() {
        openAccountCreation()
        submitNameAndCity("newcomer", "Springfield")
        photoStep().findViewById<View>(R.id.secondaryButton).performClick()

        settleUntil("are you sure") {
            activity.supportFragmentManager.findFragmentById(R.id.container)?.view
                ?.findViewById<TextView>(R.id.title)?.text == activity.getString(R.string.are_you_sure)
        }
        activity.supportFragmentManager.findFragmentById(R.id.container)!!.requireView().findViewById<View>(R.id.secondaryButton).performClick()
        var next: Intent? = null
        settleUntil("survey") { shadowOf(activity).nextStartedActivity?.also { next = it } != null }
        assertEquals(SurveyActivity::class.java.name, next!!.component!!.className)
    }
}
