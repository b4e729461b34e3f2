/*
 * Maps one iBeacon reading, with its UUID, major and minor values, signal strength and visibility
 * flag, to a row of the Room table ibeacon_table, keyed by timestamp. It implements DataPoint with
 * the fixed type IBEACON.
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
    tableName = "ibeacon_table",
    indices = [Index(value = ["timestamp"])]
)
data class IBeacon(
    @ColumnInfo(name = "timestamp")
    @PrimaryKey
    override val timestamp: Long,
    @ColumnInfo(name = "timezone")
    override val timezone: String,
    @ColumnInfo(name = "elapsed_real_time")
    val elapsedRealTime: Long,
    @ColumnInfo(name = "rssi")
    val rssi: Int,
    @ColumnInfo(name = "uuid")
    val uuid: String,
    @ColumnInfo(name = "data_major")
    val dataMajor: Int,
    @ColumnInfo(name = "data_minor")
    val dataMinor: Int,
    @ColumnInfo(name = "visible")
    val visible: Boolean,
    @ColumnInfo(name = "is_deletable")
    override val isDeletable: Boolean = false
): DataPoint {
    @Ignore
    override val type: Type = Type.IBEACON
}
