/*
 * Autosize bounds in sp, used by the row views of this module.
 */
@file:JvmName("KeyValueRowKt")

package co.solrodor.android.shared

internal const val MIN_TEXT_SIZE_SP = 11
internal const val TEXT_SIZE_GRANULARITY_SP = 1
private const val DEFAULT_VALUE = ""
