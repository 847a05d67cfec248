/*
 * A single-method check that accepts or rejects a value.
 */
package co.solrodor.android.util

interface Predicate<T> {
    fun validate(value: T): Boolean
}
