/*
 * Room entity for one accelerometer reading. It stores three axis values, an accuracy and a time
 * since boot in acceleration_table, and it exposes the reading through DataPoint with a fixed
 * ACCELEROMETER type.
 */
package com.siemens.mobility.sensor.persistence.entity.sensors

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey

import com.siemens.mobility.sensor.persistence.entity.DataPoint

/**
 * timestamp is both the primary key and an index, so the table holds at most one row for each
 * timestamp value.
 */
@Entity(
    tableName = "acceleration_table",
    indices = [
        Index(value = ["timestamp"])
    ]
)
data class Acceleration(
    @PrimaryKey
    @ColumnInfo(name = "timestamp")
    override val timestamp: Long,
    @ColumnInfo(name = "timezone")
    override val timezone: String,
    /*
     * how much time has passed since system boot in nanos
     */
    @ColumnInfo(name = "uptime_nanos")
    val uptimeNanos: Long,
    @ColumnInfo(name = "accuracy")
    val accuracy: Int,
    @ColumnInfo(name = "acceleration_x")
    val accelerationX: Float,
    @ColumnInfo(name = "acceleration_y")
    val accelerationY: Float,
    @ColumnInfo(name = "acceleration_z")
    val accelerationZ: Float,
    @ColumnInfo(name = "is_deletable")
    override val isDeletable: Boolean = false
) : DataPoint {
    @Ignore
    override val type = DataPoint.Type.ACCELEROMETER
}
