/*
 * Pairs a form field's text with a mutable selection flag, which starts out false.
 */
package co.solrodor.android.training.booking.screens.form

data class FormFieldState(
    val field: String,
    var selected: Boolean = false
)
