/*
 * Unchecked exception with a fixed message for a failed server ping.
 */
package co.solrodor.android

class ServerPingException: RuntimeException("Server ping failed")
