/*
 * Data holder with one code value; equality compares that code.
 */
package co.solrodor.android.model

data class SwapRequest(
 val code: String
)
