/*
 * Maps one beacon reading to a row of the Room table beacon_table, with the timestamp as primary
 * key, so two readings with the same timestamp share one key. It implements DataPoint and reports
 * the fixed type BEACON. Because the payload is a ByteArray, equals and hashCode are written by
 * hand so that both compare the bytes by content.
 */
package com.siemens.mobility.sensor.persistence.entity.sensors

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import com.siemens.mobility.sensor.persistence.entity.DataPoint
import com.siemens.mobility.sensor.persistence.entity.DataPoint.Type

@Entity(
    tableName = "beacon_table",
    indices = [Index(value = ["timestamp"])]
)
data class Beacon(
    @ColumnInfo(name = "timestamp")
    @PrimaryKey
    override val timestamp: Long,
    @ColumnInfo(name = "timezone")
    override val timezone: String,
    @ColumnInfo(name = "elapsed_real_time")
    val elapsedRealTime: Long,
    @ColumnInfo(name = "no_time_sync")
    val noTimeSync: Boolean,
    @ColumnInfo(name = "data")
    val data: ByteArray,
    @ColumnInfo(name = "rssi")
    val rssi: Int,
    @ColumnInfo(name = "device_address")
    val deviceAddress: String,
    @ColumnInfo(name = "is_deletable")
    override val isDeletable: Boolean = false
): DataPoint {
    @Ignore
    override val type: Type = Type.BEACON

    // Compares the array by content; isDeletable is not part of equality.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Beacon

        if (timestamp != other.timestamp) return false
        if (timezone != other.timezone) return false
        if (elapsedRealTime != other.elapsedRealTime) return false
        if (noTimeSync != other.noTimeSync) return false
        if (!data.contentEquals(other.data)) return false
        if (rssi != other.rssi) return false
        if (deviceAddress != other.deviceAddress) return false

        return true
    }

    override fun hashCode(): Int {
        // Mixes the same seven fields that equals checks, leaving out isDeletable, so any two
        // instances that equals accepts get the same hash.
        var result = timestamp.hashCode()
        result = 31 * result + timezone.hashCode()
        result = 31 * result + elapsedRealTime.hashCode()
        result = 31 * result + noTimeSync.hashCode()
        // contentHashCode pairs with contentEquals in equals; the array's own hashCode is per
        // instance and would give different hashes for equal objects.
        result = 31 * result + data.contentHashCode()
        result = 31 * result + rssi
        result = 31 * result + deviceAddress.hashCode()
        return result
    }
}
