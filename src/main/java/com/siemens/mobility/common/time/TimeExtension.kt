/*
 * Provides extension helpers for java.time formatting, TimeUnit conversion and converting
 * elapsed-realtime timestamps to epoch milliseconds. All formatting funnels into the top-level
 * toDateStr, which uses the absolute value of the epoch milliseconds, so negative inputs format as
 * their positive counterparts. Zone ids given as strings go through ZoneId.of.
 */
package com.siemens.mobility.common.time

import android.os.SystemClock
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalUnit
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * Exhaustive over every TimeUnit constant, so no else branch is needed.
 */
fun TimeUnit.convertToJava8(): TemporalUnit {
    return when (this) {
        TimeUnit.DAYS -> ChronoUnit.DAYS
        TimeUnit.HOURS -> ChronoUnit.HOURS
        TimeUnit.MINUTES -> ChronoUnit.MINUTES
        TimeUnit.SECONDS -> ChronoUnit.SECONDS
        TimeUnit.MILLISECONDS -> ChronoUnit.MILLIS
        TimeUnit.MICROSECONDS -> ChronoUnit.MICROS
        TimeUnit.NANOSECONDS -> ChronoUnit.NANOS
    }
}

fun Instant.format(
        timezone: TimeZone = TimeZone.getDefault(),
        pattern: String = "HH:mm:ss.SSS dd.MM.yy"
): String {
    // Passes the TimeZone id to the String-zone overload below; for example, Instant.EPOCH in zone
    // UTC with the default pattern gives "00:00:00.000 01.01.70".
    return toDateStr(timezone.id, DateTimeFormatter.ofPattern(pattern))
}

/**
 * A negative value is formatted as its absolute value: -86400000 gives the same date as 86400000.
 */
fun Long.toDateStr(
        zoneId: ZoneId,
        pattern: String = "dd.MM.yy HH:mm:ss",
): String = DateTimeFormatter.ofPattern(pattern).format(abs(this).toZonedDateTime(zoneId))

/**
 * Same path as the Instant toDateStr below, but defaults to a full ISO local date-time instead of
 * only the time of day.
 */
fun Instant.toDateTimeStr(
        timezone: String,
        dateTimeFormatter: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME,
): String = toDateStr(this.toEpochMilli(), ZoneId.of(timezone), dateTimeFormatter)

/**
 * The abs here repeats the callers' abs, so any value reaching the formatter is non-negative.
 */
private fun Long.toZonedDateTime(zoneId: ZoneId): ZonedDateTime = ZonedDateTime.ofInstant(
    Instant.ofEpochMilli(abs(this)),
    zoneId
)

// Converts an elapsed-realtime timestamp in nanoseconds to epoch milliseconds relative to the given base time.
fun Long.upTimeNanosToEpochMillis(baseEpochMillis: Long = System.currentTimeMillis()) = (abs(this) - SystemClock.elapsedRealtimeNanos()) / 1_000_000L + baseEpochMillis

/**
 * ZoneId.of throws for an unknown zone id string instead of falling back to a default zone.
 */
fun Instant.toDateStr(
        timezone: String,
        dateTimeFormatter: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_TIME,
): String = toDateStr(this.toEpochMilli(), ZoneId.of(timezone), dateTimeFormatter)

/**
 * Truncates nothing beyond milliseconds, because the value is read with Instant.ofEpochMilli
 * before the formatter applies its pattern.
 */
fun toDateStr(
        epochMillis: Long,
        zoneId: ZoneId,
        dateTimeFormatter: DateTimeFormatter,
): String = dateTimeFormatter.format(abs(epochMillis).toZonedDateTime(zoneId))
