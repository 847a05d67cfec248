package co.solrodor.android.ble

/**
 * QueryStatusOperation also passes this constant, so both operations use the same name.
 */
internal const val OperationName = "QueryMacAddress"
