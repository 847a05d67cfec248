/*
 * DNS-SD service type names used as keys in a mirror's services map, plus fallback ports for HTTP
 * and WS.
 */
@file:JvmName("MirrorDiscoveryServiceKt")

package co.solrodor.android.oobe.scan

const val SERVICE_LEGACY = "_mirror._tcp"
const val SERVICE_HTTP = "_mirror_s._tcp"
const val SERVICE_HTTPS = "_mirror_ss._tcp"
const val SERVICE_WS = "_mirror_c._tcp"
const val SERVICE_WSS = "_mirror_cs._tcp"

const val DEFAULT_HTTP_PORT = 8080
const val DEFAULT_WS_PORT = 7000
