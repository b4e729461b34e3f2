/*
 * Bridges the platform accelerometer to an event bus. Requesting updates registers this object as
 * a listener on the default accelerometer. Each reading that arrives is converted, stamped and
 * posted to the bus, and removing updates unregisters the listener again. Request and removal are
 * lazy Completables that run only when subscribed, and a missing sensor is reported through
 * onError instead of being thrown to the caller.
 */
package com.siemens.mobility.sensor.sensors.accelerometer

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.siemens.mobility.common.eventbus.EventBus
import com.siemens.mobility.sensor.extension.toAcceleration
import com.siemens.mobility.sensor.persistence.entity.sensors.Acceleration
import io.reactivex.Completable
import timber.log.Timber
import java.time.Instant

class AccelerometerUpdateServiceImpl(
    private val sensorManager: SensorManager,
    private val eventBus: EventBus<Acceleration>
) : AccelerometerUpdateService, SensorEventListener {

    /**
     * Looked up once at construction and null on devices without an accelerometer; both request
     * and removal turn that null into an IllegalStateException.
     */
    private val accelerometerSensor: Sensor? = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)

    override fun requestAccelerometerUpdates(): io.reactivex.Completable =
        Completable.create { emitter ->
            try {
                accelerometerSensor?.let {
                    sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_NORMAL)
                } ?: throw IllegalStateException("Accelerometer Sensor (TYPE_ACCELEROMETER) is not available on your device")

                // Completes as soon as the registration call returns; readings then arrive
                // separately through onSensorChanged.
                emitter.onComplete()
            } catch (throwable: Throwable) {
                emitter.onError(throwable)
            }
        }.doOnComplete {
            Timber.d("Successfully requested 'acceleration' event updates")
        }

    override fun removeAccelerometerUpdates(): io.reactivex.Completable =
        Completable.create { emitter ->
            try {
                accelerometerSensor?.let {
                    sensorManager.unregisterListener(this, it)
                } ?: throw IllegalStateException("Accelerometer Sensor (TYPE_ACCELEROMETER) was null")

                emitter.onComplete()
            } catch (throwable: Throwable) {
                emitter.onError(throwable)
            }
        }.doOnComplete {
            Timber.d("Successfully removed 'acceleration' event updates")
        }

    override fun onSensorChanged(event: SensorEvent?) {
        event?.let {
            // The time passed in is the wall-clock time in epoch milliseconds at which this
            // callback runs, and null events are dropped.
            val acceleration = it.toAcceleration(Instant.now().toEpochMilli())
            Timber.v("Acceleration event detected: $acceleration")
            eventBus.addEvent(acceleration)
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }
}
