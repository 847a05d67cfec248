package co.solrodor.android.tabs.activities.comments

import co.solrodor.android.auth.model.User
import co.solrodor.android.shared.ActivityDescription
import java.util.Optional

sealed class ActivityCommentsViewState {

    object Loading : ActivityCommentsViewState()
    /**
     * isInitialLoad stays true for the first load; later updates pass false with the loaded card.
     */
    data class Content(
        val mainUser: User,
        val workoutActivityCardDesc: Optional<ActivityDescription>,
        val isInitialLoad: Boolean = true
    ) : ActivityCommentsViewState()

    object Error : ActivityCommentsViewState()
}
