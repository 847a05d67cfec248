/*
 * Groups discovered NSD services into one slot per mirror service type. The secondary constructor
 * keeps the first match of each type from the list, ignores later duplicates and leaves a slot
 * null when no service of that type is present.
 */
package co.solrodor.android.oobe.scan

import android.net.nsd.NsdServiceInfo

internal data class RxDiscoveredServices(
    val httpsService: NsdServiceInfo?,
    val httpService: NsdServiceInfo?,
    val wssService: NsdServiceInfo?,
    val wsService: NsdServiceInfo?,
    val legacyService: NsdServiceInfo?
) {
    constructor(
        services: List<NsdServiceInfo>
    ) : this(
        httpsService = services.firstOrNull { it.serviceType == "_mirror_ss._tcp." },
        httpService = services.firstOrNull { it.serviceType == "_mirror_s._tcp." },
        wssService = services.firstOrNull { it.serviceType == "_mirror_cs._tcp." },
        wsService = services.firstOrNull { it.serviceType == "_mirror_c._tcp." },
        legacyService = services.firstOrNull { it.serviceType == "_mirror._tcp." }
    )
}
