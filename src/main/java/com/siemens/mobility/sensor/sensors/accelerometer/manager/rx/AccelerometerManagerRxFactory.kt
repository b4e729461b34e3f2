/*
 * Builds a reactive accelerometer manager by wrapping a new raw manager from the standard factory,
 * so each call yields a separate manager and adapter.
 */
package com.siemens.mobility.sensor.sensors.accelerometer.manager.rx

import com.siemens.mobility.sensor.sensors.accelerometer.manager.standard.AccelerometerManagerFactory

class AccelerometerManagerRxFactory(private val accelerometerManagerFactory: AccelerometerManagerFactory) {

    fun getRawAccelerometerManagerRx(): AccelerometerManagerRx = RawAccelerometerManagerRx(
        accelerometerManagerFactory.getRawAccelerometerManager()
    )

}
