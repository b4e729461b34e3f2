/*
 * Wraps the smart PedometerManager so its callbacks become an RxJava Observable of StepSequence.
 * Starting happens on subscription, and every received data point is forwarded to the emitter.
 */
package com.siemens.mobility.sensor.sensors.pedometer.manager.rx

import com.siemens.mobility.sensor.persistence.entity.DataPoint
import com.siemens.mobility.sensor.persistence.entity.sensors.pedometer.StepSequence
import com.siemens.mobility.sensor.sensors.BaseHardwareSensorManagerRx
import com.siemens.mobility.sensor.sensors.SensorManager
import com.siemens.mobility.sensor.sensors.pedometer.manager.PedometerManagerConfiguration
import com.siemens.mobility.sensor.sensors.pedometer.manager.standard.PedometerManager
import io.reactivex.Observable

class SmartPedometerManagerRx(private val pedometerManager: PedometerManager) :
    BaseHardwareSensorManagerRx<StepSequence, PedometerManagerConfiguration, PedometerManager>(pedometerManager),
    PedometerManagerRx<StepSequence> {

    override fun startListening(): Observable<StepSequence> {
            return Observable.create { emitter ->
                pedometerManager.startListening(object : SensorManager.OnDataPointReceived{
                    override fun onDataPointReceived(dataPoint: DataPoint) {
                        // This relies on the manager emitting only StepSequence instances; any
                        // other DataPoint throws ClassCastException here. No completion or error
                        // signal is sent from this callback.
                        emitter.onNext(dataPoint as StepSequence)
                    }
                })
            }
    }
}
