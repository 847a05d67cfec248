/*
 * Models the pre-workout screen as a closed set of states: loading, an error message, or content
 * holding heart-rate, bookmark, content-type, streaming-device and session details, so a when over
 * them can be exhaustive.
 */
package co.solrodor.android.preworkout.models

import co.solrodor.android.hr.HRConnectionState
import co.solrodor.android.model.ContentNetwork
import co.solrodor.android.model.SessionContentType
import co.solrodor.android.model.Template
import co.solrodor.android.preworkout.list.PreWorkoutAdapterData
import co.solrodor.android.preworkout.playerlist.WorkoutPlayerDevice

sealed class PreWorkoutViewState {
    object Loading : PreWorkoutViewState()
    /**
     * Not a subtype of the sealed class, so it only travels nested in Content; copies share the
     * same mutable adapterData list.
     */
    data class SessionData(
        val title: String = "",
        val subTitle: String? = null,
        val trainerName: String = "",
        val adapterData: MutableList<PreWorkoutAdapterData> = mutableListOf(),
        val template: Template? = null,
        val isWorkoutCreated: Boolean = false,
        val isCompetitive: Boolean = false,
        val network: ContentNetwork? = null,
        val isMirrorOnly: Boolean = false
    )

    data class Error(val errorMessage: String) : PreWorkoutViewState()
    /**
     * Every field has a default, so Content() alone is a disconnected, unbookmarked workout with
     * no session details.
     */
    data class Content(
        val hrConnectionState: HRConnectionState? = null,
        val isConnected: Boolean = false,
        val isBookmarked: Boolean = false,
        val bookmarkVisibility: Boolean = false,
        val sessionData: SessionData? = null,
        val sessionContentType: SessionContentType = SessionContentType.WORKOUT,
        val streamDevice: WorkoutPlayerDevice? = null
    ) : PreWorkoutViewState()
}
