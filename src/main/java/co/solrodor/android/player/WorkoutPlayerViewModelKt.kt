/*
 * Player constants for seeking, avatar count and tooltip timeout, plus a calories total over
 * exercise progress.
 */
@file:JvmName("WorkoutPlayerViewModelKt")

package co.solrodor.android.player

/**
 * The seek interval in milliseconds.
 */
const val SEEK_AMOUNT = 60000L

internal const val SEEK_BACKWARDS_WINDOW_MS = 3000L

const val ONE_MILLISECOND = 1L

internal const val USER_AVATAR_COUNT = 3

internal const val TOOLTIP_TIMEOUT_SECONDS = 10L

/**
 * Adds each item's calories starting from 0F, so an empty collection gives 0F.
 */
internal val Collection<ExerciseProgress>.caloriesBurned: Float
    get() = fold(0F) { acc, exercise -> acc + exercise.caloriesBurned }
