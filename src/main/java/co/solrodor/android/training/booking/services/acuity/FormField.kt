/*
 * Gson-mapped form field; its name, type and options may be absent.
 */
package co.solrodor.android.training.booking.services.acuity

data class FormField(
    val id: Int,
    val name: String?,
    val type: String?,
    val options: List<String>?
)
