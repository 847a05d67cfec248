/*
 * Merges two LiveData into one stream of pairs of their latest non-null values. The pair is
 * emitted only once both sources have delivered non-null values. The captured locals lastA and
 * lastB are shared by both source observers.
 */
package co.solrodor.android.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

fun <A, B> LiveData<A>.combineLatest(b: LiveData<B>): LiveData<Pair<A, B>> {
    val result = MediatorLiveData<Pair<A, B>>()
    var lastA: A? = null
    var lastB: B? = null

    result.addSource(this) {
        // A null from either source clears any current pair, and emission resumes once both are
        // non-null again.
        if (it == null && result.value != null) {
            result.value = null
        }
        lastA = it
        if (lastA != null && lastB != null) {
            result.value = lastA!! to lastB!!
        }
    }
    result.addSource(b) {
        if (it == null && result.value != null) {
            result.value = null
        }
        lastB = it
        if (lastA != null && lastB != null) {
            result.value = lastA!! to lastB!!
        }
    }
    return result
}
