/*
 * Holds the inclusive bounds that progress() uses to accept a maximum heart rate.
 */
@file:JvmName("MaxHeartRateFragmentKt")

package co.solrodor.android.tabs.home.profile

const val LOWER_LIMIT_FOR_MAX_HR = 1

const val HIGHER_LIMIT_FOR_MAX_HR = 300
