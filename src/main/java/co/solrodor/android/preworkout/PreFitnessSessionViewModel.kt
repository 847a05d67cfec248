/*
 * Base view model for the screen shown before a workout or training starts. It exposes view,
 * header, call-to-action and navigation state as LiveData that subclasses post to and the activity
 * observes. Construction subscribes to heart-rate connection updates and to connection status
 * responses. Each update copies the current Content state with one field changed and posts it back
 * to viewStates, and a connection update also asks the subclass to recompute the call-to-action.
 * Subclasses supply content loading, the preview request and the call-to-action rules, and every
 * subscription ends in onCleared.
 */
package co.solrodor.android.preworkout

import android.content.Intent

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import co.solrodor.android.hr.HRManager
import co.solrodor.android.preworkout.events.LiveWorkoutState
import co.solrodor.android.preworkout.list.PreWorkoutAdapterData
import co.solrodor.android.preworkout.models.PreFitnessSessionCallToActionState
import co.solrodor.android.preworkout.models.PreWorkoutNav
import co.solrodor.android.preworkout.models.PreWorkoutViewState
import co.solrodor.android.proto.ProtoResponse
import co.solrodor.android.proto.manager.ProtoResponseSubjects
import co.solrodor.android.proto.manager.ProtoServiceManager
import co.solrodor.android.util.Event
import co.solrodor.android.util.timberSubscribe

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

abstract class PreFitnessSessionViewModel(
        val protoServiceManager: ProtoServiceManager,
        val protoResponseDispatcher: ProtoResponseSubjects,
        private val hrManager: HRManager
) : ViewModel(), LifecycleObserver {

    /**
     * Starts as Loading. Because updates go through contentState, the first heart-rate or
     * connection update turns it into a Content whose other fields are defaults, even if no
     * content has been fetched yet.
     */
    val viewStates = MutableLiveData<PreWorkoutViewState>(PreWorkoutViewState.Loading)

    protected val navEventsInternal = MutableLiveData<Event<PreWorkoutNav>>()
    val navEvents: LiveData<Event<PreWorkoutNav>>
        get() = navEventsInternal

    internal var liveWorkoutState: LiveWorkoutState = LiveWorkoutState.Undefined

    protected val headerViewStateInternal = MutableLiveData<PreWorkoutAdapterData.Header>()
    val headerViewState: LiveData<PreWorkoutAdapterData.Header>
        get() = headerViewStateInternal

    protected val ctaViewStateInternal = MutableLiveData<PreFitnessSessionCallToActionState>()
    val ctaViewState: LiveData<PreFitnessSessionCallToActionState>
        get() = ctaViewStateInternal

    internal val compositeDisposable = CompositeDisposable()
    /**
     * Starts already disposed, so it is never null and onCleared can dispose it whether or not a
     * live-events subscription was ever assigned.
     */
    var liveEventsDisposable: Disposable = Disposables.disposed()

    // Returns the header data itself, as opposed to the observable headerViewState
    abstract fun getHeaderViewState(): PreWorkoutAdapterData.Header

    abstract val calendarData: CalendarData

    open fun preWorkoutBookmarkClick(isBookmarked: Boolean) {}

    open fun startFitnessSession(isResume:Boolean, shouldStartOnPhone: Boolean = false) {}

    open fun cancelFitnessSession(fitnessId: String) {}

    open fun onPreloadRemoveRequested() {}

    open fun onPreloadCancelRequested() {}

    open fun onPreloadClicked() {}

    abstract fun fetchFitnessContent(intent: Intent)

    abstract fun fetchFitnessContent(fitnessContent: FitnessSessionContent)

    abstract fun sendPreviewScreenRequest()

    abstract fun refreshCallToActionState(isConnected: Boolean)

    abstract fun getInitialCallToActionState(isConnected: Boolean): PreFitnessSessionCallToActionState

    var workoutSource: String? = ""

    override fun onCleared() {
        compositeDisposable.dispose()
        liveEventsDisposable.dispose()
        super.onCleared()
    }

    /**
     * Runs after the fields declared above it, so viewStates and compositeDisposable already exist
     * when both subscriptions are made.
     */
    init {
        subscribeToHRMManager()
        subscribeToMirrorConnection()
    }

    private fun subscribeToMirrorConnection() {
        // Each connection status response first updates isConnected in the view state, then
        // recomputes the call-to-action with the same value.
        compositeDisposable.add(protoResponseDispatcher.onResponse(ProtoResponse.ConnectionStatusResponse::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .timberSubscribe { connectionResponse ->
                viewStates.value = contentState.copy(
                    isConnected = connectionResponse.isConnected
                )

                refreshCallToActionState(connectionResponse.isConnected)
            })
    }

    fun subscribeToHRMManager() {
        // Each call adds another subscription. An error is logged and ends that subscription,
        // after which no further heart-rate updates reach viewStates.
        compositeDisposable.add(
                hrManager.hrConnection
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ hrConnectionState ->
                            viewStates.value = contentState.copy(hrConnectionState = hrConnectionState)
                        },
                                { error -> Timber.e(error) })
        )
    }

    /**
     * While viewStates holds Loading or Error, this yields a fresh Content(). Merging one field
     * into it then replaces that state, for example Loading becomes Content(hrConnectionState =
     * x).
     */
    protected val contentState: PreWorkoutViewState.Content
        get() = viewStates.value as? PreWorkoutViewState.Content
                ?: PreWorkoutViewState.Content()

    /**
     * When nothing has been posted yet, this returns the initial state for the current connection
     * flag without posting it to ctaViewStateInternal.
     */
    protected fun getCallToActionState(): PreFitnessSessionCallToActionState {
        return ctaViewStateInternal.value ?: getInitialCallToActionState(contentState.isConnected)
    }

    companion object {
        const val WORKOUT_RESPONSE = "workout_response"
        const val TRAINING_RESPONSE = "training_response"
        const val TYPE = "type"
    }
}
