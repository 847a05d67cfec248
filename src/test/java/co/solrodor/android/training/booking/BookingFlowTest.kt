package co.solrodor.android.training.booking

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import co.solrodor.android.R
import co.solrodor.android.shared.TextField
import co.solrodor.android.preworkout.backendCall
import co.solrodor.android.survey.settleUntil
import co.solrodor.android.survey.tapRow
import co.solrodor.android.testing.TestHosts
import co.solrodor.android.training.booking.screens.calendar.trainers.TrainersFragment
import co.solrodor.android.testing.waitFor
import co.solrodor.android.training.booking.screens.payment.PaymentFragment
import co.solrodor.android.training.booking.screens.payment.PaymentViewModel
import co.solrodor.android.training.booking.screens.payment.PaymentViewState
import com.google.gson.JsonObject
import com.stripe.android.model.PaymentMethod
import com.stripe.android.view.PaymentMethodsActivityStarter
import java.time.DayOfWeek
import java.time.LocalDate
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BookingFlowTest {

    private lateinit var booking: BookingActivity
    private fun screen(): Fragment = booking.supportFragmentManager.findFragmentById(R.id.boooking_container)!!
    private fun firstRow(listId: Int): View? =
        screen().view?.findViewById<RecyclerView>(listId)?.findViewHolderForAdapterPosition(0)?.itemView

    /** Booking opened as the trainings roster does, the first session type chosen: its calendar screen. */
    private fun openCalendar() {
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        BookingActivity.startActivity(home)
        booking = Robolectric.buildActivity(BookingActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()

        // 1. Session type (from the Acuity replacement's appointment types).
        waitFor(message = "session types") { firstRow(R.id.sessionTypesRecyclerView) != null }
        firstRow(R.id.sessionTypesRecyclerView)!!.performClick()
        waitFor(message = "type selected") { screen().requireView().findViewById<View>(R.id.nextButton).isEnabled }
        screen().requireView().findViewById<View>(R.id.nextButton).performClick()
        waitFor(message = "calendar screen") { screen().javaClass.simpleName == "CalendarFragment" }
    }

    /** Steps 1-3: session type, the first free slot, the form; the payment screen of the booked training. */
    private fun bookUntilPayment(): View {
        openCalendar()
        // 2. A free slot of a trainer on the first day from a week on that has one: the other tests book within three
        //    days (bookTraining, the roster's training, the booked-out trainer's weekday), so no hour of theirs is taken.
        val dates = screen().requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.dates)
        waitFor(message = "today's slots") { screen().requireView().findViewById<View>(R.id.progress).visibility == View.GONE }
        var day = 7
        dates.getTabAt(day)!!.select()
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
        waitFor(message = "payment screen") { screen() is PaymentFragment }
        val payment = screen().requireView()
        waitFor(message = "price") { payment.findViewById<TextView>(R.id.totalAmount).text.isNotEmpty() }
        return payment
    }

    /** The next screen started for a result of the class named [className] (Stripe's own screens are internal). */
    private fun startedForResult(className: String): Intent {
        var found: Intent? = null
        settleUntil(className) {
            found = generateSequence { shadowOf(booking).nextStartedActivityForResult }.map { it.intent }
                .firstOrNull { it.component?.className == className }
            found != null
        }
        return found!!
    }

    /** The user's last training as the backend holds it. */
    private fun lastTraining(email: String): JsonObject = synchronized(TestHosts.backend.state) {
        val owner = TestHosts.backend.state.userByEmail(email).get("id")
        TestHosts.backend.state.table("trainings").map { it.asJsonObject }.last { it.get("owner_id") == owner }.deepCopy()
    }

    @Test
    fun sessionTypeCalendarAndFormBookATrainingThatStaysUnpaid() {
        val email = TestHosts.signIn()
        bookUntilPayment()

        // 4. Payment: the backend holds the booked training; without a confirmed card payment it stays unpaid.
        val training = lastTraining(email)
        assertEquals("booked", training.get("state").asString)
        assertFalse(training.has("payment_intent"))
        // The payment screen's own state: Stripe's customer session, unreachable here, may answer with an error that
        // re-enables the button for a retry, whenever it comes.
        val fragment = screen() as PaymentFragment
        val state = ViewModelProvider(fragment, fragment.viewModelFactory)[PaymentViewModel::class.java].viewStates.value
        assertFalse("no card, no purchase", (state as PaymentViewState.Content).canPurchase)
    }

    @Test
    fun aTrainerBookedOutThatDayOffersTheOtherTrainersTimes() {
        val email = TestHosts.signIn()
        // Jordan Vale (calendar 501) is booked at each of the day's hours on the next weekday.
        var offset = 1L
        while (LocalDate.now().plusDays(offset).dayOfWeek.value > 5) offset++
        val day = LocalDate.now().plusDays(offset)
        for (hour in listOf("09:00", "11:00", "15:00", "18:00")) {
            backendCall(email, "POST", "v2/training/create/",
                """{"datetime":"${day}T$hour:00Z","appointmentTypeID":701,"calendarID":501,"duration":30,"fields":[]}""")
        }
        openCalendar()
        val calendar = screen().requireView()
        calendar.findViewById<com.google.android.material.tabs.TabLayout>(R.id.dates).getTabAt(offset.toInt())!!.select()
        waitFor(message = "that day's slots") { firstRow(R.id.slots) != null }

        // Only Jordan's times: none that day, but the other trainers have some, so the screen offers to clear the choice.
        calendar.findViewById<View>(R.id.trainerSpinner).performClick()
        var trainers: TrainersFragment? = null
        waitFor(message = "trainers sheet") {
            trainers = booking.supportFragmentManager.findFragmentByTag("TrainersFragment") as TrainersFragment?
            trainers?.view != null
        }
        trainers!!.requireView().findViewById<RecyclerView>(R.id.trainerList).tapRow(1)
        val clear = calendar.findViewById<TextView>(R.id.clearSelections)
        settleUntil("clear selections offered") { clear.visibility == View.VISIBLE }
        assertEquals("Jordan Vale", calendar.findViewById<TextView>(R.id.spinnerName).text.toString())
        assertEquals(View.VISIBLE, calendar.findViewById<View>(R.id.errorState).visibility)

        clear.performClick()
        waitFor(message = "any trainer's slots") { firstRow(R.id.slots) != null }
        assertEquals("Sam Okafor", firstRow(R.id.slots)!!.findViewById<TextView>(R.id.name).text.toString())
    }

    @Test
    fun anotherSessionTypeChosenAfterGoingBackIsTheOneBooked() {
        TestHosts.signIn()
        openCalendar()
        booking.onBackPressed()
        waitFor(message = "session types again") {
            screen().javaClass.simpleName == "SessionTypesFragment" && firstRow(R.id.sessionTypesRecyclerView) != null
        }
        screen().requireView().findViewById<RecyclerView>(R.id.sessionTypesRecyclerView).tapRow(1)
        shadowOf(Looper.getMainLooper()).idle()
        screen().requireView().findViewById<View>(R.id.nextButton).performClick()
        waitFor(message = "calendar screen") { screen().javaClass.simpleName == "CalendarFragment" }

        val chosen = ViewModelProvider(booking, booking.viewModelFactory)[BookingViewModel::class.java].sessionType
        assertEquals("Personal training, 60 minutes", chosen?.name)
    }

    @Test
    fun aSlotPickedOnOneDayIsNotBookedFromADayWithoutSlots() {
        TestHosts.signIn()
        openCalendar()
        val calendar = screen().requireView()
        val dates = calendar.findViewById<com.google.android.material.tabs.TabLayout>(R.id.dates)
        val next = calendar.findViewById<View>(R.id.nextButton)
        waitFor(message = "today's slots") { calendar.findViewById<View>(R.id.progress).visibility == View.GONE }
        // A weekday with the trainers' hours, then the Saturday after it, which has none.
        var weekday = 1L
        while (LocalDate.now().plusDays(weekday).dayOfWeek.value > 5) weekday++
        var saturday = weekday
        while (LocalDate.now().plusDays(saturday).dayOfWeek != DayOfWeek.SATURDAY) saturday++
        dates.getTabAt(weekday.toInt())!!.select()
        waitFor(message = "that day's slots") { firstRow(R.id.slots) != null }
        firstRow(R.id.slots)!!.performClick()
        waitFor(message = "slot selected") { next.isEnabled }

        dates.getTabAt(saturday.toInt())!!.select()
        waitFor(message = "no slots on Saturday") { calendar.findViewById<View>(R.id.errorState).visibility == View.VISIBLE }
        assertFalse("Next would book the other day's slot", next.isEnabled)
    }

    @Test
    fun aWrongPromoCodeIsRefusedAndAGiftCertificateBooksTheTrainingForFree() {
        val email = TestHosts.signIn()
        val payment = bookUntilPayment()
        val field = payment.findViewById<TextField>(R.id.promoCodeField)

        field.setText("NOSUCHCODE")
        payment.findViewById<View>(R.id.applyPromo).performClick()
        waitFor(message = "refusal") { field.error != null }
        assertEquals(booking.getString(R.string.payment_promo_code_invalid, "NOSUCHCODE"), field.error.toString())

        // A certificate worth the whole session: nothing is left to charge, so no card is needed.
        field.setText("GIFTSESSION")
        payment.findViewById<View>(R.id.applyPromo).performClick()
        waitFor(message = "discount") { payment.findViewById<View>(R.id.discountChip).visibility == View.VISIBLE }
        assertEquals("$0.00", payment.findViewById<TextView>(R.id.totalAmount).text.toString())
        assertEquals(null, field.error)
        payment.findViewById<View>(R.id.nextButton).performClick()

        waitFor(message = "confirmation screen") { screen().javaClass.simpleName == "ConfirmationFragment" }
        assertEquals("GIFTSESSION", lastTraining(email).get("certificate").asString)
    }

    @Test
    fun aChosenCardGetsItsPaymentIntentFromTheBackendAndStaysUnpaid() {
        val email = TestHosts.signIn()
        val payment = bookUntilPayment()

        // Stripe's card picker (its own screen and service) answers with a saved card.
        payment.findViewById<View>(R.id.paymentMethod).performClick()
        val picker = startedForResult("com.stripe.android.view.PaymentMethodsActivity")
        val card = PaymentMethod.fromJson(JSONObject(
            """{"id":"pm_local1","object":"payment_method","created":0,"livemode":false,"type":"card","card":{"brand":"visa","last4":"4242"}}"""))!!
        // The picker's result as it crosses from its screen: parcelled (a card, no Google Pay).
        val parcel = Parcel.obtain().apply { writeInt(1); card.writeToParcel(this, 0); writeInt(0); setDataPosition(0) }
        @Suppress("UNCHECKED_CAST")
        val creator = PaymentMethodsActivityStarter.Result::class.java.getField("CREATOR").get(null) as Parcelable.Creator<PaymentMethodsActivityStarter.Result>
        val result = creator.createFromParcel(parcel).also { parcel.recycle() }
        shadowOf(booking).receiveResult(picker, Activity.RESULT_OK, Intent().putExtras(result.toBundle()))
        waitFor(message = "card chosen") { payment.findViewById<View>(R.id.nextButton).isEnabled }
        assertEquals("•••• 4242", payment.findViewById<TextView>(R.id.methodIdentifier).text.toString())

        payment.findViewById<View>(R.id.nextButton).performClick()
        waitFor(message = "payment intent") { lastTraining(email).has("payment_intent") }
        val training = lastTraining(email)
        assertEquals("booked", training.get("state").asString)
        assertFalse(training.has("certificate"))

        // Stripe is handed the intent's client secret to confirm; it can't (no payment service here) and answers through
        // its relay screen, which the payment screen shows as an error, ready to try again, the training still unpaid.
        val relay = startedForResult("com.stripe.android.view.PaymentRelayActivity")
        @Suppress("UNCHECKED_CAST")
        val relayScreen = Robolectric.buildActivity(Class.forName(relay.component!!.className) as Class<Activity>, relay).setup().get()
        shadowOf(booking).receiveResult(relay, shadowOf(relayScreen).resultCode, shadowOf(relayScreen).resultIntent)
        waitFor(message = "ready to try again") { payment.findViewById<View>(R.id.nextButton).isEnabled }
        assertTrue(screen() is PaymentFragment)
        assertEquals("booked", lastTraining(email).get("state").asString)
    }
}
