package co.solrodor.android.oobe.activity

import co.solrodor.android.network.NetworkType
import io.reactivex.functions.Predicate

/**
 * Passes every network type except AP, so only an AP value fails the test.
 */
internal object NotMirrorApNetworkTypePredicate : Predicate<NetworkType> {
    override fun test(it: NetworkType) = it != NetworkType.AP
}
