package co.solrodor.android.fitnesssession.workout

import co.solrodor.android.BaseViewModel
import co.solrodor.android.util.UserInteractionRepository
import javax.inject.Inject

/**
 * This was created for the purpose of firing a user interaction event when the popover is shown.
 */
class WorkoutCameraPopoverViewModel @Inject constructor(
    val userInteractionRepository: UserInteractionRepository
) : BaseViewModel() {
    /**
     * Called from onViewCreated, so it fires again whenever the fragment's view is recreated.
     */
    fun touch() {
        userInteractionRepository.touchShownWorkoutCameraPopover()
    }
}
