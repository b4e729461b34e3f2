/*
 * Builds the three Rx pedometer managers. Each one wraps the matching callback manager taken from
 * PedometerManagerFactory, so the Rx element type fits the data points that manager emits.
 */
package com.siemens.mobility.sensor.sensors.pedometer.manager.rx

import com.siemens.mobility.sensor.persistence.entity.sensors.pedometer.Step
import com.siemens.mobility.sensor.persistence.entity.sensors.pedometer.StepLeg
import com.siemens.mobility.sensor.persistence.entity.sensors.pedometer.StepSequence
import com.siemens.mobility.sensor.sensors.pedometer.manager.standard.PedometerManagerFactory

class PedometerManagerRxFactory(private val pedometerManagerFactory: PedometerManagerFactory) {

    /**
     * A new Rx wrapper is built on each call, around the factory's advancedSmartPedometerManager.
     */
    fun getAdvancedSmartPedometerManagerRx() : PedometerManagerRx<StepLeg>{
        return AdvancedSmartPedometerManagerRx(pedometerManagerFactory.advancedSmartPedometerManager)
    }

    fun getSmartPedometerManagerRx() : PedometerManagerRx<StepSequence> {
        return SmartPedometerManagerRx(pedometerManagerFactory.smartPedometerManager)
    }

    fun getRawPedometerManagerRx() : PedometerManagerRx<Step> {
        return RawPedometerManagerRx(pedometerManagerFactory.rawPedometerManager)
    }
}
