/*
 * Holds one orientation reading as a Room row of rotation components, scalar and heading accuracy,
 * plus the uptime in nanoseconds. It exposes the reading as a DataPoint of the ORIENTATION type.
 * Unlike Location, it has no converting constructor, so the caller supplies every column.
 */
package com.siemens.mobility.sensor.persistence.entity.sensors

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import com.siemens.mobility.sensor.persistence.entity.DataPoint

/**
 * Rows are keyed by timestamp, so readings with equal timestamps share one key.
 */
@Entity(tableName = "orientation_table", indices = [Index("timestamp")])
data class Orientation(
        @ColumnInfo(name = "timestamp") @PrimaryKey override val timestamp: Long,
        @ColumnInfo(name = "timezone") override val timezone: String,
        @ColumnInfo(name = "uptime_nanos") val uptimeNanos: Long,
        @ColumnInfo(name = "accuracy") val accuracy: Int,
        @ColumnInfo(name = "rotation_x") val rotationX: Float,
        @ColumnInfo(name = "rotation_y") val rotationY: Float,
        @ColumnInfo(name = "rotation_z") val rotationZ: Float,
        @ColumnInfo(name = "scalar") val scalar: Float,
        @ColumnInfo(name = "heading_accuracy") val headingAccuracy: Float,
        @ColumnInfo(name = "is_deletable") override val isDeletable: Boolean = false
) : DataPoint {
    /**
     * The type is fixed per class and never written to a column.
     */
    @Ignore override val type = DataPoint.Type.ORIENTATION
}
