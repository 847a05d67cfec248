/*
 * Gives the Cast framework its options: the receiver application id comes from the cast_sdk_app_id
 * string resource, and null is returned for additional session providers, so none are added.
 */
package co.solrodor.android.player.cast

import android.content.Context
import co.solrodor.android.R
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider

class CastOptionsProvider : OptionsProvider {

    override fun getCastOptions(appContext: Context): CastOptions {

        return CastOptions.Builder()
            .setReceiverApplicationId(appContext.getString(R.string.cast_sdk_app_id))
            .build()
    }

    override fun getAdditionalSessionProviders(context: Context): List<SessionProvider>? = null
}
