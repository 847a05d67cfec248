/*
 * Lists the payment flow's possible events: an error, a confirmation carrying Stripe
 * payment-intent parameters, or completion.
 */
package co.solrodor.android.training.booking.screens.payment

import com.stripe.android.model.ConfirmPaymentIntentParams

sealed class PaymentEvent {

    object Error : PaymentEvent()
    data class Confirmation(val params: ConfirmPaymentIntentParams) : PaymentEvent()
    object Completion : PaymentEvent()
}
