/*
 * Holds the bundle key for the instructor video sheet's initial selection.
 */
package co.solrodor.android.fitnesssession.modals.options

internal const val ARG_INITIAL = "initial"
