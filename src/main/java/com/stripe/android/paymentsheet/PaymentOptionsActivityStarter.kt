/*
 * Starts PaymentOptionsActivity through ActivityStarter with a fixed request code. Args carry the
 * payment intent, the payment methods, the session id and an optional configuration.
 */
package com.stripe.android.paymentsheet

import android.app.Activity
import android.content.Intent

import com.stripe.android.model.PaymentIntent
import com.stripe.android.model.PaymentMethod
import com.stripe.android.paymentsheet.analytics.SessionId
import com.stripe.android.view.ActivityStarter
import kotlinx.parcelize.Parcelize

internal class PaymentOptionsActivityStarter(
    activity: Activity
) : ActivityStarter<PaymentOptionsActivity, PaymentOptionsActivityStarter.Args>(
    activity,
    PaymentOptionsActivity::class.java,
    REQUEST_CODE
) {

    @Parcelize
    data class Args(
        val paymentIntent: PaymentIntent,
        val paymentMethods: List<PaymentMethod>,
        val sessionId: SessionId,
        val config: PaymentSheet.Configuration?
    ) : ActivityStarter.Args {

        internal companion object {
            /**
             * Reads Args back from the "extra_activity_args" extra. It returns null when the
             * intent has no such extra, so callers must handle a missing Args.
             */
            internal fun fromIntent(intent: Intent): Args? {
                return intent.getParcelableExtra("extra_activity_args")
            }
        }
    }

    companion object {
        /**
         * Passed to ActivityStarter above as this starter's request code.
         */
        const val REQUEST_CODE = 6004
    }
}
