/*
 * Exposes the raw PedometerManager as an RxJava Observable of single Step readings. Subscribing
 * starts the manager, and each data point passed to the callback is emitted.
 */
package com.siemens.mobility.sensor.sensors.pedometer.manager.rx

import com.siemens.mobility.sensor.persistence.entity.DataPoint
import com.siemens.mobility.sensor.persistence.entity.sensors.pedometer.Step
import com.siemens.mobility.sensor.sensors.BaseHardwareSensorManagerRx
import com.siemens.mobility.sensor.sensors.SensorManager
import com.siemens.mobility.sensor.sensors.pedometer.manager.PedometerManagerConfiguration
import com.siemens.mobility.sensor.sensors.pedometer.manager.standard.PedometerManager
import io.reactivex.Observable

class RawPedometerManagerRx(private val pedometerManager: PedometerManager) :
    BaseHardwareSensorManagerRx<Step, PedometerManagerConfiguration, PedometerManager>(pedometerManager),
    PedometerManagerRx<Step> {

    override fun startListening(): Observable<Step> {
            return Observable.create { emitter ->
                pedometerManager.startListening(object : SensorManager.OnDataPointReceived{
                    override fun onDataPointReceived(dataPoint: DataPoint) {
                        // The wrapped manager must deliver only Step points, because any other
                        // DataPoint subtype fails this cast with ClassCastException. The stream
                        // never completes on its own.
                        emitter.onNext(dataPoint as Step)
                    }
                })
            }
    }
}
