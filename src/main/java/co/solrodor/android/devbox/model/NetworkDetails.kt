/*
 * Mutable holder for one network's latest capabilities and link properties; both start null.
 */
package co.solrodor.android.devbox.model

import android.net.LinkProperties
import android.net.NetworkCapabilities

data class NetworkDetails(var caps: NetworkCapabilities? = null, var linkProps: LinkProperties? = null)
