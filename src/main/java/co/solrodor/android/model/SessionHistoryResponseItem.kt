/*
 * Pairs an optional workout with an optional training for one response entry.
 */
package co.solrodor.android.model

data class SessionHistoryResponseItem(val workout: SessionHistoryItem.Workout?, val training: SessionHistoryItem.Training?)
