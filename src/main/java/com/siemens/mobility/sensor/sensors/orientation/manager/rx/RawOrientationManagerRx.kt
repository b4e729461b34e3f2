/*
 * Adapts the callback-style OrientationManager to RxJava. Each method wraps one manager call in
 * Observable.create or Completable.create, so the manager is only called when the result is
 * subscribed, and once per subscription. Manager callbacks are forwarded as onNext, onComplete or
 * onError.
 */
package com.siemens.mobility.sensor.sensors.orientation.manager.rx

import com.siemens.mobility.sensor.persistence.entity.DataPoint
import com.siemens.mobility.sensor.persistence.entity.sensors.Orientation
import com.siemens.mobility.sensor.sensors.SensorManager
import com.siemens.mobility.sensor.sensors.orientation.manager.OrientationManagerConfiguration
import com.siemens.mobility.sensor.sensors.orientation.manager.standard.OrientationManager
import io.reactivex.Completable
import io.reactivex.Observable
import timber.log.Timber

class RawOrientationManagerRx(
    private val orientationManager: OrientationManager
) : OrientationManagerRx {

    override fun startListening(): Observable<Orientation> {
        return Observable.create { emitter ->
            orientationManager.startListening(
                object : SensorManager.OnDataPointReceived {
                    override fun onDataPointReceived(dataPoint: DataPoint) {
                        // Assumes the manager delivers only Orientation data points; any other
                        // DataPoint type would throw ClassCastException inside the callback.
                        emitter.onNext(dataPoint as Orientation)
                    }
                }
            )
        }
    }

    override fun stop(): Completable {
        return Completable.create { emitter ->
            orientationManager.stop(
                { emitter.onComplete() },
                { throwable -> emitter.onError(throwable) }
            )
        }
    }

    override fun configure(configuration: OrientationManagerConfiguration): Completable {
        return Completable.create { emitter ->
            orientationManager.configure(
                configuration,
                { msg ->
                    Timber.d(msg)
                    // The manager's success message is logged before the Completable completes.
                    emitter.onComplete()
                },
                { throwable ->
                    emitter.onError(
                        throwable
                    )
                }
            )
        }
    }
}
