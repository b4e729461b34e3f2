/*
 * Builds the Rx wrapper around the raw activity recognition manager supplied by the standard
 * factory.
 */
package com.siemens.mobility.sensor.sensors.activity.manager.rx

import com.siemens.mobility.sensor.sensors.activity.manager.standard.ActivityRecognitionManagerFactory

class ActivityRecognitionManagerRxFactory internal constructor(
    private val activityRecognitionManagerFactory: ActivityRecognitionManagerFactory
) {

    /**
     * Each read creates a new wrapper and asks the factory for the manager again.
     */
    val rawActivityRecognitionManagerRx: ActivityRecognitionManagerRx
        get() = RawActivityRecognitionManagerRx(activityRecognitionManagerFactory.getRawActivityRecognitionManager())
}
