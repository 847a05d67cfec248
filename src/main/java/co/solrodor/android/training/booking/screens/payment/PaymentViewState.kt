/*
 * Holds the payment screen's display state, whose Content variant carries session, card, promo and
 * price fields with empty or null defaults.
 */
package co.solrodor.android.training.booking.screens.payment

import androidx.annotation.DrawableRes

sealed class PaymentViewState {

    data class Content(
        val sessionTitle: String = "",
        val totalInCents: Int = 0,
        val canPurchase: Boolean = false,
        val cardLast4: String? = null,
        @DrawableRes val cardIcon: Int? = null,
        val promoCode: String? = null,
        val priceText: String? = null,
        val discountText: String? = null,
        val errorMessage: String? = null
    ) : PaymentViewState() {
        /**
         * Computed once at construction, not per read: 1250 cents becomes 12.5 before formatting.
         */
        val total: String = CURRENCY_FORMATTER.format(totalInCents.toDouble() / 100.0)
    }
}
