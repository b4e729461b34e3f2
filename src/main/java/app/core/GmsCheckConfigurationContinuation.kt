/*
 * Converts two millisecond counts into Durations and forwards them to the service's
 * checkConfiguration.
 */
package app.core

import kotlin.time.Duration.Companion.milliseconds

private suspend fun GmsLocationService.rxCheckConfiguration(
    intervalMillis: Long,
    fastestIntervalMillis: Long,
) {
    checkConfiguration(intervalMillis.milliseconds, fastestIntervalMillis.milliseconds)
}
