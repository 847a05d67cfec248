package co.solrodor.android.tabs.settings.household

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import co.solrodor.android.MainActivity
import co.solrodor.android.MirrorApp
import co.solrodor.android.R
import co.solrodor.android.shared.TextField
import co.solrodor.android.tabs.startMainOnTab
import co.solrodor.android.tabs.waitForFragment
import co.solrodor.android.tabs.waitForText
import co.solrodor.android.testing.TestHosts
import co.solrodor.android.testing.waitFor
import co.solrodor.android.util.MirrorAlertDialogFragment
import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import org.junit.Assert.assertTrue
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HouseholdTest {

    @Test
    fun anInvitedMemberIsListedAndReachesTheBackend() {
        TestHosts.signIn()
        val me = MirrorApp.instance().userRepository.user!!.id
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        HouseholdFragment.newInstance(true).show(main.supportFragmentManager, "HouseholdFragment")
        val sheet = waitForFragment<HouseholdFragment>(main).requireView()
        val add = sheet.findViewById<View>(R.id.showAddMemberButton)
        waitFor(message = "add member enabled") { add.isEnabled }

        add.performClick()
        val email = "kid${System.nanoTime()}@example.com"
        sheet.findViewById<TextField>(R.id.emailTextField).setText(email)
        add.performClick()
        waitForText(email) { sheet.findViewById(R.id.householdList) }
        synchronized(TestHosts.backend.state) {
            val invites = TestHosts.backend.state.users[me]!!.getAsJsonArray("invites")
            assertTrue(invites.any { it.asJsonObject.get("email").asString == email })
        }
    }

    @Test
    fun anInvalidOrRefusedInviteShowsItsErrorOnTheField() {
        val email = TestHosts.signIn()
        synchronized(TestHosts.backend.state) {
            TestHosts.backend.state.userByEmail(email)!!.add("invites",
                JsonArray().apply { add(JsonObject().apply { addProperty("email", "kid@example.com"); add("accepted_on", JsonNull.INSTANCE) }) })
        }
        val activity = startMainOnTab(R.id.settings_fragment)
        val settings = activity.active.requireView()
        waitForText(String.format(activity.getString(R.string.household_progress), 1, 5)) { settings }
        settings.findViewById<View>(R.id.householdCard).performClick()
        val household = waitForFragment<HouseholdFragment>(activity).requireView()
        val field = household.findViewById<TextField>(R.id.emailTextField)
        household.findViewById<View>(R.id.showAddMemberButton).performClick()

        // Not an address: refused before any request.
        field.setText("not-an-address")
        household.findViewById<View>(R.id.showAddMemberButton).performClick()
        waitFor(message = "invalid email error") { field.error?.toString() == activity.getString(R.string.invalid_email_address) }

        // Already invited: the backend's reason shows on the field, and the invite stays single.
        field.setText("kid@example.com")
        household.findViewById<View>(R.id.showAddMemberButton).performClick()
        waitFor(message = "backend refusal shown") { field.error?.toString() == "This email is already invited." }
        synchronized(TestHosts.backend.state) {
            assertEquals(1, TestHosts.backend.state.userByEmail(email)!!.getAsJsonArray("invites").size())
        }
    }

    @Test
    fun removingAMemberAfterConfirmationReachesTheBackend() {
        val email = TestHosts.signIn()
        synchronized(TestHosts.backend.state) {
            TestHosts.backend.state.userByEmail(email)!!.add("invites",
                JsonArray().apply { add(JsonObject().apply { addProperty("email", "kid@example.com"); add("accepted_on", JsonNull.INSTANCE) }) })
        }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        HouseholdFragment.newInstance(true).show(main.supportFragmentManager, "HouseholdFragment")
        val household = waitForFragment<HouseholdFragment>(main)
        val list = household.requireView().findViewById<RecyclerView>(R.id.householdList)
        waitForText("kid@example.com") { list }

        list.getChildAt(0).findViewById<View>(R.id.remove_button).performClick()
        var confirm: AlertDialog? = null
        waitFor(message = "confirmation shown") {
            confirm = (household.childFragmentManager.findFragmentByTag("mirrorAlertDialog") as MirrorAlertDialogFragment?)?.dialog as AlertDialog?
            confirm?.isShowing == true
        }
        confirm!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor(message = "invite removed on the backend") {
            synchronized(TestHosts.backend.state) { TestHosts.backend.state.userByEmail(email)!!.getAsJsonArray("invites").size() == 0 }
        }
        waitFor(message = "row removed") { list.adapter!!.itemCount == 0 }
    }
}
