/*
 * Contract for starting and stopping step updates, each exposed as an RxJava Completable.
 */
package com.siemens.mobility.sensor.sensors.pedometer

import android.hardware.Sensor
import io.reactivex.Completable

interface PedometerUpdateService {
    fun requestStepUpdates(sensorType: Int = Sensor.TYPE_STEP_COUNTER) : Completable

    fun removeStepUpdates() : Completable

}
