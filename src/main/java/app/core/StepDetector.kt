/*
 * Turns the device's step detector sensor into a shared flow of Step events. While the flow is
 * being collected, a StepSensorListener is registered with the sensor manager, and it is
 * unregistered when collection stops.
 */
package app.core

import timber.log.Timber
import android.hardware.Sensor
import android.hardware.SensorManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.shareIn

class StepDetector(
    private val sensorManager: SensorManager,
    private val xiXoEventLogger: EventLogger,
    scope: CoroutineScope,
) {

    private val stepDetectorSensor by lazy(LazyThreadSafetyMode.NONE) { sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR) }

    /**
     * The sensor stays registered for one second after the last collector leaves, and with a
     * replay of zero, late collectors get no earlier steps.
     */
    val stepFlow: SharedFlow<Step> = callbackFlow<Step> {
        stepDetectorSensor?.also { stepDetectorSensor ->
            StepSensorListener(this)
                .also { sensorListener ->
                    sensorManager.registerListener(
                        sensorListener,
                        stepDetectorSensor,
                        SensorManager.SENSOR_DELAY_NORMAL
                    )
                }
                .let<StepSensorListener, Unit> { sensorListener ->
                    awaitClose {
                        sensorManager.unregisterListener(sensorListener, stepDetectorSensor)
                    }
                }
        }
            ?: run {
                xiXoEventLogger.log(LogLevel.WARNING, "StepDetector", "device has no step detector sensor")
                Timber.tag("StepDetectorService")
                Timber.e("device has no step detector sensor")
                // Without a sensor, the flow stays open and emits nothing rather than completing.
                awaitClose()
            }
    }.shareIn(scope, SharingStarted.WhileSubscribed(1000, 0), 0)

}
