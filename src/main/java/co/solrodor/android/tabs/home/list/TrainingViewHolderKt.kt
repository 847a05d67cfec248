/*
 * Holds the shared US-locale pattern for card start times.
 */
@file:JvmName("TrainingViewHolderKt")

package co.solrodor.android.tabs.home.list

import java.text.SimpleDateFormat
import java.util.Locale

internal val TRAINING_DATE_FORMAT = SimpleDateFormat("MM/dd/yy @ h:mm aaa", Locale.US)
