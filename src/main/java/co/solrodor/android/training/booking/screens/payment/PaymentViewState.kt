package co.solrodor.android.training.booking.screens.payment

import androidx.annotation.DrawableRes

sealed class PaymentViewState {

    data class Content(
        val sessionTitle: String = "",
        val totalInCents: Int = 0,
        val isBookable: Boolean = false,
        val paymentMethodIdentifier: String? = null,
        @DrawableRes val paymentMethodIcon: Int? = null,
        val promoCode: String? = null,
        val subTotal: String? = null,
        val discount: String? = null,
        val promoError: String? = null
    ) : PaymentViewState() {
        /**
         * Computed once at construction from totalInCents. For example, 1999 cents becomes 19.99
         * before CURRENCY_FORMATTER formats it.
         */
        val total: String = CURRENCY_FORMATTER.format(totalInCents.toDouble() / 100.0)
    }
}
