/*
 * The result of a genre fetch: either the genre list or an error message.
 */
package co.solrodor.android.tabs.classes.genres

import co.solrodor.android.model.Genre

sealed class GenresViewState {
    data class SuccessState(val genres: List<Genre>) : GenresViewState()
    data class ErrorState(val errorMessage: String) : GenresViewState()
}
