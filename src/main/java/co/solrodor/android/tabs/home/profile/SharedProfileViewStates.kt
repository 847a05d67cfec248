/*
 * States of a single profile field save; Error's showInline chooses a field error or a snackbar.
 */
package co.solrodor.android.tabs.home.profile

sealed class SharedProfileViewStates {

    object Loading : SharedProfileViewStates()

    /**
     * The answer was saved.
     */
    object Content : SharedProfileViewStates()

    data class Error(
        val message: String,
        val showInline: Boolean
    ) : SharedProfileViewStates()
}
