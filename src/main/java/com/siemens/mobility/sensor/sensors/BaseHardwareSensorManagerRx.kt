/*
 * Wraps a callback-based SensorManager as RxJava Completables, routing its success and error
 * callbacks onto the emitter.
 */
package com.siemens.mobility.sensor.sensors

import com.siemens.mobility.sensor.persistence.entity.DataPoint
import io.reactivex.Completable
import timber.log.Timber

abstract class BaseHardwareSensorManagerRx<DATA_POINT : DataPoint, CONFIGURATION : ManagerConfiguration, MANAGER : SensorManager<CONFIGURATION>>(private val manager: MANAGER) : SensorManagerRx<CONFIGURATION, DATA_POINT> {

    /**
     * On success, the callback value goes to Timber.Forest.d before completing. An error is forwarded
     * unchanged.
     */
    override fun configure(configuration: CONFIGURATION): io.reactivex.Completable {
        // Completable.create defers the work, so the manager is configured only on subscription,
        // and again for every subscriber.
        return Completable.create { emitter ->
            manager.configure(configuration, {
                Timber.d(it)
                emitter.onComplete()
            }, {
                emitter.onError(it)
            })
        }
    }

    override fun stop(): io.reactivex.Completable {
        return Completable.create { emitter ->
            manager.stop({
                emitter.onComplete()
            }, {
                emitter.onError(it)
            })
        }
    }


}
