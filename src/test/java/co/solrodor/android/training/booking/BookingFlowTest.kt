package co.solrodor.android.training.booking

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import co.solrodor.android.R
import co.solrodor.android.shared.TextField
import co.solrodor.android.testing.TestHosts
import co.solrodor.android.testing.waitFor
import co.solrodor.android.training.booking.screens.payment.PaymentFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BookingFlowTest {

    @Test
    fun sessionTypeCalendarAndFormBookATrainingThatStaysUnpaid() {
        TestHosts.signIn()
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        BookingActivity.startActivity(home)
        val booking = Robolectric.buildActivity(BookingActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        fun screen(): Fragment = booking.supportFragmentManager.findFragmentById(R.id.boooking_container)!!
        fun firstRow(listId: Int): View? =
            screen().view?.findViewById<RecyclerView>(listId)?.findViewHolderForAdapterPosition(0)?.itemView

        // 1. Session type (from the Acuity replacement's appointment types).
        waitFor(message = "session types") { firstRow(R.id.sessionTypesRecyclerView) != null }
        firstRow(R.id.sessionTypesRecyclerView)!!.performClick()
        waitFor(message = "type selected") { screen().requireView().findViewById<View>(R.id.nextButton).isEnabled }
        screen().requireView().findViewById<View>(R.id.nextButton).performClick()

        // 2. A free slot of a trainer on the first day that has one.
        waitFor(message = "calendar screen") { screen().javaClass.simpleName == "CalendarFragment" }
        val dates = screen().requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.dates)
        var day = 0
        waitFor(timeoutMs = 20_000, message = "a free slot") {
            firstRow(R.id.slots) != null || run {
                if (screen().requireView().findViewById<View>(R.id.errorState).visibility == View.VISIBLE && day + 1 < dates.tabCount) {
                    dates.getTabAt(++day)!!.select()
                }
                false
            }
        }
        firstRow(R.id.slots)!!.performClick()
        waitFor(message = "slot selected") { screen().requireView().findViewById<View>(R.id.nextButton).isEnabled }
        screen().requireView().findViewById<View>(R.id.nextButton).performClick()

        // 3. The form creates the training on the backend.
        waitFor(message = "form screen") { screen().javaClass.simpleName == "ConfirmYourInfoFragment" }
        with(screen().requireView()) {
            findViewById<TextField>(R.id.name_text_field).setText("Test")
            findViewById<TextField>(R.id.last_name_text_field).setText("User")
            findViewById<TextField>(R.id.phone_number_text_field).setText("2125550123")
            findViewById<View>(R.id.confirm_your_info_next_button).performClick()
        }

        // 4. Payment: the backend holds the booked training; without a confirmed card payment it stays unpaid.
        waitFor(message = "payment screen") { screen() is PaymentFragment }
        val trainings = synchronized(TestHosts.backend.state) { TestHosts.backend.state.table("trainings").map { it.asJsonObject } }
        val training = trainings.last()
        assertEquals("booked", training.get("state").asString)
        assertFalse(training.has("payment_intent"))
        val payment = screen().requireView()
        waitFor(message = "price") { payment.findViewById<TextView>(R.id.totalAmount).text.isNotEmpty() }
        assertFalse("no card, no purchase", payment.findViewById<View>(R.id.nextButton).isEnabled)
    }
}
