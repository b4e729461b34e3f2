/*
 * Maps column values to and from types Room cannot store directly: Instant as epoch milliseconds
 * and three enum types as strings. Each reading converter has a matching writing converter.
 */
package com.siemens.mobility.sensor.persistence.database

import androidx.annotation.Keep
import androidx.room.TypeConverter

import com.siemens.mobility.sensor.persistence.entity.config.SensorConfiguration
import com.siemens.mobility.sensor.persistence.entity.sensors.pedometer.StepSequence
import com.siemens.mobility.sensor.tracker.enums.TrackingState

import java.time.Instant
import java.util.Locale

/**
 * Type converters to allow Room to reference complex data types.
 */
@Keep
class Converters {
    @TypeConverter
    fun fromDatabase(value: Long): Instant = Instant.ofEpochMilli(value)

    @TypeConverter
    fun fromDatabaseToEnum(value: String) = SensorConfiguration.SensorComponent.valueOf(value)

    /**
     * Stored text is uppercased with the default locale before valueOf, so the lookup ignores the
     * letter case of the stored value; an unmatched name throws IllegalArgumentException.
     */
    @TypeConverter
    fun fromDatabaseToStatus(value: String) = StepSequence.Status.valueOf(value.uppercase(Locale.getDefault()))

    /**
     * A null column stays null instead of reaching valueOf.
     */
    @TypeConverter
    fun fromDatabaseToTrackingModeEnum(status: String?): TrackingState? =
        status?.let { TrackingState.valueOf(it) }

    @TypeConverter
    fun fromEnumToDatabase(value: SensorConfiguration.SensorComponent) = value.name

    @TypeConverter
    fun fromStatusToDatabase(value: StepSequence.Status) = value.toDatabaseValue()

    @TypeConverter
    fun fromTrackingModeEnumToDatabase(status: TrackingState?): String? = status?.name

    @TypeConverter
    fun toDatabase(value: Instant): Long = value.toEpochMilli()
}
