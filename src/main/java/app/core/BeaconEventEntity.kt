/*
 * Holds one recorded beacon sighting: the raw payload bytes, signal strength, an elapsed-real-time
 * reading, a wall-clock timestamp, a processing offset and a no-time-sync flag, tied to a user, a
 * recording and a device address. It overrides equals and hashCode so that the payload array takes
 * part by value, keeping the two methods consistent for use in sets and map keys.
 */
package app.core

import java.time.Instant
import java.util.Arrays

data class BeaconEventEntity(val id: Long,
                             val userId: String,
                             val recordingId: String,
                             val data: ByteArray,
                             val rssi: Int,
                             val elapsedRealTime: Long,
                             val timestamp: Instant,
                             val processingTimeOffset: Long,
                             val noTimeSync: Boolean,
                             val deviceAddress: String) {

    // The byte array is compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes means an instance of any subclass is never equal to a plain
        // BeaconEventEntity.
        if (javaClass != other?.javaClass) return false

        other as BeaconEventEntity

        if (id != other.id) return false
        if (userId != other.userId) return false
        if (recordingId != other.recordingId) return false
        if (!Arrays.equals(data, other.data)) return false
        if (rssi != other.rssi) return false
        if (elapsedRealTime != other.elapsedRealTime) return false
        if (timestamp != other.timestamp) return false
        if (processingTimeOffset != other.processingTimeOffset) return false
        if (noTimeSync != other.noTimeSync) return false
        if (deviceAddress != other.deviceAddress) return false

        return true
    }

    override fun hashCode(): Int {
        // Every field is folded in declaration order with the usual multiplier 31, so two entities
        // equal under equals always produce the same hash.
        var result = id.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + recordingId.hashCode()
        // Content hashing matches the content comparison in equals; two entities with equal bytes
        // held in separate arrays still hash alike.
        result = 31 * result + Arrays.hashCode(data)
        result = 31 * result + rssi
        result = 31 * result + elapsedRealTime.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + processingTimeOffset.hashCode()
        result = 31 * result + noTimeSync.hashCode()
        result = 31 * result + deviceAddress.hashCode()
        return result
    }
}
