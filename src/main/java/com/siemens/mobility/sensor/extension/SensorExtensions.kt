/*
 * Extension functions that turn Android sensor events, activity recognition results and platform
 * locations into persistence entities, and give the stored Location entity distance, accuracy and
 * age checks. The sensor event conversions turn the event's uptime nanoseconds into epoch
 * milliseconds using a boot time the caller passes in. They tag each record with the device's
 * current default time zone id and also keep the raw nanosecond timestamp. The activity conversion
 * flattens the list of probable activities into one confidence value per activity type.
 */
package com.siemens.mobility.sensor.extension

import android.hardware.SensorEvent
import com.google.android.gms.location.ActivityRecognitionResult
import com.google.android.gms.location.DetectedActivity
import com.siemens.mobility.common.time.toDateStr
import com.siemens.mobility.common.time.upTimeNanosToEpochMillis
import com.siemens.mobility.sensor.persistence.entity.sensors.Acceleration
import com.siemens.mobility.sensor.persistence.entity.sensors.Activity
import com.siemens.mobility.sensor.persistence.entity.sensors.Location
import com.siemens.mobility.sensor.persistence.entity.sensors.Orientation
import com.siemens.mobility.sensor.persistence.entity.sensors.pedometer.Step
import java.time.Instant
import java.time.ZoneId
import java.util.TimeZone
import kotlin.math.abs

/**
 * Copies only latitude and longitude into two throwaway platform Location objects and lets the
 * platform compute the distance in meters; the provider strings are just labels.
 */
fun Location.distanceTo(latitude: Double, longitude: Double): Float {
    val self = android.location.Location("origin").also {
        it.latitude = this.latitude
        it.longitude = this.longitude
    }

    val other = android.location.Location("destination").also {
        it.latitude = latitude
        it.longitude = longitude
    }

    return self.distanceTo(other)
}

/**
 * The bound is inclusive, so an accuracy exactly equal to maxAccuracy still counts as good.
 */
fun Location.hasGoodAccuracy(maxAccuracy: Double): Boolean =
    horizontalAccuracy <= maxAccuracy

/**
 * Uses the absolute difference, so a timestamp ahead of date also passes; for example, maxAge
 * 5000, date 10000 and timestamp 14000 give 4000, which is true.
 */
fun Location.isUpToDate(maxAgeMillis: Long, date: Instant = Instant.now()): Boolean =
    abs(date.toEpochMilli() - this.timestamp) <= maxAgeMillis

/**
 * Reads values[0] to values[2], so the event must carry at least three values.
 */
fun SensorEvent.toAcceleration(bootTimeMillis: Long) =
    Acceleration(
        timestamp.upTimeNanosToEpochMillis(bootTimeMillis),
        TimeZone.getDefault().id,
        timestamp,
        accuracy,
        values[0],
        values[1],
        values[2]
    )

fun ActivityRecognitionResult.toActivity(): Activity {
    // Any type missing from probableActivities keeps confidence 0.
    var inVehicle = 0
    var onBicycle = 0
    var onFoot = 0
    var running = 0
    var still = 0
    var tilting = 0
    var unknown = 0
    var walking = 0
    // A later entry of the same type overrides an earlier one
    for (detectedActivity in probableActivities) {
        // Types not listed here are silently skipped.
        when (detectedActivity.type) {
            DetectedActivity.IN_VEHICLE -> inVehicle = detectedActivity.confidence
            DetectedActivity.ON_BICYCLE -> onBicycle = detectedActivity.confidence
            DetectedActivity.ON_FOOT -> onFoot = detectedActivity.confidence
            DetectedActivity.STILL -> still = detectedActivity.confidence
            DetectedActivity.UNKNOWN -> unknown = detectedActivity.confidence
            DetectedActivity.TILTING -> tilting = detectedActivity.confidence
            DetectedActivity.WALKING -> walking = detectedActivity.confidence
            DetectedActivity.RUNNING -> running = detectedActivity.confidence
        }
    }
    return Activity(
        result = this,
        inVehicle = inVehicle,
        onBicycle = onBicycle,
        onFoot = onFoot,
        running = running,
        still = still,
        tilting = tilting,
        unknown = unknown,
        walking = walking,
        osVersion = android.os.Build.VERSION.SDK_INT
    )
}

/**
 * The caller's timestamp is stored as receivedAt and extra as batteryLevel.
 */
fun android.location.Location.toLocation(timestamp: Long?, extra: Int? = null) = Location(
    location = this,
    receivedAt = timestamp,
    batteryLevel = extra,
    osVersion = android.os.Build.VERSION.SDK_INT
)

/**
 * Reads five values, so the sensor must report at least five entries.
 */
fun SensorEvent.toOrientation(bootTimeMillis: Long) =
    Orientation(
        timestamp.upTimeNanosToEpochMillis(bootTimeMillis),
        TimeZone.getDefault().id,
        timestamp,
        accuracy,
        values[0],
        values[1],
        values[2],
        values[3],
        values[4]
    )

/**
 * The stored timezone must be a valid zone id, because ZoneId.of throws otherwise.
 */
fun Location.toSimpleString(): String =
    "${timestamp.toDateStr(ZoneId.of(timezone))} (${latitude},${longitude})"

/**
 * The float in values[0] is truncated to Int.
 */
fun SensorEvent.toStep(bootTimeMillis: Long): Step =
    Step(
        timestamp.upTimeNanosToEpochMillis(bootTimeMillis),
        TimeZone.getDefault().id,
        timestamp,
        values[0].toInt()
    )
