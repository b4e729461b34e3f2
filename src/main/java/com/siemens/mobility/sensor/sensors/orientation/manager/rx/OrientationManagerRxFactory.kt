/*
 * Builds the Rx adapter around a raw orientation manager, asking the standard factory for a new
 * underlying manager on every call.
 */
package com.siemens.mobility.sensor.sensors.orientation.manager.rx

import com.siemens.mobility.sensor.sensors.orientation.manager.standard.OrientationManagerFactory

class OrientationManagerRxFactory(
    private val orientationMangerFactory: OrientationManagerFactory,
) {

    fun getRawOrientationManagerRx(): OrientationManagerRx {
        return RawOrientationManagerRx(orientationManager = orientationMangerFactory.getRawOrientationManager())
    }
}
