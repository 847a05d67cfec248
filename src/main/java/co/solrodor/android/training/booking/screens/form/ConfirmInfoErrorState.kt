/*
 * Lists the failures the info form can report: a blank first name, last name or phone, a phone
 * that is too short, and a slot already taken.
 */
package co.solrodor.android.training.booking.screens.form

sealed class ConfirmInfoErrorState{
	object FirstNameRequirementsNotMetState: ConfirmInfoErrorState()
	object LastNameRequirementsNotMetState: ConfirmInfoErrorState()
	object PhoneRequirementsNotMetState: ConfirmInfoErrorState()
	object PhoneInvalidState: ConfirmInfoErrorState()
	object DuplicateSessionEvent: ConfirmInfoErrorState()
}
