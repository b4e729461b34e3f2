/*
 * Room entity for one activity-recognition sample. It holds one Int per activity kind, a
 * wall-clock time and an elapsed-realtime time, all stored in activity_table. A secondary
 * constructor builds a sample from a Play services ActivityRecognitionResult and keeps that
 * result's DetectedActivity objects in fields Room ignores. Those objects therefore exist only on
 * instances built that way, in memory.
 */
package com.siemens.mobility.sensor.persistence.entity.sensors

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey

import com.google.android.gms.location.ActivityRecognitionResult
import com.google.android.gms.location.DetectedActivity
import com.siemens.mobility.sensor.persistence.entity.DataPoint

import java.util.TimeZone

/**
 * As with the other sensor tables, timestamp is the primary key, so there is at most one row for
 * each timestamp value.
 */
@Entity(
    tableName = "activity_table",
    indices = [
        Index(value = ["timestamp"])
    ]
)
/**
 * osVersion defaults to -1 whenever a caller of the primary constructor leaves it out.
 */
data class Activity(
    @PrimaryKey
    @ColumnInfo(name = "timestamp")
    override val timestamp: Long,
    @ColumnInfo(name = "timezone")
    override val timezone: String,
    @ColumnInfo(name = "elapsed_realtime_millis")
    val elapsedRealtimeMillis: Long,
    @ColumnInfo(name = "in_vehicle")
    val inVehicle: Int,
    @ColumnInfo(name = "on_bicycle")
    val onBicycle: Int,
    @ColumnInfo(name = "on_foot")
    val onFoot: Int,
    @ColumnInfo(name = "running")
    val running: Int,
    @ColumnInfo(name = "still")
    val still: Int,
    @ColumnInfo(name = "tilting")
    val tilting: Int,
    @ColumnInfo(name = "unknown")
    val unknown: Int,
    @ColumnInfo(name = "walking")
    val walking: Int,
    @ColumnInfo(name = "is_deletable")
    override val isDeletable: Boolean = false,
    @ColumnInfo(name = "os_version")
    val osVersion: Int = -1
) : DataPoint {

    /**
     * Reads time and elapsedRealtimeMillis from result and the default time-zone ID current at
     * construction. The per-activity Ints come from the caller, not from result.
     */
    constructor(
        result: ActivityRecognitionResult,
        inVehicle: Int,
        onBicycle: Int,
        onFoot: Int,
        running: Int,
        still: Int,
        tilting: Int,
        unknown: Int,
        walking: Int,
        osVersion: Int
    ) : this(
        timestamp = result.time,
        timezone = TimeZone.getDefault().getID(),
        elapsedRealtimeMillis = result.elapsedRealtimeMillis,
        inVehicle = inVehicle,
        onBicycle = onBicycle,
        onFoot = onFoot,
        running = running,
        still = still,
        tilting = tilting,
        unknown = unknown,
        walking = walking,
        osVersion = osVersion
    ) {
        // These assignments run after the primary constructor. A row read back from the database
        // leaves both fields null.
        probableActivities = result.probableActivities
        mostProbableActivity = result.mostProbableActivity
    }

    @Ignore
    override val type = DataPoint.Type.ACTIVITY

    /**
     * These properties are declared in the class body, so they are left out of equals, hashCode,
     * toString and copy. A copy() of an instance built from a result therefore has both fields
     * null.
     */
    @Ignore
    var probableActivities: List<DetectedActivity>? = null

    @Ignore
    var mostProbableActivity: DetectedActivity? = null
}
