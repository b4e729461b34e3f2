/*
 * Bridges the Android rotation-vector sensor to a shared event bus of Orientation values.
 * requestOrientationUpdates and removeOrientationUpdates register or unregister this object as the
 * sensor listener, and each is wrapped in a lazy Completable that does nothing until it is
 * subscribed. Both fail with an error when the device has no such sensor. While registered, each
 * sensor reading is stamped with the current wall-clock time, converted and posted to the bus for
 * other components to consume.
 */
package com.siemens.mobility.sensor.sensors.orientation

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.siemens.mobility.common.eventbus.EventBus
import com.siemens.mobility.sensor.extension.toOrientation
import com.siemens.mobility.sensor.persistence.entity.sensors.Orientation
import io.reactivex.Completable
import timber.log.Timber
import java.time.Instant

class OrientationUpdateServiceImpl(
    private val sensorManager: SensorManager,
    private val eventBus: EventBus<Orientation>,
) : OrientationUpdateService, SensorEventListener {

    /**
     * Looked up once at construction and null when the device lacks a rotation-vector sensor; both
     * Completables then error without touching the SensorManager.
     */
    private val orientationSensor: Sensor? =
        sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)

    override fun removeOrientationUpdates(): Completable {
        return Completable
            .create { emitter ->
                try {
                    // checkNotNull throws IllegalStateException with this message, which the catch
                    // below turns into the Completable's error.
                    checkNotNull(orientationSensor) {
                        "Orientation Sensor (TYPE_ROTATION_VECTOR) was null"
                    }
                    sensorManager.unregisterListener(this, orientationSensor)
                    emitter.onComplete()
                } catch (throwable: Throwable) {
                    // tryOnError drops the error instead of routing it to the global handler when
                    // the subscriber has already disposed.
                    emitter.tryOnError(throwable)
                }
            }.doOnComplete {
                Timber.d("Successfully removed 'orientation' event updates")
            }
    }

    override fun requestOrientationUpdates(): Completable {
        return Completable
            .create { emitter ->
                try {
                    checkNotNull(orientationSensor) {
                        "Orientation Sensor (TYPE_ROTATION_VECTOR) is not available on your device"
                    }
                    sensorManager.registerListener(
                        this,
                        orientationSensor,
                        SensorManager.SENSOR_DELAY_NORMAL
                    )
                    emitter.onComplete()
                } catch (throwable: Throwable) {
                    emitter.tryOnError(throwable)
                }
            }.doOnComplete {
                Timber.d("Successfully requested 'orientation' event updates")
            }
    }

    override fun onSensorChanged(event: SensorEvent?) {
        // The timestamp is the time of receipt in epoch millis, not the event's own sensor
        // timestamp; a null event posts nothing.
        event?.toOrientation(Instant.now().toEpochMilli())?.let {
            Timber.v("Orientation event detected: $it")
            eventBus.addEvent(it)
        }
    }

    /**
     * Accuracy changes are ignored.
     */
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit
}
