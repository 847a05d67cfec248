@file:JvmName("SeeIPNetworkModuleKt")

package co.solrodor.android.dagger

/**
 * Base URL of the third-party SeeIP service.
 */
internal const val BASE_URL = "https://ip.seeip.org/"
