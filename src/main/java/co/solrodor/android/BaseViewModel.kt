/*
 * Gives view models a shared disposable bag that is cleared with the model, plus two error
 * channels. One channel holds the latest error state, and the other wraps each error in an Event.
 */
package co.solrodor.android

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.solrodor.android.shared.RecoverableErrorState
import co.solrodor.android.util.Event
import io.reactivex.disposables.CompositeDisposable

open class BaseViewModel: ViewModel() {

    private val errorStatesOverlay = MutableLiveData<RecoverableErrorState>()
    val errorStates: LiveData<RecoverableErrorState> = errorStatesOverlay

    private val errorEventsOverlay = MutableLiveData<Event<RecoverableErrorState>>()
    val errorEvents: LiveData<Event<RecoverableErrorState>> = errorEventsOverlay

    var compositeDisposable = CompositeDisposable()
        protected set

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }

    fun raiseError(state: RecoverableErrorState) {
        // postValue lets this run off the main thread. If several values are posted before
        // delivery, only the last is kept.
        errorStatesOverlay.postValue(state)
    }

    fun raiseErrorEvent(state: RecoverableErrorState) {
        errorEventsOverlay.postValue(Event(state))
    }
}
