/*
 * Adapts the callback-based ActivityRecognitionManager to RxJava. Listening becomes an Observable
 * of Activity data points, while stop and configure become Completables that finish or fail
 * through the manager's success and error callbacks. Nothing reaches the manager until the
 * returned stream is subscribed, and each subscription calls it again.
 */
package com.siemens.mobility.sensor.sensors.activity.manager.rx

import com.siemens.mobility.sensor.persistence.entity.DataPoint
import com.siemens.mobility.sensor.persistence.entity.sensors.Activity
import com.siemens.mobility.sensor.sensors.SensorManager
import com.siemens.mobility.sensor.sensors.activity.manager.ActivityRecognitionManagerConfiguration
import com.siemens.mobility.sensor.sensors.activity.manager.standard.ActivityRecognitionManager
import io.reactivex.Completable
import timber.log.Timber
import io.reactivex.Observable

internal class RawActivityRecognitionManagerRx(private val activityRecognitionManager: ActivityRecognitionManager) :
    ActivityRecognitionManagerRx {

    private val tag: String = RawActivityRecognitionManagerRx::class.java.simpleName

    override fun startListening(): Observable<Activity> {
        return Observable.create { emitter ->
            activityRecognitionManager.startListening(object :
                SensorManager.OnDataPointReceived {
                override fun onDataPointReceived(dataPoint: DataPoint) {
                    // Every data point is cast to Activity, so any other type makes the cast throw
                    // inside the callback.
                    emitter.onNext(dataPoint as Activity)
                }
            })
        }
    }

    override fun stop(): io.reactivex.Completable {
        return Completable.create { emitter ->
            activityRecognitionManager.stop(
                { emitter.onComplete() },
                { throwable -> emitter.onError(throwable) })
        }
    }

    override fun configure(configuration: ActivityRecognitionManagerConfiguration): io.reactivex.Completable {
        return Completable.create { emitter ->
            activityRecognitionManager.configure(configuration, { s ->
                Timber.d(s)
                // The manager's success message is logged before completion is signalled.
                emitter.onComplete()
            }
            ) { throwable -> emitter.onError(throwable) }
        }
    }
}
