/*
 * Supplies a Flipper setup hook as a function value; the context and network plugin are accepted
 * but never used.
 */
package co.solrodor.android

import android.content.Context

import com.facebook.flipper.plugins.network.NetworkFlipperPlugin

class FlipperInitializer {
    companion object {
        // Returns a no-op initializer.
        fun initFlipper(
            context: Context,
            networkFlipperPlugin: NetworkFlipperPlugin
        ): () -> Unit = {
        }
    }
}
