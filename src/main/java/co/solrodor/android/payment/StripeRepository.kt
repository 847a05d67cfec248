/*
 * Singleton entry point for Stripe customer sessions. initCustomerSession registers a
 * StripeKeyProvider backed by this repository. The SDK then calls back into requestEphemeralKey,
 * which posts the API version and returns the response's data object as a JSON string.
 */
package co.solrodor.android.payment

import android.content.Context
import com.google.gson.Gson
import com.stripe.android.CustomerSession
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class StripeRepository @Inject constructor(private val stripeService: StripeService, private val context: Context) {

    /**
     * Shared with every StripeKeyProvider that initCustomerSession creates, so all key-request
     * subscriptions collect here.
     */
    private val compositeDisposable = CompositeDisposable()
    fun initCustomerSession(prefetchEphemeralKey: Boolean) {
        CustomerSession.initCustomerSession(context, StripeKeyProvider(this, compositeDisposable), prefetchEphemeralKey)
    }

    fun requestEphemeralKey(apiVersion: String): Single<String> {
        return stripeService.getEphemeralKey(StripeEphemeralKeyRequest(apiVersion)).map {
            Gson().toJson(it.data)
        }
    }
}
