/*
 * Runs a multi-step booking flow inside one container view. The ViewModel emits booking events,
 * and the observer turns each one into a fragment swap, a toolbar title and a close-button
 * visibility. Back presses and the close button go to the ViewModel, which decides the next event.
 * The close-flow button and the Done event both finish the activity with RESULT_OK. The activity
 * is started for a result, so the caller learns that the flow completed.
 */
package co.solrodor.android.training.booking

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import co.solrodor.android.MainActivity
import co.solrodor.android.MirrorActivity
import co.solrodor.android.R
import co.solrodor.android.analytics.events.usernavigation.ScreenEvent
import co.solrodor.android.training.booking.screens.calendar.CalendarFragment
import co.solrodor.android.training.booking.screens.confirmation.ConfirmationFragment
import co.solrodor.android.training.booking.screens.form.ConfirmYourInfoFragment
import co.solrodor.android.training.booking.screens.payment.PaymentFragment
import co.solrodor.android.training.booking.screens.sessiontypes.SessionTypesFragment
import co.solrodor.android.util.Event
import co.solrodor.android.util.EventObserver
import co.solrodor.android.util.ViewUtil
import javax.inject.Inject

class BookingActivity : MirrorActivity() {

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel: BookingViewModel by viewModels { viewModelFactory }
    /**
     * Maps each booking event to one screen transition or to the end of the flow.
     */
    private val eventsObserver: Observer<Event<BookingEvents>> = EventObserver {
        when (it) {
            is BookingEvents.Started -> startFlow()
            is BookingEvents.SessionTypeSelected -> navigateToCalendar()
            is BookingEvents.CalendarSelected -> navigateToConfirmYourInfo()
            is BookingEvents.InformationEntered -> navigateToPayment()
            is BookingEvents.PaymentCompleted -> navigateToConfirmation()
            is BookingEvents.Done -> endFlow()
        }
    }
    private var currentFragment: Fragment? = null

    companion object {
        /**
         * The context must be an Activity, or the cast throws ClassCastException. The result comes
         * back under the BOOK_WORKOUT request id.
         */
        fun startActivity(context: Context) {
            val intent = Intent(context, BookingActivity::class.java)
            (context as Activity).startActivityForResult(intent, MainActivity.MainActivityRequest.BOOK_WORKOUT.id)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observation begins before the layout exists, but LiveData delivers values only once the
        // activity is started, so the handlers can still find their views.
        viewModel.events.observe(this, eventsObserver)
        setContentView(R.layout.activity_booking)
        findViewById<ImageButton>(R.id.close_button).setOnClickListener {
            onBackPressed()
        }
        // Widens the tap area of the small close icon by 13f.
        ViewUtil.setExpandedTouchArea(findViewById(R.id.close_button), 13f)
        findViewById<ImageButton>(R.id.close_flow_button).setOnClickListener {
            endFlow()
        }

        ViewUtil.setExpandedTouchArea(findViewById(R.id.close_flow_button), 13f)
        viewModel.start()
    }

    /**
     * Back never finishes the activity directly. The ViewModel chooses the previous step, or emits
     * an event that ends the flow.
     */
    override fun onBackPressed()  = viewModel.goBack()

    private fun startFlow() {
        val tag = "SessionTypesFragment"
        // Looks the fragment up by tag, so a SessionTypesFragment restored after recreation is
        // kept instead of being replaced.
        val fragment = supportFragmentManager.findFragmentByTag(tag)
        if (fragment == null) {
            val fragmentToAdd = SessionTypesFragment.newInstance()
            supportFragmentManager.beginTransaction().replace(R.id.boooking_container, fragmentToAdd, tag).commit()
        }
        findViewById<TextView>(R.id.toolbar_title).setText(co.solrodor.android.R.string.booking_title_session)
        // The back-style close button is hidden on the first step.
        findViewById<ImageButton>(R.id.close_button).visibility = View.GONE
    }

    private fun navigateToCalendar() {
        val tag = "CalendarFragment"
        val fragment = supportFragmentManager.findFragmentById(R.id.boooking_container)
        // Replaces the fragment only if the container does not already hold a CalendarFragment, so
        // a repeated event or a recreation keeps the existing fragment and its state.
        if (fragment == null || fragment !is CalendarFragment) {
            val fragmentToAdd = CalendarFragment.newInstance()
            currentFragment = fragmentToAdd
            supportFragmentManager.beginTransaction().replace(R.id.boooking_container, fragmentToAdd, tag).commit()
        }
        findViewById<TextView>(R.id.toolbar_title).setText(co.solrodor.android.R.string.booking_title_calendar)
        findViewById<ImageButton>(R.id.close_button).visibility = View.VISIBLE
    }

    private fun navigateToConfirmYourInfo() {
        val tag = "ConfirmYourInfoFragment"
        val fragment = supportFragmentManager.findFragmentById(R.id.boooking_container)
        // Uses the same check as the calendar step: the container's current fragment must not
        // already be of this type.
        if (fragment == null || fragment !is ConfirmYourInfoFragment) {
            val fragmentToAdd = ConfirmYourInfoFragment.newInstance()
            currentFragment = fragmentToAdd
            supportFragmentManager.beginTransaction()
                .replace(R.id.boooking_container, fragmentToAdd, tag).commit()
        }
        findViewById<TextView>(R.id.toolbar_title).setText(co.solrodor.android.R.string.booking_title_confirm)
        findViewById<ImageButton>(R.id.close_button).visibility = View.VISIBLE
    }

    private fun navigateToPayment() {
        val tag = "PaymentFragment"
        val fragment = supportFragmentManager.findFragmentById(R.id.boooking_container)
        if (fragment == null || fragment !is PaymentFragment) {
            val fragmentToAdd = PaymentFragment.newInstance()
            currentFragment = fragmentToAdd
            supportFragmentManager.beginTransaction().replace(R.id.boooking_container, fragmentToAdd, tag).commit()
        }
        findViewById<TextView>(R.id.toolbar_title).setText(co.solrodor.android.R.string.booking_title_payment)
        // INVISIBLE keeps the button's space in the toolbar. A hardware back press still reaches
        // viewModel.goBack.
        findViewById<ImageButton>(R.id.close_button).visibility = View.INVISIBLE
    }

    private fun navigateToConfirmation() {
        val tag = "ConfirmationFragment"
        val fragment = supportFragmentManager.findFragmentById(R.id.boooking_container)
        if (fragment == null || fragment !is ConfirmationFragment) {
            val fragmentToAdd = ConfirmationFragment.newInstance()
            currentFragment = fragmentToAdd
            supportFragmentManager.beginTransaction().replace(R.id.boooking_container, fragmentToAdd, tag).commit()
        }
        // The confirmation step hides the whole toolbar, including its title.
        findViewById<ConstraintLayout>(R.id.toolbar).visibility = View.GONE
        findViewById<ImageButton>(R.id.close_button).visibility = View.INVISIBLE
    }

    private fun endFlow() {
        // The caller receives RESULT_OK both when the flow completes and when it is closed early
        // through the close-flow button.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun trackCurrentScreen() {
        // The screen name comes from the ViewModel, so the tracked name follows whichever step the
        // ViewModel holds.
        analyticsManager.track(ScreenEvent(viewModel.screenName4analytics))
    }
}
