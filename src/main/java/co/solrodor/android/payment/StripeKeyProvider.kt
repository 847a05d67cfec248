/*
 * Supplies ephemeral keys to the Stripe SDK on demand. It asks StripeRepository for a key and
 * hands the JSON string to the listener on the main thread. Each subscription goes into the shared
 * CompositeDisposable, so whoever owns that container decides when pending requests are cancelled.
 */
package co.solrodor.android.payment

import com.stripe.android.EphemeralKeyProvider
import com.stripe.android.EphemeralKeyUpdateListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

class StripeKeyProvider(private val stripeRepository: StripeRepository, private val disposable: CompositeDisposable) : EphemeralKeyProvider {
    override fun createEphemeralKey(apiVersion: String, keyUpdateListener: EphemeralKeyUpdateListener) {
        disposable.add(
            stripeRepository.requestEphemeralKey(apiVersion).observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // If the listener throws while taking the key, the error is logged and
                        // reported back as a failure with code 0 and the exception message, or an
                        // empty string if there is none.
                        try {
                            keyUpdateListener.onKeyUpdate(it)
                        } catch (e: Exception) {
                            Timber.e(e)
                            keyUpdateListener.onKeyUpdateFailure(0, e.message.orEmpty())
                        }
                    },
                    {
                        Timber.e(it)
                    }
                )
        )
    }
}
