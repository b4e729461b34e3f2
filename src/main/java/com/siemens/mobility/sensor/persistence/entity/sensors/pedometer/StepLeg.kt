/*
 * Room row for a walked leg: a step count between two boot-relative nanosecond times, keyed and
 * indexed by an epoch-millis timestamp. A leg can be built straight from a Step. The Step's
 * timestamp, zone and count carry over, and its uptime becomes the start time. Only the end time
 * comes from the caller. The DataPoint type is fixed to STEP_LEG and not stored.
 */
package com.siemens.mobility.sensor.persistence.entity.sensors.pedometer

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey

import com.siemens.mobility.common.time.toDateStr
import com.siemens.mobility.common.time.upTimeNanosToEpochMillis
import com.siemens.mobility.sensor.persistence.entity.DataPoint

import java.time.Instant
import java.time.ZoneId

@Keep
@Entity(tableName = "step_leg_table",
    indices = [Index("timestamp")])
data class StepLeg(
    @PrimaryKey
    @ColumnInfo(name = "timestamp")
    override val timestamp: Long, // epoch millis
    @ColumnInfo(name = "start_time_nanos")
    val startTimeNanos: Long, // nanos since boot
    @ColumnInfo(name = "end_time_nanos")
    val endTimeNanos: Long, // nanos since boot
    @ColumnInfo(name = "timezone")
    override val timezone: String,
    @ColumnInfo(name = "count")
    val count: Int,
    @ColumnInfo(name = "is_deletable")
    override val isDeletable: Boolean = false
) : DataPoint {

    @Ignore
    override val type: DataPoint.Type = DataPoint.Type.STEP_LEG

    /**
     * The derived leg is always marked not deletable, whatever the source Step's isDeletable was.
     */
    constructor(step: Step, endTimeNanos: Long) : this(
        step.timestamp,
        step.uptimeNanos,
        endTimeNanos,
        step.timezone,
        step.count,
        false
    )

    /**
     * Each uptime value goes through upTimeNanosToEpochMillis with its own fresh reading of the
     * current wall-clock millis. The results are then printed in the row's zone.
     */
    override fun toString(): String {
        return "'$count' steps from '${startTimeNanos.upTimeNanosToEpochMillis(Instant.now().toEpochMilli()).toDateStr(ZoneId.of(timezone), "dd.MM.yy HH:mm:ss.SSS")}' to ''${endTimeNanos.upTimeNanosToEpochMillis(Instant.now().toEpochMilli()).toDateStr(ZoneId.of(timezone), "dd.MM.yy HH:mm:ss.SSS")}''"
    }
}
