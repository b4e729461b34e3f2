/*
 * Adapts the callback-based accelerometer manager to RxJava types. Listening becomes an Observable
 * of readings, while configure and stop become Completables that finish or fail when the manager's
 * callbacks fire. Each wrapper calls the manager only on subscription, so subscribing twice
 * repeats the call.
 */
package com.siemens.mobility.sensor.sensors.accelerometer.manager.rx

import com.siemens.mobility.sensor.persistence.entity.DataPoint
import com.siemens.mobility.sensor.persistence.entity.sensors.Acceleration
import com.siemens.mobility.sensor.sensors.SensorManager
import com.siemens.mobility.sensor.sensors.accelerometer.manager.AccelerometerManagerConfiguration
import com.siemens.mobility.sensor.sensors.accelerometer.manager.standard.AccelerometerManager
import io.reactivex.Completable
import timber.log.Timber
import io.reactivex.Observable

class RawAccelerometerManagerRx(private val accelerometerManager: AccelerometerManager) : AccelerometerManagerRx {

    override fun startListening(): Observable<Acceleration> = Observable.create { emitter ->
        accelerometerManager.startListening(object : SensorManager.OnDataPointReceived {
            override fun onDataPointReceived(dataPoint: DataPoint) {
                // Every data point is cast to Acceleration before it is emitted, and this stream
                // has no completion event of its own.
                emitter.onNext(dataPoint as Acceleration)
            }
        })
    }

    override fun configure(configuration: AccelerometerManagerConfiguration): io.reactivex.Completable =
        Completable.create { emitter ->
            accelerometerManager.configure(configuration, { successMessage ->
                Timber.d(successMessage)
                // The manager's success message is logged at debug level before the Completable
                // completes.
                emitter.onComplete()
            }, { throwable ->
                emitter.onError(throwable)
            })
        }

    override fun stop(): io.reactivex.Completable = Completable.create { emitter ->
        accelerometerManager.stop({
            // Completes when the manager reports a successful stop; the success message is
            // discarded here.
            emitter.onComplete()
        }, { throwable ->
            emitter.onError(throwable)
        })
    }

}
