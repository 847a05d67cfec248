/*
 * A sealed scope that decides whether remote logging applies to a given user email.
 */
package co.solrodor.android.config

sealed class RemoteLoggingScope {
    object Everyone : RemoteLoggingScope() {
        override fun isInScopeFor(userEmail: String) = true
    }

    class Few(private val userSet: Set<String>) : RemoteLoggingScope() {
        /**
         * An exact, case-sensitive string match; an empty set matches nobody.
         */
        override fun isInScopeFor(userEmail: String) = userSet.contains(userEmail)
    }

    abstract fun isInScopeFor(userEmail: String): Boolean
}
