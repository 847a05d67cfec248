/*
 * Screen state: Loading until the weekly fetch ends, then Fetched with the model.
 */
package co.solrodor.android.postworkout

sealed class PostWorkoutViewState {
  object Loading : PostWorkoutViewState()
  data class Fetched(val model: PostWorkoutModel) : PostWorkoutViewState()
}
