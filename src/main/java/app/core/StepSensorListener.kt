/*
 * Passes step detector sensor events into a producer channel as Step values carrying the event
 * timestamp.
 */
package app.core

import timber.log.Timber
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.onFailure

class StepSensorListener(private val channel: ProducerScope<Step>): SensorEventListener {

    override fun onSensorChanged(event: SensorEvent) {
        // trySend does not suspend inside the sensor callback, so a step that cannot be sent is
        // logged and dropped.
        channel.trySend(Step(event.timestamp))
            .onFailure {
                Timber.tag("StepDetectorService")
                Timber.e(it, "sending location result failed")
            }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

}
