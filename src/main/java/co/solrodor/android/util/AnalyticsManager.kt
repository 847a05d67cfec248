/*
 * Sends app analytics events to Segment after attaching the right property sets to each one.
 * initialize installs the Segment instance and must run before tracking. initPerUser then starts
 * turning heart-rate connection changes into connection events, and reset stops that. Events sent
 * with a source go to subscribers of userInFitnessSession while any exist, and otherwise are
 * tracked straight away. The lower-level track picks which property builders apply from the
 * event's type and class, adds workout data when a session is given, and forwards the result as a
 * Segment track call.
 */
package co.solrodor.android.util

import android.content.Context

import co.solrodor.android.analytics.events.DefaultEvent
import co.solrodor.android.analytics.events.Event
import co.solrodor.android.analytics.events.application.ApplicationInstalled
import co.solrodor.android.analytics.events.connection.BluetoothConnectionLost
import co.solrodor.android.analytics.events.connection.BluetoothConnectionMade
import co.solrodor.android.analytics.events.connection.MusicProviderAuth
import co.solrodor.android.analytics.events.connection.WifiPasswordFail
import co.solrodor.android.analytics.events.usernavigation.ScreenEvent
import co.solrodor.android.analytics.properties.ConnectionEventProperties
import co.solrodor.android.analytics.properties.EventsDefaultProperties
import co.solrodor.android.analytics.properties.ViewMode
import co.solrodor.android.analytics.properties.WorkoutPreferencesProperties
import co.solrodor.android.analytics.properties.WorkoutProperties
import co.solrodor.android.fitnesssession.FitnessSession
import co.solrodor.android.fitnesssession.models.FitnessState
import co.solrodor.android.hr.HRConnectionState
import co.solrodor.android.hr.HRManager

import com.segment.analytics.Analytics
import com.segment.analytics.Options
import com.segment.analytics.Properties

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject
import javax.inject.Singleton

import timber.log.Timber

@Singleton
class AnalyticsManager @Inject constructor(
    private val context: Context,
    private val defaultProperties: EventsDefaultProperties,
    private val connectionProperties: ConnectionEventProperties,
    private val workoutPreferencesProperties: WorkoutPreferencesProperties,
    private val workoutProperties: WorkoutProperties,
    private val hrManager: HRManager
) {

    /**
     * Subscription set up by initPerUser and disposed in reset.
     */
    private var hrDisposable: Disposable? = null

    /**
     * While anything observes userInFitnessSession, events passed to track(source, event) are
     * handed to those observers instead of being sent to Segment.
     */
    private val analyticsUserInSessionSubject: PublishSubject<DefaultEvent> = PublishSubject.create()
    val userInFitnessSession: Observable<DefaultEvent> = analyticsUserInSessionSubject
    /**
     * Name from the latest ScreenEvent, reused when the app goes to the background.
     */
    private var currentScreen: String = ""
    /**
     * Only read when a fitness session is passed to track; setViewMode changes it.
     */
    private var viewMode = ViewMode.MIRROR

    fun initialize() {
        // Installs the Segment instance that the later Analytics.with(context) calls in this class
        // use.
        Analytics.setSingletonInstance(
            Analytics.Builder(context, "YOUR_SEGMENT_WRITE_KEY")
                .trackApplicationLifecycleEvents()
                .recordScreenViews()
                .build()
        )
    }

    fun initPerUser() {
        // Connection changes are observed on the main thread, and the device name is passed as the
        // connection source.
        hrDisposable = hrManager.hrConnection
            .observeOn(AndroidSchedulers.mainThread())
            .timberSubscribe { connectionState ->
                when (connectionState) {
                    is HRConnectionState.ConnectedState -> {
                        track(
                            connectionState.device.name,
                            BluetoothConnectionMade(BluetoothConnectionMade.Companion.BluetoothConnectionType.HR)
                        )
                    }
                    is HRConnectionState.DisconnectedState -> {
                        track(
                            connectionState.device?.name ?: "Heart Rate Monitor",
                            BluetoothConnectionLost(bluetoothType = BluetoothConnectionMade.Companion.BluetoothConnectionType.HR)
                        )
                    }
                    else -> Unit
                }
            }
    }

    /**
     * Adds property sets to the event in steps, then sends it. fitnessState must be non-null
     * whenever fitnessSession is given, or the !! throws.
     */
    fun track(currentEvent: DefaultEvent, fitnessSession: FitnessSession? = null, fitnessState: FitnessState? = null) {
        if (currentEvent is ScreenEvent) {
            currentScreen = currentEvent.screenName
            Timber.i("SCREEN TRACKING NAME IS $currentScreen")
        }
        when (currentEvent.eventType) {
            Event.EventType.CONNECTION -> {
                // These two connection events get no connection properties.
                if (currentEvent !is MusicProviderAuth && currentEvent !is WifiPasswordFail) {
                    currentEvent.addProperties(connectionProperties.buildProperties())
                }
            }
            Event.EventType.WORKOUT_PROGRESS -> {
                currentEvent.addProperties(workoutPreferencesProperties.buildProperties())
            }
            else -> Unit
        }
        // Default properties go on every event except an ApplicationInstalled event of IDENTIFY
        // type.
        if (!(currentEvent.eventType == Event.EventType.IDENTIFY && currentEvent is ApplicationInstalled)) {
            currentEvent.addProperties(defaultProperties.buildProperties())
        }
        if (fitnessSession != null) {
            // For example, after setViewMode(true), the workout properties are built with
            // ViewMode.APP.
            currentEvent.addProperties(workoutProperties.buildProperties(fitnessSession, fitnessState!!, viewMode))
        }
        trackEvent(currentEvent.eventName, currentEvent.getEventData())
    }

    /**
     * The source is stored on the connection properties before the event is either handed to
     * observers or tracked.
     */
    fun track(source: String? = null, currentEvent: DefaultEvent) {
        source?.let { connectionProperties.setSource(it) }
        if (analyticsUserInSessionSubject.hasObservers()) {
            analyticsUserInSessionSubject.onNext(currentEvent)
        } else {
            // With no observers, the event is tracked at once with no session data.
            track(currentEvent)
        }
    }

    /**
     * Copies each entry, null values included, into Segment Properties and tracks them under the
     * event name.
     */
    private fun trackEvent(name: String, params: Map<String, Any?>) {
        val properties = Properties()
        for (entry in params)
            properties.putValue(entry.key, entry.value)
        Analytics.with(context).track(name, properties)
    }

    fun identify(event: DefaultEvent) {
        val options = Options()
            .setIntegration("All", true)
            .setIntegration("Customer.io", true)
        // The user id comes from the default properties and the traits from the event; this sends
        // an identify call, not a track call.
        Analytics.with(context).identify(defaultProperties.getUserId(), event.traits, options)
    }

    fun trackAppBackgrounded() {
        // Repeats the last tracked screen name with the flag set to true.
        track(ScreenEvent(currentScreen, true))
    }

    /**
     * Ends the heart-rate subscription and clears Segment's stored user state, so initPerUser must
     * run again before heart-rate events are tracked.
     */
    fun reset() {
        hrDisposable?.dispose()
        Analytics.with(context).reset()
    }

    fun setViewMode(isInAppWorkout: Boolean) {
        // true gives APP, false gives MIRROR.
        viewMode = if (isInAppWorkout) ViewMode.APP else ViewMode.MIRROR
    }
}
