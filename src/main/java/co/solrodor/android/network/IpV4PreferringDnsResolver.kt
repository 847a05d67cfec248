/*
 * Wraps another Dns resolver and reorders its results so every IPv4 address comes before the rest,
 * keeping each group's relative order and dropping nothing.
 */
package co.solrodor.android.network

import java.net.Inet4Address
import java.net.InetAddress

import okhttp3.Dns

class IpV4PreferringDnsResolver(
    private val original: Dns,
) : Dns {
    override fun lookup(
        hostname: String,
    ): List<InetAddress> {
        return original.lookup(hostname).let {
            val ipv4 = mutableListOf<InetAddress>()
            val ipv6 = mutableListOf<InetAddress>()
            for (addr in it) {
                if (addr is Inet4Address) {
                    ipv4.add(addr)
                } else {
                    ipv6.add(addr)
                }
            }
            // Example: [v6a, v4a, v6b] becomes [v4a, v6a, v6b].
            ipv4 + ipv6
        }
    }
}
