/*
 * Three screen states for the name and location step, each carrying a message to show.
 */
package co.solrodor.android.accountcreation

sealed class NameLocationViewState {
    data class UsernameValidationErrorState(val errorMessage: String) : NameLocationViewState()
    data class LocationValidationErrorState(val errorMessage: String) : NameLocationViewState()
    data class ErrorState(val errorMessage: String) : NameLocationViewState()
}
