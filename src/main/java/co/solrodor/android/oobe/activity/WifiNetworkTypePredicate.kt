/*
 * Passes only the WIFI network type, so every other type, AP included, is rejected.
 */
package co.solrodor.android.oobe.activity

import co.solrodor.android.network.NetworkType
import io.reactivex.functions.Predicate

internal object WifiNetworkTypePredicate : Predicate<NetworkType> {
    override fun test(it: NetworkType) = it == NetworkType.WIFI
}
