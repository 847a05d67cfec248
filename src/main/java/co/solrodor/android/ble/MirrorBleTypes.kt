/*
 * Holds small value types for Mirror BLE operations: status and ack enums, a major/minor version,
 * and the legacy status record whose address and SSID are filled in after it is built.
 */
package co.solrodor.android.ble

class MirrorBleTypes {
    enum class STATUS {
        SUCCESS,
        PENDING,
        FAIL
    }

    class Version(major: Int, minor: Int) {
        val major = major
        val minor = minor

        /**
         * Minor counts as tenths: major 2, minor 3 gives 2.3f.
         */
        fun toFloat(): Float = (major * 1.0f) + (minor * 0.10f)
    }

    class LegacyStatus(
        val inOobe: Boolean,
        val inUse: Boolean,
        val networkState: Int,
    ) {
        /**
         * Left null until the address and SSID reads complete.
         */
        var address: String? = null
        var ssid: String? = null
    }

    enum class OperationResultType {
        ACK,
        NACK
    }

    class OperationResult(
        val result: OperationResultType
    ) {}
}
