/*
 * Room row marking a pause or resume of step counting. It holds the count, zone, boot-relative
 * uptime and an epoch-millis timestamp that serves as both primary key and index. A row can be
 * derived from a Step plus a Status. The DataPoint type is fixed to STEPSEQUENCE and not stored.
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
@Entity(tableName = "step_sequence_table",
    indices = [Index("timestamp")])
data class StepSequence(
    @PrimaryKey
    @ColumnInfo(name = "timestamp")
    override val timestamp: Long, // epoch millis
    @ColumnInfo(name = "timezone")
    override val timezone: String,
    @ColumnInfo(name = "uptime_nanos")
    val uptimeNanos: Long,
    @ColumnInfo(name = "count")
    val count: Int,
    @ColumnInfo(name = "status")
    val status: Status,
    @ColumnInfo(name = "is_deletable")
    override val isDeletable: Boolean = false
) : DataPoint {

    @Ignore
    override val type: DataPoint.Type = DataPoint.Type.STEPSEQUENCE

    /**
     * Copies every Step column except isDeletable, which is set to false, and adds the given
     * status.
     */
    constructor(step: Step, status: Status) : this(
        step.timestamp,
        step.timezone,
        step.uptimeNanos,
        step.count,
        status,
        false
    )

    override fun toString(): String {
        return "'$status' $count steps at ${timestamp.toDateStr(ZoneId.of(timezone), "dd.MM.yy HH:mm:ss.SSS")}"
    }

    /**
     * Each constant carries a lowercase string: PAUSED has "paused" and RESUMED has "resumed".
     * toDatabaseValue returns that string unchanged.
     */
    enum class Status(val state: String) {PAUSED("paused"), RESUMED("resumed");

        fun toDatabaseValue() = state
    }
}
