package co.solrodor.android.ble

import java.util.UUID

/**
 * Command frames carry MIRROR_COMMAND.HEADER at byte 0 and a command code at byte 1; response
 * frames use the offsets in MIRROR_RESPONSE_OFFSET.
 */
class MirrorBleConstants {
    // Mfg ID that Mirror devices broadcast with
    companion object {
        val MIRROR_MFG_ID = 1337
    }

    // Offsets for data in BLE commands
    enum class MIRROR_COMMAND_OFFSET (val idx: Int){
        HEADER(0),
        /**
         * Evaluates to 1, directly after the header byte.
         */
        TYPE(HEADER.idx+1),
    }

    // Commands that can be written to the BLE characteristic
    enum class MIRROR_COMMAND(val code: Byte) {
        HEADER(0x4d),

        QUERY(0x01), // Supports version query, status query and MAC address query

        SET(0x02), // Supports reset network, factory reset and data reset
    }

    // QUERY types
    enum class MIRROR_QUERY_COMMAND(val code: Byte) {
        BLE_VERSION(0x00), // Returns the device version number over bluetooth

        LEGACY_STATE(0x01), // LEGACY-- GET INFORMATION ON STATE OF THE NETWORK

        MAC_ADDRESS(0x02), // Get the MAC address of the device
    }

    // SET types
    enum class MIRROR_SET_COMMAND(val code: Byte) {
        /**
         * 0xf0 is an Int literal (240) beyond Byte's range, so it must be converted explicitly;
         * the stored value is -16.
         */
        FORGET_NETWORK(0xf0.toByte()), // Forget the current network

        FACTORY_RESET(0xf1.toByte()), // run a factory reset on the device

        FACTORY_DATA_RESET(0xf2.toByte()), // Wipe all settings from the device
    }

    // Response type offsets
    enum class MIRROR_RESPONSE_OFFSET(val idx: Int) {
        HEADER(0),

        CODE(HEADER.idx+1),

        // Version response
        MIN_RSP_SIZE(CODE.idx+1),

        VERSION_MAJOR(CODE.idx+1),

        VERSION_MINOR(VERSION_MAJOR.idx+1),

        MIN_VERSION_SIZE(VERSION_MINOR.idx+1),


        // Legacy state response

        STATUS_OOBE(CODE.idx+1),

        STATUS_INUSE(STATUS_OOBE.idx+1),

        STATUS_NETWORK_STATE(STATUS_INUSE.idx+1),

        MIN_STATUS_RSP_SIZE(STATUS_NETWORK_STATE.idx+1),
    }

    // responses TO THE COMMANDS READ FROM CHARACTERISTIC
    enum class MIRROR_RESPONSE(val code: Byte) {
        HEADER(0x52),

        VERSION(0x00), // DeviceVersion-specific format-- NOT generic mirror response

        ACK(0x01), // Command was successfully executed

        LEGACY_STATUS(0x02), // Legacy ble query response

        MAC_ADDRESS(0x03), // The MAC Address of the device

        NACK(0xff.toByte()), // Command was NOT successfully executed
    }

    // BLE UUIDs
    enum class MIRROR_BLE_UUID (uuidString: String) {
        SERVICE("ffffffff-ffff-ffff-ffff-fffffffffff0"),

        WRITE("ffffffff-ffff-ffff-ffff-fffffffffff1"),

        STATUS("ffffffff-ffff-ffff-ffff-fffffffffff3"),

        NETWORK_ADDRESS("ffffffff-ffff-ffff-ffff-fffffffffff4"),

        SSID("ffffffff-ffff-ffff-ffff-fffffffffff5"),

        READ("ffffffff-ffff-ffff-ffff-fffffffffff2");

        /**
         * UUID.fromString throws IllegalArgumentException on a malformed string, so a bad entry
         * fails when the enum is first loaded.
         */
        val uuid: UUID = UUID.fromString(uuidString)
        companion object {
            private val map = values().associateBy(MIRROR_BLE_UUID::uuid)
            // Returns null for any UUID that is not listed here. Each UUID must be unique, because
            // a duplicate key would replace the earlier entry in the map.
            fun fromUUID(type: UUID): MIRROR_BLE_UUID? = map[type]
        }
    }
}
