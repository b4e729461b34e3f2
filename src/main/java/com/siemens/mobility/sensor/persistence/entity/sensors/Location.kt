/*
 * Maps one location fix to a row of a Room table and exposes it as a DataPoint of the LOCATION
 * type. The secondary constructor copies the values from an Android location object, stamps the
 * device's current default time zone and sets the in-memory flags. Those flags (hasAccuracy,
 * hasSpeed, hasAltitude, isFromMockProvider, provider) are not stored in the table.
 */
package com.siemens.mobility.sensor.persistence.entity.sensors

import android.os.Build
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import com.siemens.mobility.sensor.persistence.entity.DataPoint
import java.util.TimeZone

/**
 * The fix time is both the primary key and an indexed column, so two fixes with the same time
 * share one key.
 */
@Entity(tableName = "location_table", indices = [Index("timestamp")])
data class Location(
        @ColumnInfo(name = "timestamp") @PrimaryKey override val timestamp: Long,
        @ColumnInfo(name = "received_at") val receivedAt: Long? = null,
        @ColumnInfo(name = "timezone") override val timezone: String,
        @ColumnInfo(name = "elapsed_realtime_nanos") val elapsedRealtimeNanos: Long,
        @ColumnInfo(name = "latitude") val latitude: Double,
        @ColumnInfo(name = "longitude") val longitude: Double,
        @ColumnInfo(name = "altitude") val altitude: Double,
        @ColumnInfo(name = "bearing") val bearing: Float,
        @ColumnInfo(name = "horizontal_accuracy") val horizontalAccuracy: Float,
        @ColumnInfo(name = "vertical_accuracy") val verticalAccuracy: Float,
        @ColumnInfo(name = "speed") val speed: Float,
        @ColumnInfo(name = "battery_level") val batteryLevel: Int? = -1,
        @ColumnInfo(name = "measurement_method") var measurementMethod: Int? = null,
        @ColumnInfo(name = "is_deletable") override val isDeletable: Boolean = false,
        @ColumnInfo(name = "is_filtered") val isFiltered: Boolean = false,
        @ColumnInfo(name = "os_version") val osVersion: Int = -1

) : DataPoint {
    @Ignore override val type = DataPoint.Type.LOCATION
    /**
     * These stay null unless the secondary constructor sets them. Because they are not stored,
     * they are lost once the row is saved and read back.
     */
    @Ignore var hasAccuracy: Boolean? = null
    @Ignore var hasSpeed: Boolean? = null
    @Ignore var hasAltitude: Boolean? = null
    @Ignore var isFromMockProvider: Boolean? = null
    @Ignore var provider: String? = null

    /**
     * The time zone is the device default when this runs, not the zone where the fix was taken.
     * batteryLevel defaults to null here, while the primary constructor defaults it to -1.
     */
    constructor(
            location: android.location.Location,
            receivedAt: Long?,
            batteryLevel: Int? = null,
            osVersion: Int
    ) : this(
            timestamp = location.time,
            receivedAt = receivedAt,
            timezone = TimeZone.getDefault().id,
            elapsedRealtimeNanos = location.elapsedRealtimeNanos,
            latitude = location.latitude,
            longitude = location.longitude,
            altitude = location.altitude,
            bearing = location.bearing,
            horizontalAccuracy = location.accuracy,
            verticalAccuracy = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // verticalAccuracyMeters only exists from API 26 (O). Older devices store -1f in
                // its place.
                location.verticalAccuracyMeters
            } else {
                -1f
            },
            speed = location.speed,
            batteryLevel = batteryLevel,
            osVersion = osVersion
    ) {
        hasAccuracy = location.hasAccuracy()
        hasSpeed = location.hasSpeed()
        hasAltitude = location.hasAltitude()
        isFromMockProvider = location.isFromMockProvider
        provider = location.provider
    }
}
