/*
 * Length of the HR scan in seconds, used as HRManager's scan timer.
 */
@file:JvmName("HRManagerKt")

package co.solrodor.android.hr

internal const val HR_SCAN_LENGTH = 60L // In seconds
