/*
 * Declares a file-private constant holding the argument key "actions".
 */
package co.solrodor.android.ui

private const val ARG_ACTIONS = "actions"
