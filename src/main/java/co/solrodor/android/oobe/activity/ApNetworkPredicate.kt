/*
 * Passes a network type only when it equals NetworkType.AP; every other type fails the test.
 */
package co.solrodor.android.oobe.activity

import co.solrodor.android.network.NetworkType

import io.reactivex.functions.Predicate

internal object ApNetworkPredicate : Predicate<NetworkType> {
    override fun test(it: NetworkType): Boolean = it == NetworkType.AP
}
