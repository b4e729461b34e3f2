/*
 * Declares the pedometer manager contract plus two companion helpers the managers share: the
 * whole-second gap between two epoch-millisecond timestamps, and a check that flags steps dated
 * later than the current clock.
 */
package com.siemens.mobility.sensor.sensors.pedometer.manager.standard

import androidx.annotation.Keep

import com.siemens.mobility.common.time.toDateStr
import com.siemens.mobility.sensor.logging.Origin
import com.siemens.mobility.sensor.logging.SensorLogPersistenceDebugTree
import com.siemens.mobility.sensor.persistence.entity.sensors.pedometer.Step
import com.siemens.mobility.sensor.sensors.SensorManager
import com.siemens.mobility.sensor.sensors.pedometer.manager.PedometerManagerConfiguration

import timber.log.Timber

import java.time.Instant
import java.time.ZoneId
import java.time.temporal.ChronoUnit

@Keep
interface PedometerManager : SensorManager<PedometerManagerConfiguration> {

    companion object {

        private val TAG = SensorLogPersistenceDebugTree.getTag(
            PedometerManager::class.java.simpleName,
            Origin.SENSOR.value
        )

        // Gap from instantB to instantA, measured in whole seconds
        fun getTimeGapInMillis(instantA: Long, instantB: Long): Long {
            // until truncates toward zero and is negative when instantA is earlier; for example,
            // instantB 1 000 and instantA 7 999 give 6.
            val later = Instant.ofEpochMilli(instantA)
            return Instant.ofEpochMilli(instantB).until(
                later,
                ChronoUnit.SECONDS
            )
        }

        /**
         * Returns true only when the step's timestamp is after now, logging a warning with that
         * time in the system zone; an equal time counts as not in the future.
         */
        fun isEventTimeInFuture(step: Step): Boolean {
            val nowDate = Instant.now()
            val eventDate = Instant.ofEpochMilli(step.timestamp)

            return if (eventDate.isAfter(nowDate)) {
                Timber.tag(TAG)
                Timber.w("Detected step event '${eventDate.toEpochMilli().toDateStr(ZoneId.systemDefault())}' is in the future???")
                true
            } else {
                false
            }
        }
    }
}
