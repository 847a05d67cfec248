/*
 * A NumberFormat for the default locale, shared within this package.
 */
@file:JvmName("OnDemandActivityKt")

package co.solrodor.android.ondemand

import java.text.NumberFormat

internal val FILTER_COUNT_FORMATTER: NumberFormat =
    NumberFormat.getInstance()
