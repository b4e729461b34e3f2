/*
 * Connects the Android sensor framework to an event bus. requestStepUpdates looks up a sensor and
 * registers this object as its listener. Each reading that arrives is turned into a Step stamped
 * with the current time and posted to the event bus. removeStepUpdates later unregisters the
 * listener. Both Completables read the shared stepCountSensor field, which requestStepUpdates
 * sets.
 */
package com.siemens.mobility.sensor.sensors.pedometer

import android.annotation.SuppressLint
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.siemens.mobility.common.eventbus.EventBus
import com.siemens.mobility.sensor.extension.toStep
import com.siemens.mobility.sensor.persistence.entity.sensors.pedometer.Step
import io.reactivex.Completable
import timber.log.Timber
import java.time.Instant

class PedometerUpdateServiceImpl(private val sensorManager: SensorManager,
                                 private val eventBus: EventBus<Step>) : PedometerUpdateService, SensorEventListener {

    /**
     * Set by requestStepUpdates; it is null when the device has no default sensor of the requested
     * type.
     */
    private var stepCountSensor: Sensor? = null

    override fun removeStepUpdates(): Completable {
        return Completable.create({ e ->
            try {
                // Both branches unregister and complete, so removal succeeds even when no sensor
                // was ever found or requested.
                if (null == stepCountSensor) {
                    Timber.w("StepCount Sensor (TYPE_ROTATION_VECTOR) was null.")
                    sensorManager.unregisterListener(this)
                    e.onComplete()
                }
                else {
                    sensorManager.unregisterListener(this)
                    e.onComplete()
                }
            } catch (t: Throwable) {
                e.onError(t)
            }
        }).doOnComplete { Timber.d("Successfully removed 'pedometer' updates") }
    }

    @SuppressLint("MissingPermission")
    override fun requestStepUpdates(sensorType: Int): Completable {
        // The sensor is looked up when this is called, not on subscribe. removeStepUpdates later
        // unregisters this listener from every sensor it was registered with.
        stepCountSensor = sensorManager.getDefaultSensor(sensorType)

        return Completable.create({ e ->
            try {
                // A missing sensor is reported to the subscriber through onError rather than
                // thrown to the caller, because the throw is caught below.
                if (null == stepCountSensor) {
                    throw IllegalStateException("Step Counter Detector is not available on your device")
                }
                sensorManager.registerListener(
                    this, stepCountSensor,
                    SensorManager.SENSOR_DELAY_NORMAL
                )
                e.onComplete()
            } catch (t: Throwable) {
                e.onError(t)
            }
        }).doOnComplete { Timber.d("Successfully requested step count updates ") }
    }

    override fun onSensorChanged(event: SensorEvent?) {
        if (null != event) {
            // The arrival time in epoch milliseconds is handed to toStep together with the event.
            val step = event.toStep(Instant.now().toEpochMilli())
            Timber.d("Detected $step")
            eventBus.addEvent(step)
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }
}
