/*
 * Announces the current exercise title and the next title, when there is one.
 */
package co.solrodor.android.player

data class ExerciseUpdatedEvent(val title: CharSequence, val nextTitle: CharSequence?)
