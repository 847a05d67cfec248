/*
 * Screen states for session type selection: loading, the list of rows with the Next button flag,
 * or an error message.
 */
package co.solrodor.android.training.booking.screens.sessiontypes

sealed class SessionTypeViewState {

    object Loading : SessionTypeViewState()

    data class Content(
        val sessionRows: List<SessionRowState>,
        val isNextButtonEnabled: Boolean = false
    ) : SessionTypeViewState()

    data class Error(
            @Suppress("unused") val errorMessage: String
    ): SessionTypeViewState()
}
