/*
 * Navigation outcomes of the name and location step: photo step next, or home.
 */
package co.solrodor.android.accountcreation

sealed class NameLocationEvent {
    object SuccessEvent : NameLocationEvent()
    object AlreadyOnBoardedEvent : NameLocationEvent()
}
