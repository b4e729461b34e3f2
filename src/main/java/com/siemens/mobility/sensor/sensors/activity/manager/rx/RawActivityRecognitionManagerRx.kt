package com.siemens.mobility.sensor.sensors.activity.manager.rx

import com.siemens.mobility.sensor.persistence.entity.DataPoint
import com.siemens.mobility.sensor.persistence.entity.sensors.Activity
import com.siemens.mobility.sensor.sensors.SensorManager
import com.siemens.mobility.sensor.sensors.activity.manager.ActivityRecognitionManagerConfiguration
import com.siemens.mobility.sensor.sensors.activity.manager.standard.ActivityRecognitionManager
import eos.e10
import eos.jj0
import eos.t10

internal class RawActivityRecognitionManagerRx(private val activityRecognitionManager: ActivityRecognitionManager) :
    ActivityRecognitionManagerRx {

    private val tag: String = RawActivityRecognitionManagerRx::class.java.simpleName

    /**
     * No completion or cancel hook is set on this stream; the manager keeps listening until stop()
     * is called separately.
     */
    override fun startListening(): t10<Activity> {
        return t10.g { emitter ->
            activityRecognitionManager.startListening(object :
                SensorManager.OnDataPointReceived {
                override fun onDataPointReceived(dataPoint: DataPoint) {
                    // Throws ClassCastException if the manager delivers a data point that is not
                    // an Activity.
                    emitter.onNext(dataPoint as Activity)
                }
            })
        }
    }

    override fun stop(): e10 {
        return e10.f { emitter ->
            activityRecognitionManager.stop(
                { emitter.onComplete() },
                { throwable -> emitter.onError(throwable) })
        }
    }

    /**
     * Completes only through the manager's success callback; its error callback becomes onError.
     */
    override fun configure(configuration: ActivityRecognitionManagerConfiguration): e10 {
        return e10.f { emitter ->
            activityRecognitionManager.configure(configuration, { s ->
                jj0.a.d(s)
                emitter.onComplete()
            }
            ) { throwable -> emitter.onError(throwable) }
        }
    }
}
