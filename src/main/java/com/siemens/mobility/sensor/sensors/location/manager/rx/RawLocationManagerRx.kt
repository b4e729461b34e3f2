/*
 * Adapts the callback-based location manager to RxJava types. Each method returns a lazy Single,
 * Observable or Completable whose create block calls the wrapped manager only when subscribed, so
 * each new subscription calls the wrapped manager again.
 */
package com.siemens.mobility.sensor.sensors.location.manager.rx

import com.siemens.mobility.sensor.persistence.entity.DataPoint
import com.siemens.mobility.sensor.persistence.entity.sensors.Location
import com.siemens.mobility.sensor.sensors.SensorManager
import com.siemens.mobility.sensor.sensors.location.manager.LocationManagerConfiguration
import com.siemens.mobility.sensor.sensors.location.manager.standard.LocationManager

import io.reactivex.Completable
import timber.log.Timber
import io.reactivex.Observable
import io.reactivex.Single

class RawLocationManagerRx(private val locationManager: LocationManager) : LocationManagerRx {
    private val tag = this::class.java.simpleName

    override fun getLastLocation(): Single<Location> {
        return Single.create { emitter ->
            locationManager.getLastLocation(object : SensorManager.OnDataPointReceived {
                override fun onDataPointReceived(dataPoint: DataPoint) {
                    // Casts the generic data point to Location. A Single keeps only its first
                    // success, so later callbacks from the wrapped manager are ignored.
                    emitter.onSuccess(dataPoint as Location)
                }
            })
        }
    }

    override fun startListening(): Observable<Location> {
        return Observable.create { emitter ->
            locationManager.startListening(object : SensorManager.OnDataPointReceived {
                override fun onDataPointReceived(dataPoint: DataPoint) {
                    // Each data point becomes one onNext. Nothing here calls onComplete, so the
                    // stream stays open until it is disposed.
                    emitter.onNext(dataPoint as Location)
                }
            })
        }
    }

    override fun stop(): Completable {
        return Completable.create { emitter ->
            locationManager.stop({
                emitter.onComplete()
            }, {
                emitter.onError(it)
            })
        }
    }

    override fun configure(configuration: LocationManagerConfiguration): Completable {
        return Completable.create { emitter ->
            locationManager.configure(configuration, {
                // The success value is only logged before completing, so the Completable carries
                // no result; the second lambda turns a failure into onError.
                Timber.d(it)

                emitter.onComplete()
            }, {
                emitter.onError(it)
            })
        }
    }
}
