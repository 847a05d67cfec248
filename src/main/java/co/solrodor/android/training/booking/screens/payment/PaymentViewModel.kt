/*
 * Runs the payment screen for booking a training. It stores the chosen appointment type and
 * training, publishes a Content view state through LiveData, and sends one-off Error, Confirmation
 * and Completion events. initViewState must be called first, because later calls read the lateinit
 * fields it sets. The Stripe session listener records the selected card, and tryPromoCode reprices
 * the state from a checked certificate. completePurchase either applies a promo code directly, for
 * totals under the minimum charge, or creates a payment intent and emits its confirmation params;
 * the Stripe result then returns through onSuccess or onError, and success also ends by applying
 * the promo code.
 */
package co.solrodor.android.training.booking.screens.payment

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import co.solrodor.android.BaseViewModel
import co.solrodor.android.R
import co.solrodor.android.auth.UserRepository
import co.solrodor.android.model.Training
import co.solrodor.android.training.booking.BookingRepository
import co.solrodor.android.training.booking.services.acuity.AcuityCertificateError
import co.solrodor.android.training.booking.services.acuity.AppointmentType
import co.solrodor.android.util.Event

import com.google.gson.Gson
import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentIntentResult
import com.stripe.android.PaymentSession
import com.stripe.android.PaymentSessionConfig
import com.stripe.android.PaymentSessionData
import com.stripe.android.model.CardBrand
import com.stripe.android.model.ConfirmPaymentIntentParams
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.StripeIntent

import io.reactivex.android.schedulers.AndroidSchedulers

import java.text.NumberFormat
import java.util.Locale

import javax.inject.Inject

import retrofit2.HttpException

import timber.log.Timber

/**
 * Passed as overrideCode when the total is too small to charge, but a code the user entered still
 * takes precedence in applyPromoCode.
 */
private const val FREE_TRAINING_PROMO_CODE = "FREE"
/**
 * In cents. A price of 0.40 becomes 40 cents, which is below this limit, so the card path is
 * skipped.
 */
private const val MINIMUM_ALLOWED_CHARGE = 50

// Formatting bills
internal val CURRENCY_FORMATTER = NumberFormat.getCurrencyInstance(Locale.US)

/**
 * Implements ApiResultCallback so that the outcome of confirming the payment intent with Stripe
 * arrives in onSuccess and onError below.
 */
class PaymentViewModel @Inject constructor(
    private val bookingRepository: BookingRepository,
    private val userRepository: UserRepository,
    private val context: Application
) : BaseViewModel(),
    ApiResultCallback<PaymentIntentResult> {
    // Both lateinit fields are set only by initViewState, and reading them earlier throws
    // UninitializedPropertyAccessException.
    private lateinit var sessionType: AppointmentType
    private lateinit var training: Training
    // Stays null until Stripe reports a selection. completePurchase needs its id, and the purchase
    // flag depends on it unless the total is under the minimum.
    private var paymentMethod: PaymentMethod? = null

    // getContentState reads this back, so every update copies the previous Content and changes
    // only the named fields.
    private val viewStatesInternal = MutableLiveData<PaymentViewState>()
    val viewStates: LiveData<PaymentViewState> = viewStatesInternal

    private val eventsInternal = MutableLiveData<Event<PaymentEvent>>()
    val events: LiveData<Event<PaymentEvent>> = eventsInternal

    // Converts the price to cents. For example, 12.50 gives 1250, and a null price gives 0. The
    // third argument is true when that amount is under MINIMUM_ALLOWED_CHARGE.
    fun initViewState(sessionType: AppointmentType, training: Training) {
        this.sessionType = sessionType
        this.training = training
        viewStatesInternal.value = PaymentViewState.Content(
            sessionType.name ?: "",
            ((sessionType.price?.toDouble() ?: 0.0) * 100).toInt(),
            ((sessionType.price?.toDouble() ?: 0.0) * 100).toInt() < MINIMUM_ALLOWED_CHARGE
        )
    }

    /**
     * Initialize the builders to pass into initializing our Stripe PaymentSession with a
     * listener for payment source updates.
     */
    fun prepPaymentSession(): Pair<PaymentSessionConfig, PaymentSession.PaymentSessionListener> {
        // Only a payment method is collected; no shipping details or shipping methods are
        // requested.
        val paymentSessionConfig = PaymentSessionConfig.Builder()
            .setShippingInfoRequired(false)
            .setShippingMethodsRequired(false)
            .build()

        val listener = object : PaymentSession.PaymentSessionListener {
            override fun onCommunicatingStateChanged(isCommunicating: Boolean) {
                // no-op
            }

            // Stripe session failures are logged with their code and message and shown as a
            // generic Error event.
            override fun onError(errorCode: Int, errorMessage: String) {
                Timber.e(RuntimeException("Error from Stripe: $errorCode $errorMessage"))
                eventsInternal.value = Event(PaymentEvent.Error)
            }

            // Updates that carry no payment method leave the state unchanged. A selected card
            // enables purchase and shows its last four digits and its brand icon.
            override fun onPaymentSessionDataChanged(data: PaymentSessionData) {
                data.paymentMethod?.let { paymentMethod ->
                    this@PaymentViewModel.paymentMethod = paymentMethod
                    viewStatesInternal.value = getContentState().copy(
                        canPurchase = true,
                        cardLast4 = paymentMethod.card?.last4,
                        cardIcon = CardBrand.fromCode(paymentMethod.card?.brand?.code).icon
                    )
                }
            }
        }

        // The caller uses this config and listener to build the Stripe PaymentSession.
        return paymentSessionConfig to listener
    }

    /**
     * Remote call to Acuity Scheduling, checks if promo code is valid and produces updated UI.
     * If the amount is below the charging threshold, we can purchase without a credit card.
     */
    fun tryPromoCode(promoCode: String) {
        // Takes only the current user, for their email, then checks the certificate against this
        // appointment type. The result is observed on the main thread so the LiveData value can be
        // set directly.
        compositeDisposable.add(
            userRepository.onUserChanged
                .firstOrError()
                .flatMap {
                    bookingRepository.checkCertificate(
                        promoCode,
                        sessionType.id,
                        it.email
                    )
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { certificate ->
                        val originalPriceInCents =
                            ((sessionType.price?.toDouble() ?: 0.0) * 100).toInt()
                        // With a price of 1250 and a discount of 1225, the total is 25, which is
                        // under 50, so purchase is allowed without a card. A discount of 1500
                        // would give -250, which is clamped to 0.
                        val discountInCents = certificate.discountInCents(originalPriceInCents)
                        viewStatesInternal.value = getContentState().copy(
                            totalInCents = (originalPriceInCents - discountInCents).coerceAtLeast(0),
                            canPurchase = paymentMethod != null || originalPriceInCents - discountInCents < MINIMUM_ALLOWED_CHARGE,
                            promoCode = certificate.certificateCode,
                            priceText = CURRENCY_FORMATTER.format(originalPriceInCents / 100.0),
                            discountText = CURRENCY_FORMATTER.format(discountInCents / 100.0),
                            errorMessage = null
                        )
                    },
                    {
                        // Any failure, including one from reading the user, ends here and sets an
                        // error message instead of changing the total.
                        handlePromoCodeError(promoCode, it)
                    }
                )
        )
    }

    /**
     * Produce useful error messages from Acuity's failed promo code responses.
     */
    private fun handlePromoCodeError(promoCode: String, exception: Throwable) {
        // Only a 400 response body is parsed for a specific reason. Other failures are logged and
        // get the generic message.
        val errorMessage = if (exception is HttpException && exception.code() == 400) {
            val httpErrorBody = exception.response()?.errorBody()?.string()
            // A missing body makes Gson return null, which normalizeErrorMessage maps to the
            // generic message.
            val errorObject = Gson().fromJson(httpErrorBody, AcuityCertificateError::class.java)
            normalizeErrorMessage(promoCode, errorObject)
        } else {
            Timber.e(exception)
            context.getString(R.string.payment_promo_code_error)
        }

        viewStatesInternal.value = getContentState().copy(
            errorMessage = errorMessage
        )
    }

    private fun normalizeErrorMessage(
        promoCode: String,
        acuityError: AcuityCertificateError?
    ): String {
        // Known error codes get a message that includes the entered code, and any other value, or
        // a null error, falls back to the generic text.
        return when (acuityError?.error) {
            "invalid_certificate" -> context.getString(
                R.string.payment_promo_code_invalid,
                promoCode
            )
            "certificate_uses" -> context.getString(
                R.string.payment_promo_code_uses,
                promoCode
            )
            "invalid_certificate_type" -> context.getString(
                R.string.payment_promo_code_unavailable,
                promoCode
            )
            else -> context.getString(R.string.payment_promo_code_error)
        }
    }

    // Restores the full price, so purchase again requires a selected card, even for a price below
    // the minimum.
    fun clearPromoCode() {
        val originalPriceInCents = ((sessionType.price?.toDouble() ?: 0.0) * 100).toInt()
        viewStatesInternal.value = getContentState().copy(
            totalInCents = originalPriceInCents,
            canPurchase = paymentMethod != null,
            promoCode = null,
            priceText = null,
            discountText = null,
            errorMessage = null
        )
    }

    /**
     * Starts Stripe confirmation (payment below threshold will skip this step) by requesting to
     * create a payment intent. If the result is successful then the rest
     * is handled by the next callback methods: [onSuccess], [onError].
     */
    fun completePurchase() {
        // Reads the total from the current state, so any discount applied by tryPromoCode is what
        // gets charged.
        val totalInCents = getContentState().totalInCents
        if (totalInCents < MINIMUM_ALLOWED_CHARGE) {
            // No charge is made. The code is applied to the training, and then Completion is
            // emitted.
            applyPromoCode(overrideCode = FREE_TRAINING_PROMO_CODE)
        } else {
            // The payment intent is created with the server-side total. A missing client secret
            // throws inside map, so it reaches the error branch below.
            paymentMethod?.id?.let { paymentMethodId ->
                compositeDisposable.add(
                    bookingRepository.createPaymentIntent(training, totalInCents)
                        .map { response ->
                            ConfirmPaymentIntentParams.createWithPaymentMethodId(
                                paymentMethodId,
                                response.data?.clientSecret!!
                            )
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            {
                                // The screen receives the confirm params, and the result of that
                                // confirmation returns through onSuccess or onError.
                                eventsInternal.value = Event(PaymentEvent.Confirmation(it))
                            },
                            {
                                Timber.e(it)
                                eventsInternal.value = Event(PaymentEvent.Error)
                            }
                        )
                )
            } ?: run {
                // Reached when purchase is attempted at or above the minimum charge before any
                // card has been selected.
                Timber.e(IllegalStateException("completePurchase() with null paymentMethod id"))
                eventsInternal.value = Event(PaymentEvent.Error)
            }
        }
    }

    override fun onError(e: Exception) {
        Timber.e(e)
        eventsInternal.value = Event(PaymentEvent.Error)
    }

    // Only a Succeeded intent leads on to applying the promo code. Any other status is logged with
    // Stripe's last error message, or a fallback, and reported as Error.
    override fun onSuccess(result: PaymentIntentResult) {
        if (result.intent.status == StripeIntent.Status.Succeeded) {
            applyPromoCode()
        } else {
            val error = result.intent.lastPaymentError?.message ?: "Unexpected Stripe result"
            Timber.e(IllegalStateException(error))
            eventsInternal.value = Event(PaymentEvent.Error)
        }
    }

    private fun getContentState(): PaymentViewState.Content {
        // If no Content has been published yet, a default Content is used, so copies never fail on
        // a missing state.
        return viewStates.value as? PaymentViewState.Content ?: PaymentViewState.Content()
    }

    /**
     * Applies the promo code that Acuity requires to complete the purchase. A promo code the
     * user entered takes precedence over [overrideCode]; with neither, the purchase completes
     * directly.
     */
    private fun applyPromoCode(overrideCode: String? = null) {
        // For a paid purchase with no entered code, this is null and the purchase completes
        // without a call.
        val promoCode = getContentState().promoCode ?: overrideCode

        if (promoCode != null) {
            compositeDisposable.add(
                bookingRepository.applyPromoCodeToTraining(training, promoCode)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            // Completion is sent only after the repository accepts the code, and
                            // its failure is reported as Error even if a card was already charged.
                            eventsInternal.value = Event(PaymentEvent.Completion)
                        },
                        {
                            Timber.e(it)
                            eventsInternal.value = Event(PaymentEvent.Error)
                        }
                    )
            )
        } else {
            eventsInternal.value = Event(PaymentEvent.Completion)
        }
    }
}
