/*
 * Parses an iBeacon advertisement out of a raw BLE scan record and holds it together with the
 * scan's timing and signal strength. The scan record is walked as a chain of length-prefixed
 * structures until one matches the fixed iBeacon header. fromScanResult then reads the UUID, major
 * and minor from the bytes after that header. isIBeaconData runs the same search without parsing,
 * so callers can check first, since fromScanResult throws when nothing matches.
 */
package com.siemens.mobility.sensor.sensors.ble.model

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Date
import java.util.UUID

data class IBeaconEventSensorDto(
    val uuid: String,
    val dataMajor: Int,
    val dataMinor: Int,
    val elapsedRealTime: Long,
    val timestamp: Date,
    val rssi: Int,
    val visible: Boolean
) {
    /**
     * Re-parses the stored string on every access; UUID.fromString throws IllegalArgumentException
     * if uuid is not in UUID form.
     */
    val parsedUuid: UUID get() = UUID.fromString(uuid)

    companion object {
        private fun findIbeaconDataStructPosition(payload: ByteArray): Int {
            var i = 0
            val payloadSize = payload.size

            while (i < payloadSize) {
                val fieldLength = payload[i].toUnsignedInt()
                if (isIbeaconStructAtPosition(payload, fieldLength, i)) {
                    return i
                }
                // Each structure is one length byte plus fieldLength bytes, so a length of 2 at
                // index 0 moves the search to index 3; a zero length still advances by one.
                i += fieldLength + 1
            }

            return -1
        }

        private fun Byte.toUnsignedInt(): Int = this.toInt() and 0xFF

        private fun isIbeaconStructAtPosition(payload: ByteArray, fieldLength: Int, i: Int): Boolean {
            // 26 bytes from i are required: the length byte, five fixed header bytes, a 16-byte
            // UUID and two 2-byte values, which is exactly what fromScanResult reads.
            return (i >= 0) &&
                    (payload.size >= i + 0x1A) &&
                    (fieldLength >= 0x19) &&
                    (payload[i + 1].toUnsignedInt() == 0xFF) &&
                    (payload[i + 2].toUnsignedInt() == 0x4C) &&
                    (payload[i + 3].toUnsignedInt() == 0x00) &&
                    (payload[i + 4].toUnsignedInt() == 0x02) &&
                    (payload[i + 5].toUnsignedInt() == 0x15)
        }

        fun fromScanResult(elapsedRealTime: Long, timestamp: Date, scanRecord: ByteArray, rssi: Int): IBeaconEventSensorDto {
            val iBeaconStructPos = findIbeaconDataStructPosition(scanRecord)
            require(iBeaconStructPos >= 0) { "Scan record does not contain iBeacon data" }

            // The buffer's position starts just past the length byte and the five header bytes, at
            // the first UUID byte.
            val iBeaconBuff = ByteBuffer.wrap(scanRecord, iBeaconStructPos + 6, scanRecord.size - iBeaconStructPos - 6)
            iBeaconBuff.order(ByteOrder.BIG_ENDIAN)
            val l1 = iBeaconBuff.long
            val l2 = iBeaconBuff.long
            val uuid = UUID(l1, l2)
            // char is read as an unsigned 16-bit value, so major and minor always lie in 0 to
            // 65535.
            val major = iBeaconBuff.char.toInt()
            val minor = iBeaconBuff.char.toInt()

            return IBeaconEventSensorDto(
                uuid = uuid.toString(),
                dataMajor = major,
                dataMinor = minor,
                elapsedRealTime = elapsedRealTime,
                timestamp = timestamp,
                rssi = rssi,
                visible = true
            )
        }

        fun isIBeaconData(payload: ByteArray?): Boolean {
            if (payload == null) return false
            val iBeaconStructPos = findIbeaconDataStructPosition(payload)
            return iBeaconStructPos >= 0
        }
    }
}
