/*
 * Turns the callback-based PedometerManager into an RxJava Observable of StepLeg. Subscribing
 * starts the wrapped manager, and each data point it delivers is cast and emitted downstream.
 */
package com.siemens.mobility.sensor.sensors.pedometer.manager.rx

import com.siemens.mobility.sensor.persistence.entity.DataPoint
import com.siemens.mobility.sensor.persistence.entity.sensors.pedometer.StepLeg
import com.siemens.mobility.sensor.sensors.BaseHardwareSensorManagerRx
import com.siemens.mobility.sensor.sensors.SensorManager
import com.siemens.mobility.sensor.sensors.pedometer.manager.PedometerManagerConfiguration
import com.siemens.mobility.sensor.sensors.pedometer.manager.standard.PedometerManager
import io.reactivex.Observable

class AdvancedSmartPedometerManagerRx(private val pedometerManager: PedometerManager) :
    BaseHardwareSensorManagerRx<StepLeg, PedometerManagerConfiguration, PedometerManager>(pedometerManager),
    PedometerManagerRx<StepLeg> {

    override fun startListening(): Observable<StepLeg> {
            return Observable.create { emitter ->
                pedometerManager.startListening(object : SensorManager.OnDataPointReceived{
                    override fun onDataPointReceived(dataPoint: DataPoint) {
                        // The cast assumes the wrapped manager delivers only StepLeg points, and
                        // any other DataPoint type throws ClassCastException here. Nothing here
                        // calls onComplete, so the stream stays open until the subscriber disposes
                        // it.
                        emitter.onNext(dataPoint as StepLeg)
                    }
                })
            }
    }
}
