/*
 * Room row for one pedometer reading: a step count tied to an epoch-millis timestamp, its time
 * zone id and a boot-relative uptime in nanoseconds. The timestamp is both the primary key and an
 * index, and the DataPoint type is fixed to STEP without being stored.
 */
package com.siemens.mobility.sensor.persistence.entity.sensors.pedometer

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey

import com.siemens.mobility.common.time.toDateStr
import com.siemens.mobility.sensor.persistence.entity.DataPoint

import java.time.ZoneId

@Keep
@Entity(tableName = "step_table",
    indices = [Index("timestamp")])
data class Step(
    @PrimaryKey
    @ColumnInfo(name = "timestamp")
    override val timestamp: Long, // epoch millis
    @ColumnInfo(name = "timezone")
    override val timezone: String,
    @ColumnInfo(name = "uptime_nanos")
    val uptimeNanos: Long,
    @ColumnInfo(name = "count")
    var count: Int,
    @ColumnInfo(name = "is_deletable")
    override val isDeletable: Boolean = false
) : DataPoint {

    @Ignore
    override val type: DataPoint.Type = DataPoint.Type.STEP

    /**
     * Formats the timestamp in the row's own zone. ZoneId.of throws if timezone is not a valid
     * zone id.
     */
    override fun toString(): String {
        return "'$count' step(s) at ${timestamp.toDateStr(ZoneId.of(timezone), "dd.MM.yy HH:mm:ss.SSS")}"
    }
}
