/*
 * Backs the username-changed popover. When it is created, it reads the current username from
 * UserRepository into a Content state. It forwards the "seen" mark to UserInteractionRepository.
 * Its button handlers post Close or EditUsername wrapped in Event on LiveData.
 */
package co.solrodor.android.tabs.home.popover

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import co.solrodor.android.BaseViewModel
import co.solrodor.android.auth.UserRepository
import co.solrodor.android.util.Event
import co.solrodor.android.util.UserInteractionRepository
import javax.inject.Inject

class UsernameChangedViewModel @Inject constructor(
    val userInteractionRepository: UserInteractionRepository,
    val userRepository: UserRepository
) : BaseViewModel() {

    private val viewStatesInternal = MutableLiveData<UsernameChangedViewState>()
    val viewStates: LiveData<UsernameChangedViewState> = viewStatesInternal

    private val eventsInternal = MutableLiveData<Event<UsernameChangedEvent>>()
    val events: LiveData<Event<UsernameChangedEvent>> = eventsInternal

    init {
        // At init the LiveData is still empty, so this yields a default Content. The copy then
        // sets the username, falling back to "" when the user, profile or username is null.
        val currentState = getContentState()
        val username = userRepository.user?.profile?.username ?: ""
        viewStatesInternal.value = currentState.copy(username = username)
    }

    fun updateSharedPreferences() {
        userInteractionRepository.touchUsernameChangedPopover()
    }

    fun close() {
        // Setting value must happen on the main thread. The button listeners call this from there.
        eventsInternal.value = Event(UsernameChangedEvent.Close)
    }

    fun openEditUsername() {
        eventsInternal.value = Event(UsernameChangedEvent.EditUsername)
    }

    private fun getContentState(): UsernameChangedViewState.Content =
        viewStatesInternal.value as? UsernameChangedViewState.Content ?: UsernameChangedViewState.Content()
}
