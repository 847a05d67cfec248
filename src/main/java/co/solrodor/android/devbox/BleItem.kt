/*
 * Represents one list entry as either of two data-class variants. Both carry a nullable name, an
 * address and a completeness flag that the row holder reads.
 */
package co.solrodor.android.devbox

sealed class BleItem(open val name: String?, open val address: String, open val isComplete: Boolean) {

    data class Hrm(override val name: String?, override val address: String, override val isComplete: Boolean) :
        BleItem(name, address, isComplete)

    data class Other(override val name: String?, override val address: String, override val isComplete: Boolean) :
        BleItem(name, address, isComplete)
}
