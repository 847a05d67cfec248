/*
 * Defines a map extension that returns the map passed as its argument.
 */
package co.solrodor.android

inline fun <K, V> Map<K, V>.toImmutableMap(map: Map<K, V>) = map
