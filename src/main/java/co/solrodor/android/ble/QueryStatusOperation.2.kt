package co.solrodor.android.ble

/**
 * Private to this file, so each operation file can declare its own OperationName.
 */
private val OperationName = "QueryStatus"
